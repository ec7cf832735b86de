// Stand-in for Google Places SDK (com.google.android.libraries.places), which Maven Central does not serve.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {
    private final String name;
    private final List<String> types;

    private AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    /**
     * Unlike the Places SDK builder, this one has no setShortName: a component holds only its name
     * and types.
     */
    public static Builder builder(String name, List<String> types) { return new Builder(name, types); }

    public String getName() { return name; }

    public List<String> getTypes() { return types; }

    public static final class Builder {
        private final String name;
        private final List<String> types;

        private Builder(String name, List<String> types) {
            this.name = name;
            this.types = types;
        }

        public AddressComponent build() { return new AddressComponent(name, types); }
    }
}
