// Stand-in for Firebase Cloud Messaging (firebase-messaging); Google Play services are not on this host.
package com.google.firebase.messaging;

import android.os.Bundle;
import android.util.ArrayMap;
import java.util.Map;

/** A push message read from the intent extras it arrived in. */
public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }

    /** The sender's data pairs: every string extra but the reserved from/message_type/collapse_key and google./gcm. keys. */
    public Map<String, String> getData() {
        Map<String, String> data = new ArrayMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
