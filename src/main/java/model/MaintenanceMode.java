/*
 * Holds the maintenance flags from the remote config, filled by Gson and moved as a Parcelable.
 * Config.isUnderMaintenance asks it whether maintenance is on.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MaintenanceMode implements Parcelable {
    @SerializedName("android")
    private boolean androidEnabled;
    @SerializedName("iPhone")
    private boolean iPhoneEnabled;
    @SerializedName("user")
    private MaintenanceModeUser user;

    public boolean isMaintenanceActive() {
        // The answer depends only on the nested user block's Android flag. androidEnabled and
        // iPhoneEnabled play no part in it, and a missing user block gives false.
        return user != null && user.getAndroid();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "MaintenanceMode{" +
                "android=" + androidEnabled +
                ", iPhone=" + iPhoneEnabled +
                ", maintenanceModeUser=" + user +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the two flags as one byte each, then the nested user. The Parcel constructor
        // reads them back in this same order.
        dest.writeByte(this.androidEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.iPhoneEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.user, flags);
    }


    protected MaintenanceMode(Parcel in) {
        this.androidEnabled = in.readByte() != 0;
        this.iPhoneEnabled = in.readByte() != 0;
        this.user = in.readParcelable(MaintenanceModeUser.class.getClassLoader());
    }

    public static final Creator<MaintenanceMode> CREATOR = new Creator<MaintenanceMode>() {
        @Override
        public MaintenanceMode createFromParcel(Parcel source) {
            return new MaintenanceMode(source);
        }

        @Override
        public MaintenanceMode[] newArray(int size) {
            return new MaintenanceMode[size];
        }
    };
}
