// Stand-in for Google Places SDK (com.google.android.libraries.places), which Maven Central does not serve.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final LocationBias locationBias;
    private final List<String> countries;
    private final List<String> typesFilter;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
        locationBias = b.locationBias;
        countries = b.countries;
        typesFilter = b.typesFilter;
    }

    public static Builder builder() { return new Builder(); }

    public String getQuery() { return query; }

    public LocationBias getLocationBias() { return locationBias; }

    public List<String> getCountries() { return countries; }

    public List<String> getTypesFilter() { return typesFilter; }

    public static final class Builder {
        private String query;
        private LocationBias locationBias;
        private List<String> countries = Collections.emptyList();
        private List<String> typesFilter = Collections.emptyList();

        private Builder() {}

        public Builder setQuery(String query) { this.query = query; return this; }

        public Builder setLocationBias(LocationBias locationBias) { this.locationBias = locationBias; return this; }

        public Builder setCountries(List<String> countries) { this.countries = countries; return this; }

        public Builder setTypesFilter(List<String> typesFilter) { this.typesFilter = typesFilter; return this; }

        /** The token only groups requests into one billing session, which nothing here bills. */
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) { return this; }

        /**
         * The built request keeps no session token, while the SDK's request gives it back through
         * getSessionToken.
         */
        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
