/*
 * Holds one current address as strings: latitude, longitude, city, street and house number, which
 * other code reads and replaces. The values live in static fields, so every caller sees the same
 * data, whether reached through the singleton or directly. setFromMapPlace and setFromPlace
 * overwrite all five fields. updateFrom overwrites only what its source provides, and clear resets
 * all five to empty strings.
 */
package analytics;

import app.push2.Address;

import model.GeoPoint;
import model.UserAddress;

public class LocationStore {

    private static LocationStore instance = new LocationStore();
    /**
     * An empty string marks an unset value; clear restores it.
     */
    public static String latitude = "";
    public static String longitude = "";
    public static String city = "";
    public static String street = "";
    public static String houseNumber = "";

    private LocationStore() {
    }

    public static LocationStore getInstance() {
        return instance;
    }

    /**
     * Example: street Main, house number 5 and city X give Main 5, X. An empty or blank house
     * number drops the extra space, giving Main, X.
     */
    public String getFullAddress() {
        String houseNumberPart = " " + houseNumber;
        if (houseNumberPart.trim().equals("")) {
            houseNumberPart = "";
        }
        return street + houseNumberPart + ", " + city;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    /**
     * Parses the stored coordinates with Double.valueOf. An empty or non-numeric latitude or
     * longitude, as after clear, throws NumberFormatException, so hasLocation should be true
     * first.
     */
    public UserAddress toUserAddress() {
        UserAddress place = new UserAddress();
        place.setCity(city);
        place.setStreet(street);
        place.setHouseNumber(houseNumber);
        place.setLatLng(new GeoPoint(Double.valueOf(latitude), Double.valueOf(longitude)));
        return place;
    }

    /**
     * The house number is not required; the other four fields must each be non-null and non-empty.
     */
    public boolean hasLocation() {
        return city != null && !city.isEmpty() &&
                street != null && !street.isEmpty() &&
                latitude != null && !latitude.isEmpty() &&
                longitude != null && !longitude.isEmpty();
    }

    public void clear() {
        latitude = "";
        longitude = "";
        city = "";
        street = "";
        houseNumber = "";
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Any exception, such as from a null place or LatLng, clears every field, including those
     * already assigned, rather than leaving a partial address.
     */
    public void setFromMapPlace(Address mapPlace) {
        try {
            latitude = String.valueOf(mapPlace.getLatlng().latitude);
            longitude = String.valueOf(mapPlace.getLatlng().longitude);
            street = mapPlace.getStreet();
            houseNumber = mapPlace.getHouseNumber() != null ? mapPlace.getHouseNumber() : "";
            city = mapPlace.getCity();
        } catch (Exception e) {
            clear();
        }
    }

    /**
     * Same all-or-clear behaviour as setFromMapPlace, reading through the UserAddress accessors.
     */
    public void setFromPlace(UserAddress place) {
        try {
            latitude = String.valueOf(place.getLatLng().getLat());
            longitude = String.valueOf(place.getLatLng().getLng());
            street = place.getStreetText();
            houseNumber = place.getHouseNumberValue() != null ? place.getHouseNumberValue() : "";
            city = place.getCityText();
        } catch (Exception e) {
            clear();
        }
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Merges rather than replaces. A null city or LatLng keeps the old values, while a null street
     * or house number becomes empty. A null place changes nothing.
     */
    public void updateFrom(UserAddress place) {
        if (place != null) {
            if (place.getCityText() != null) {
                setCity(place.getCityText());
            }
            if (place.getStreetText() != null) {
                setStreet(place.getStreetText());
            } else {
                setStreet("");
            }
            if (place.getHouseNumberValue() != null) {
                setHouseNumber(place.getHouseNumberValue());
            } else {
                setHouseNumber("");
            }
            if (place.getLatLng() != null) {
                setLatitude(String.valueOf(place.getLatLng().getLat()));
                setLongitude(String.valueOf(place.getLatLng().getLng()));
            }
        }
    }
}
