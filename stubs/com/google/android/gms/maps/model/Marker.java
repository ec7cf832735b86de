// Stand-in for Google Play services maps (play-services-maps); Google Play services are not on this host.
package com.google.android.gms.maps.model;

/** A marker placed on the in-memory map, at the position its options held when it was added. */
public final class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) { this.position = options.getPosition(); }
}
