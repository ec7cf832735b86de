package com.solvilio.user.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvilio.user.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import resources.IdRes;

/**
 * WebviewActivity shows the page of its "url" extra, opened by ActivityExit.openLink from the side menu.
 * Robolectric's WebView loads nothing itself, so the test reads the page the view was given from the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {

    @Test
    public void termsAndOtherPagesComeFromTheServer() throws Exception {
        Host host = Menu.home();
        Activity web = Menu.pick(host, "Terms of use");
        assertEquals("תנאי שימוש", ((TextView) web.findViewById(IdRes.web_title)).getText().toString());
        String url = Shadows.shadowOf((WebView) web.findViewById(IdRes.web_view)).getLastLoadedUrl();
        assertEquals(Host.server.baseUrl() + "pages/terms-app", url);
        assertTrue(page(url).contains("<h1>Terms of use</h1>"));

        // any other page has the privacy heading
        web = Menu.pick(host, "About us");
        assertEquals("מדיניות פרטיות", ((TextView) web.findViewById(IdRes.web_title)).getText().toString());
        url = Shadows.shadowOf((WebView) web.findViewById(IdRes.web_view)).getLastLoadedUrl();
        assertTrue(page(url).contains("<h1>About us</h1>"));
    }

    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
