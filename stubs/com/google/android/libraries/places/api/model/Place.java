// Stand-in for Google Places SDK (com.google.android.libraries.places), which Maven Central does not serve.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A place holding only the fields that were fetched; the others are null. */
public final class Place {
    /**
     * This stub's Place.Field has only these three values, while the SDK's enum lists many more,
     * such as NAME and ADDRESS.
     */
    public enum Field { ADDRESS_COMPONENTS, ID, LAT_LNG }

    private final String id;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    private Place(Builder b) {
        id = b.id;
        latLng = b.latLng;
        addressComponents = b.addressComponents;
    }

    public static Builder builder() { return new Builder(); }

    public String getId() { return id; }

    public LatLng getLatLng() { return latLng; }

    public AddressComponents getAddressComponents() { return addressComponents; }

    public static final class Builder {
        private String id;
        private LatLng latLng;
        private AddressComponents addressComponents;

        private Builder() {}

        public Builder setId(String id) { this.id = id; return this; }

        public Builder setLatLng(LatLng latLng) { this.latLng = latLng; return this; }

        public Builder setAddressComponents(AddressComponents addressComponents) { this.addressComponents = addressComponents; return this; }

        public Place build() { return new Place(this); }
    }
}
