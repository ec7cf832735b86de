package com.solvilio.user.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the REST stand-in on loopback, ProApp from the manifest, the launcher activity started as a
 * launcher does, the main looper run a while; prints the launched activity and the one reached, with a PNG of each.
 * Not matched by surefire's includes; run through AppHost.main or `mvn test -Dtest=AppHostSession`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHostSession {
    @Test
    public void run() throws Exception {
        Host.startServer();
        System.out.println("[host] REST stand-in at " + Host.server.baseUrl());
        Host host = new Host();
        Activity first = host.launch();
        host.run(300);
        System.out.println("[host] launched " + first.getClass().getName());
        System.out.println("[host] screenshot " + host.screenshot("target/screenshots/launch.png").getAbsolutePath());
        Activity reached = host.run(Long.getLong("host.millis", 3000));
        System.out.println("[host] activity=" + reached.getClass().getName());
        System.out.println("[host] screenshot " + host.screenshot(System.getProperty("host.screenshot", "target/screenshots/start.png")).getAbsolutePath());
    }
}
