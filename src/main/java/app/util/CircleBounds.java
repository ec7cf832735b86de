/*
 * Turns a center point and a radius in kilometres into the north-east and south-west corners of a
 * box, using GeoUtils offsets along the two diagonals.
 */
package app.util;

import com.google.android.gms.maps.model.LatLng;

import geo.GeoUtils;

public abstract class CircleBounds {
    public static final LatLng[] cornersAround(final Double lat, final Double lng, final double radiusInKm) {
        // The offsets are computed in metres, so a radius of 2.5 km becomes 2500.
        final double radiusInM = radiusInKm * 1000;
        final LatLng origin = new LatLng(lat, lng);
        //corners at the given distance to the north-east and south-west
        LatLng northEast = GeoUtils.computeOffset(origin, radiusInM, 45);
        LatLng southWest = GeoUtils.computeOffset(origin, radiusInM, 225);
        return new LatLng[]{northEast, southWest};
    }

}
