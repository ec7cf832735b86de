/*
 * Parcelable trip model: status, fare in cents, driver name, vehicle ID, duration in milliseconds,
 * rating, paid flag, distance in kilometres, pickup and dropoff addresses, seat and passenger
 * counts, state flags, plus refreshStatus and reload.
 */
package app.models;

public interface TripDetails extends BaseModel {
    int getStatus();
    int getFareCents();
    String getDriverName();
    String getVehicleId();
    long getDurationMillis();
    int getRating();
    boolean isPaid();
    double getDistanceKm();
    String getPickupAddress();
    String getDropoffAddress();
    void refreshStatus();
    void reload();
    boolean isActive();
    int getSeats();
    int getPassengerCount();
    boolean isScheduled();
    boolean isCancelable();
}
