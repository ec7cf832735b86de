/*
 * Sets the address for a new user on the map screen, then follows on to the pro list and reads the
 * saved default address back from the server. The address comes either from typing, with location
 * permission denied, or from a last known GPS fix, with permission granted. setUp resets the
 * process and server and signs in a fresh user whose id is kept in user, and savedAddress reads
 * that user with the JWT from preferences. StreetGeocoder is installed by @Config only on the
 * current-location test and answers any point with one fixed Tel Aviv address, so the map's text
 * is known ahead of time. typeAddress is shared by the two typed tests: it denies permission,
 * opens the address form, types a query and picks the first suggestion.
 */
package com.solvilio.user.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.solvilio.user.R;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.customViews.mapViews.SearchAddressView;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.mapScreen.MapActivity;
import com.solvilio.user.ui.screens.searchOptionsScreen.SearchOptionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import analytics.Preferences;
import analytics.Preferences.PrefKey;

import static org.robolectric.Shadows.shadowOf;

/** The address on the map, typed or from the current location, saved on the stand-in, then the pro list. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private final Host host = new Host();
    /**
     * Holds the id signInNewUser returned, which savedAddress uses to build users/<id>.
     */
    private long user;

    /** The device's geocoder: this street for any point. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // The point passed in is copied onto the address, so the coordinates the app uses stay
            // those of the GPS fix.
            Address a = new Address(Locale.ENGLISH);
            a.setLocality("Tel Aviv");
            a.setThoroughfare("Ibn Gabirol");
            a.setSubThoroughfare("71");
            a.setLatitude(lat);
            a.setLongitude(lng);
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.resetProcess();
        Host.startServer();
        // Each test gets a user with no addresses, so savedAddress returns only what that test
        // saved.
        user = Ui.signInNewUser();
    }

    private Activity openMapForPlumbing() throws Exception {
        host.launch();
        Ui.until(host, CategoriesActivity.class);
        Ui.tap("Plumbing");
        return Ui.until(host, MapActivity.class);
    }

    private JsonObject savedAddress() throws Exception {
        // The JWT comes from preferences, so the request runs as the user signed in.
        String jwt = Preferences.getInstance(RuntimeEnvironment.getApplication()).getString(PrefKey.JwtToken);
        // The response nests the address under data and then defaultAddress.
        return Ui.api("GET", "users/" + user, jwt, null).getAsJsonObject("data").getAsJsonObject("defaultAddress");
    }

    /** The view is shown whole inside the window. */
    private static boolean onScreen(View v) {
        Rect r = new Rect();
        // getGlobalVisibleRect gives the visible part; requiring its size to equal the view's full
        // size rules out a view cut off at the window's edge.
        return v.isShown() && v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    /** Answers the map's one location-permission request as the user would. */
    private static void answerPermission(MapActivity map, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        // The request code and permissions come from the recorded request, and the results array
        // has two entries, both set to the same answer.
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {result, result});
    }

    /** Without location access (denied when asked), the user sets the address by typing and picking a suggestion. */
    private Activity typeAddress(String query) throws Exception {
        MapActivity map = (MapActivity) openMapForPlumbing();
        // With access denied, the map has no location, so the address has to be typed.
        answerPermission(map, PackageManager.PERMISSION_DENIED);
        host.run(300);
        Ui.tap("Set address");
        host.run(800);
        SearchAddressView form = map.findViewById(R.id.addressSearch);
        assertTrue(onScreen(form));
        assertFalse("the place panel gives way to the form", map.findViewById(R.id.contentLayout).isShown());
        Views.tap(form.getStreetCityAc());
        form.getStreetCityAc().setText(query);
        // Waits for the suggestions popup, then gives the list 200 ms more before its first row is
        // tapped.
        Ui.until(host, form::isPopupShowing);
        host.run(200);
        // Picking the first suggestion saves the address and moves on to the pro list.
        Views.tap(form.autocompleteResultsView.getChildAt(0));
        return Ui.until(host, SearchOptionsActivity.class);
    }

    @Test
    public void typedAddressFromAutocompleteIsSavedAndTheProsOpen() throws Exception {
        Activity a = typeAddress("Rothschild");
        assertTrue(a.toString(), a instanceof SearchOptionsActivity);
        assertTrue(Views.texts(a), Views.texts(a).contains("Cohen Plumbing"));
        JsonObject address = savedAddress();
        // The first suggestion for Rothschild gives house number 22 and latitude 32.0628, checked
        // within 1e-6.
        assertEquals("22", address.get("houseNumber").getAsString());
        assertEquals(32.0628, address.getAsJsonObject("latlng").get("lat").getAsDouble(), 1e-6);
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void currentLocationIsSavedAndTheProsOpen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // An enabled GPS provider with a last known fix gives the map a location to read once
        // permission is granted.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.0810);
        fix.setLongitude(34.7815);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MapActivity map = (MapActivity) openMapForPlumbing();
        // The permission is granted on the application as well as answered in the callback, so a
        // later permission check also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answerPermission(map, PackageManager.PERMISSION_GRANTED);
        // The street and number shown are those StreetGeocoder returns for the fix.
        Ui.until(host, () -> Views.texts(map).contains("Ibn Gabirol 71"));
        assertTrue(onScreen(map.findViewById(R.id.footerText)));
        assertFalse("the address form shows only when editing", map.findViewById(R.id.addressSearch).isShown());
        Ui.tap("Continue");
        Activity a = Ui.until(host, SearchOptionsActivity.class);
        assertTrue(a.toString(), a instanceof SearchOptionsActivity);
        JsonObject address = savedAddress();
        // The saved street and city are StreetGeocoder's, so the geocoded address is what was
        // saved.
        assertEquals("Ibn Gabirol", address.get("street").getAsString());
        assertEquals("Tel Aviv", address.get("city").getAsString());
    }

    @Test
    public void addressNoProServesShowsNoAvailabilityAndItsWayHome() throws Exception {
        Activity a = typeAddress("HaNassi");
        // The first suggestion for HaNassi is an address no pro serves, so the list shows
        // noAvailabilityView.
        assertTrue(a.findViewById(R.id.noAvailabilityView).isShown());
        assertTrue(Views.texts(a), Views.texts(a).contains("Plumbers"));
        // The address is saved even though no pro serves it, at latitude 32.8050.
        assertEquals(32.8050, savedAddress().getAsJsonObject("latlng").get("lat").getAsDouble(), 1e-6);
        Ui.tap("Back to home");
        a = Ui.until(host, CategoriesActivity.class);
        assertTrue(a.toString(), a instanceof CategoriesActivity);
    }
}
