/*
 * Each setter fills one string field on its own. Only getLatLng combines fields, and toString
 * prints every field except neighborhood on one line.
 */
package model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Address parts of a Places lookup. Coordinates are kept as decimal strings.
 */
public class PlaceDetails {
    private String placeId;
    private String streetNumber;
    private String route;
    private String locality;
    private String neighborhood;
    /**
     * Stays text until getLatLng parses it together with longitude.
     */
    private String latitude;
    private String longitude;

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Null while either coordinate is missing.
     */
    public LatLng getLatLng() {
        // One missing half is enough to give no position at all.
        if (latitude == null || longitude == null) {
            return null;
        }
        // Example: latitude "32.08" and longitude "34.78" give LatLng(32.08, 34.78); a non-numeric
        // string makes Double.parseDouble throw NumberFormatException.
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    @Override
    public String toString() {
        // Unset fields print as the word null, so an empty instance reads
        // "PlaceDetails{placeId=null, ...}".
        return "PlaceDetails{placeId=" + placeId + ", route=" + route + ", streetNumber=" + streetNumber
                + ", locality=" + locality + ", latLng=" + latitude + "," + longitude + '}';
    }
}
