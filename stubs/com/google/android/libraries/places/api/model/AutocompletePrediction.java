// Stand-in for Google Places SDK (com.google.android.libraries.places), which Maven Central does not serve.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;

    private AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public static Builder builder(String placeId) { return new Builder(placeId); }

    public String getPlaceId() { return placeId; }

    /** The text without match highlights (matched ranges are not kept here). */
    public SpannableString getFullText(CharacterStyle matchStyle) { return new SpannableString(fullText); }

    public static final class Builder {
        private final String placeId;
        private String fullText = "";

        private Builder(String placeId) { this.placeId = placeId; }

        public Builder setFullText(String fullText) {
            this.fullText = fullText;
            return this;
        }

        public AutocompletePrediction build() { return new AutocompletePrediction(placeId, fullText); }
    }
}
