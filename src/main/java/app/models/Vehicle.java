/*
 * Parcelable vehicle model: make, model, year, color, VIN, plate, nickname, fuel type, door and
 * seat counts, electric flag, battery level, odometer, and long timestamps for registration, last
 * service, update and expiry.
 */
package app.models;

import android.os.Parcelable;

public interface Vehicle extends BaseModel, Parcelable {
    String getColor();
    String getVin();
    int getDoorCount();
    String getFuelType();
    String getModel();
    long getExpiresAt();
    int getYear();
    long getLastServiceAt();
    boolean isElectric();
    int getSeatCount();
    long getRegisteredAt();
    long getUpdatedAt();
    String getNickname();
    String getPlate();
    int getBatteryLevel();
    String getMake();
    long getOdometer();


}
