// Stand-in for Google Play services location (play-services-location); Google Play services are not on this host.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Fixes come from the platform LocationManager: the newest last-known location over its enabled providers. */
public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, Handler> updates = new HashMap<>();

    FusedLocationProviderClient(Context context) { this.context = context.getApplicationContext(); }

    /** Delivers a result at once, then every interval, on the given looper until removed. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Handler handler = new Handler(looper);
        updates.put(callback, handler);
        handler.post(new Runnable() {
            @Override public void run() {
                Location fix = lastKnownLocation();
                if (fix != null) callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
                if (updates.get(callback) == handler) handler.postDelayed(this, request.getIntervalMillis());
            }
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Handler handler = updates.remove(callback);
        if (handler != null) handler.removeCallbacksAndMessages(null);
        return Tasks.forResult(null);
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime()
                    || l.getTime() == best.getTime() && l.getAccuracy() < best.getAccuracy())) best = l;
        }
        return best;
    }
}
