// Stand-in for Google Play services maps (play-services-maps); Google Play services are not on this host.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
