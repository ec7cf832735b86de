package com.solvilio.user.start;

import static com.solvilio.user.host.Views.find;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import analytics.Preferences;
import analytics.Preferences.PrefKey;

/** What the tests of this area share: a finger on the screen, reading it, and the stand-in's side. */
final class Ui {
    private Ui() {
    }

    /** The root of the shown window (activity, dialog or popup) that shows the text. */
    static View window(String text) throws Exception {
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = g.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(g);
        for (int i = roots.size() - 1; i >= 0; i--) if (find((View) roots.get(i), text) != null) return (View) roots.get(i);
        throw new AssertionError("no window shows '" + text + "'");
    }

    /** Taps the middle of the shown text, in whichever window shows it. */
    static void tap(String text) throws Exception {
        Views.tap(find(window(text), text));
    }

    /** Runs the app (main looper and network) until the condition holds, at most 8 s; then returns the current screen. */
    static Activity until(Host host, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) host.run(100);
        return host.current();
    }

    /** Runs the app until the given screen is the current one (at most 8 s). */
    static Activity until(Host host, Class<? extends Activity> screen) throws Exception {
        return until(host, () -> screen.isInstance(host.current()));
    }

    /** One call to the REST stand-in; the answer's envelope with its HTTP status added. */
    static JsonObject api(String method, String path, String jwt, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (jwt != null) c.setRequestProperty("Authorization", "Bearer " + jwt);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        JsonObject env = JsonParser.parseString(new String((status < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        env.addProperty("status", status);
        return env;
    }

    /** Stores a signed-in, activated user as a finished phone verification does. */
    static void signIn(long userId, String jwt) {
        Preferences prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLong(PrefKey.UserId, userId);
        prefs.setString(PrefKey.JwtToken, jwt);
        prefs.setFlag(PrefKey.Activated, true);
    }

    /** A user of its own (no addresses yet), verified at the stand-in from a device of its own, signed in. */
    static long signInNewUser() throws Exception {
        String phone = "05" + (10000000 + (System.nanoTime() / 1000) % 90000000);
        int device = api("POST", "devices", null, "{\"id\":\"t-" + phone + "\",\"pushToken\":\"t\"}")
                .getAsJsonObject("data").get("deviceId").getAsInt();
        api("PUT", "devices/" + device + "/sms", null, "{\"phoneNumber\":\"" + phone + "\"}");
        JsonObject user = api("GET", "devices/" + device + "/sms/" + Host.server.smsCodeFor(device), null, null).getAsJsonObject("data");
        signIn(user.get("userId").getAsLong(), user.get("jwt").getAsString());
        return user.get("userId").getAsLong();
    }
}
