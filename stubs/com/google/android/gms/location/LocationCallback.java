// Stand-in for Google Play services location (play-services-location); Google Play services are not on this host.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
