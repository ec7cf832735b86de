package geo;

import com.google.android.gms.maps.model.LatLng;

/**
 * Great-circle geometry on a spherical earth.
 */
public final class GeoUtils {
    private static final double EARTH_RADIUS_M = 6371009;

    private GeoUtils() {
    }

    /**
     * The point distanceM metres from origin along the given heading, in degrees clockwise from
     * north.
     */
    public static LatLng computeOffset(LatLng origin, double distanceM, double heading) {
        double angle = distanceM / EARTH_RADIUS_M;
        double bearing = Math.toRadians(heading);
        double lat = Math.toRadians(origin.latitude);
        double lng = Math.toRadians(origin.longitude);
        double sinLat = Math.sin(lat) * Math.cos(angle) + Math.cos(lat) * Math.sin(angle) * Math.cos(bearing);
        double newLat = Math.asin(sinLat);
        double newLng = lng + Math.atan2(Math.sin(bearing) * Math.sin(angle) * Math.cos(lat),
                Math.cos(angle) - Math.sin(lat) * sinLat);
        return new LatLng(Math.toDegrees(newLat), Math.toDegrees(newLng));
    }
}
