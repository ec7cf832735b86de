// Stand-in for Google Places SDK (com.google.android.libraries.places), which Maven Central does not serve.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Places come from a small built-in list of Israeli addresses and cities. A query matches a place's
 * Hebrew or English text (case-insensitive contains); texts come back in the language given to
 * initialize (Hebrew for he/iw, else English).
 */
public final class Places {
    private static Locale locale;

    /** id, lat, lng, street (he, en) or null for a city, house number, city (he, en). */
    private static final String[][] PLACES = {
        {"il-tlv-dizengoff-50", "32.0776", "34.7740", "דיזנגוף", "Dizengoff St", "50", "תל אביב-יפו", "Tel Aviv-Yafo"},
        {"il-tlv-rothschild-22", "32.0628", "34.7720", "שדרות רוטשילד", "Rothschild Blvd", "22", "תל אביב-יפו", "Tel Aviv-Yafo"},
        {"il-tlv-ibn-gabirol-71", "32.0810", "34.7815", "אבן גבירול", "Ibn Gabirol St", "71", "תל אביב-יפו", "Tel Aviv-Yafo"},
        {"il-tlv-allenby-100", "32.0660", "34.7717", "אלנבי", "Allenby St", "100", "תל אביב-יפו", "Tel Aviv-Yafo"},
        {"il-hfa-hanassi-120", "32.8050", "34.9855", "שדרות הנשיא", "HaNassi Blvd", "120", "חיפה", "Haifa"},
        {"il-hfa-herzl-30", "32.8115", "34.9982", "הרצל", "Herzl St", "30", "חיפה", "Haifa"},
        {"il-hfa-ben-gurion-40", "32.8180", "34.9895", "שדרות בן גוריון", "Ben Gurion Blvd", "40", "חיפה", "Haifa"},
        {"il-jlm-jaffa-97", "31.7848", "35.2140", "יפו", "Jaffa St", "97", "ירושלים", "Jerusalem"},
        {"il-jlm-keren-hayesod-10", "31.7714", "35.2218", "קרן היסוד", "Keren Hayesod St", "10", "ירושלים", "Jerusalem"},
        {"il-jlm-emek-refaim-40", "31.7636", "35.2190", "עמק רפאים", "Emek Refaim St", "40", "ירושלים", "Jerusalem"},
        {"il-rlz-herzl-20", "31.9632", "34.8030", "הרצל", "Herzl St", "20", "ראשון לציון", "Rishon LeZion"},
        {"il-kfs-weizmann-15", "32.1765", "34.9075", "ויצמן", "Weizmann St", "15", "כפר סבא", "Kfar Saba"},
        {"il-tlv", "32.0853", "34.7818", null, null, null, "תל אביב-יפו", "Tel Aviv-Yafo"},
        {"il-hfa", "32.7940", "34.9896", null, null, null, "חיפה", "Haifa"},
        {"il-jlm", "31.7683", "35.2137", null, null, null, "ירושלים", "Jerusalem"},
    };

    private Places() {}

    /**
     * Any non-empty key is accepted and the context goes unused; unlike the library, no key is
     * ever checked against the service.
     */
    public static void initialize(Context context, String apiKey, Locale locale) {
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        Places.locale = locale != null ? locale : Locale.getDefault();
    }

    public static PlacesClient createClient(Context context) {
        if (locale == null) throw new IllegalStateException("Places must be initialized first.");
        return new Client();
    }

    /** 0 for Hebrew texts, 1 for English. */
    private static int lang() { return "he".equals(locale.getLanguage()) || "iw".equals(locale.getLanguage()) ? 0 : 1; }

    private static String fullText(String[] p, int lang) {
        String country = lang == 0 ? "ישראל" : "Israel";
        return (p[3] == null ? "" : p[3 + lang] + " " + p[5] + ", ") + p[6 + lang] + ", " + country;
    }

    private static AddressComponents components(String[] p, int lang) {
        List<AddressComponent> list = new ArrayList<>();
        if (p[3] != null) {
            list.add(AddressComponent.builder(p[5], Arrays.asList("street_number")).build());
            list.add(AddressComponent.builder(p[3 + lang], Arrays.asList("route")).build());
        }
        list.add(AddressComponent.builder(p[6 + lang], Arrays.asList("locality", "political")).build());
        list.add(AddressComponent.builder(lang == 0 ? "ישראל" : "Israel", Arrays.asList("country", "political")).build());
        return AddressComponents.newInstance(list);
    }

    private static final class Client implements PlacesClient {
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
            List<String> types = request.getTypesFilter();
            List<String[]> hits = new ArrayList<>();
            if (request.getCountries().isEmpty() || request.getCountries().contains("IL")) {
                for (String[] p : PLACES) {
                    boolean typeOk = types.isEmpty() || types.contains(p[3] == null ? "(cities)" : "address");
                    if (typeOk && (fullText(p, 0).toLowerCase(Locale.ROOT).contains(query)
                            || fullText(p, 1).toLowerCase(Locale.ROOT).contains(query))) hits.add(p);
                }
            }
            // The bias ranks the nearest places to the bounds' centre first.
            if (request.getLocationBias() instanceof RectangularBounds) {
                RectangularBounds b = (RectangularBounds) request.getLocationBias();
                double lat = (b.getSouthwest().latitude + b.getNortheast().latitude) / 2;
                double lng = (b.getSouthwest().longitude + b.getNortheast().longitude) / 2;
                hits.sort(Comparator.comparingDouble(p -> Math.hypot(Double.parseDouble(p[1]) - lat,
                        (Double.parseDouble(p[2]) - lng) * Math.cos(Math.toRadians(lat)))));
            }
            List<AutocompletePrediction> predictions = new ArrayList<>();
            // Each prediction gets only its place id and full text; the primary and secondary text
            // and place types the library fills are not set in this stub.
            for (String[] p : hits) predictions.add(AutocompletePrediction.builder(p[0]).setFullText(fullText(p, lang())).build());
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            for (String[] p : PLACES) {
                if (!p[0].equals(request.getPlaceId())) continue;
                // Only ID, LAT_LNG and ADDRESS_COMPONENTS are filled; other requested fields such
                // as NAME or ADDRESS stay unset here, where the library would return them.
                List<Place.Field> fields = request.getPlaceFields();
                Place.Builder place = Place.builder();
                if (fields.contains(Place.Field.ID)) place.setId(p[0]);
                if (fields.contains(Place.Field.LAT_LNG)) place.setLatLng(new LatLng(Double.parseDouble(p[1]), Double.parseDouble(p[2])));
                if (fields.contains(Place.Field.ADDRESS_COMPONENTS)) place.setAddressComponents(components(p, lang()));
                return Tasks.forResult(FetchPlaceResponse.newInstance(place.build()));
            }
            // An unknown id fails with a plain Exception whose message starts with NOT_FOUND; the
            // library fails with an ApiException holding a status code.
            return Tasks.forException(new Exception("NOT_FOUND: no place with id " + request.getPlaceId()));
        }
    }
}
