// Stand-in for Google Play services maps (play-services-maps); Google Play services are not on this host.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Latitude clamped to [-90, 90], longitude wrapped into [-180, 180), as the real one does. */
public final class LatLng implements Parcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        @Override public LatLng createFromParcel(Parcel in) { return new LatLng(in.readDouble(), in.readDouble()); }

        @Override public LatLng[] newArray(int size) { return new LatLng[size]; }
    };

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.longitude = -180.0 <= longitude && longitude < 180.0 ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
    }

    /**
     * Two bare doubles, latitude then longitude; the library writes a safe-parcel layout with a
     * header, so parcels from it don't match.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }

    @Override public int describeContents() { return 0; }

    @Override public boolean equals(Object o) {
        return o instanceof LatLng && Double.doubleToLongBits(latitude) == Double.doubleToLongBits(((LatLng) o).latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(((LatLng) o).longitude);
    }

    @Override public int hashCode() { return 31 * Double.hashCode(latitude) + Double.hashCode(longitude); }

    @Override public String toString() { return "lat/lng: (" + latitude + "," + longitude + ")"; }
}
