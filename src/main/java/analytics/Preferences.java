/*
 * Wraps the app's default SharedPreferences behind a lazily created singleton. It offers typed
 * getters and setters keyed by PrefKey names, ImageDimension names or raw strings. When a key is
 * absent the getters return fixed defaults of false, 0, -1 or null, depending on the method. Some
 * setters write with commit, which blocks until the value is on disk; others use apply, which
 * updates memory at once and writes in the background.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import domain.pro.ImageDimension;

public class Preferences {

    private static Preferences instance;
    /**
     * A single editor is reused by setFlag and setFlagAsync; the other setters open a fresh editor
     * on each call.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    private Context context;

    /**
     * Each constant's toString name is the stored key, so renaming a constant loses the value
     * saved under it.
     */
    public enum PrefKey {
        ShowDemo,
        DemoCounter,
        CustomerID,
        UserId,
        Name,
        firstName,
        lastName,
        Adress,
        SuperProTimer,
        CallDelay,
        SuperProVat,
        AppVersion,
        DeviceToken,
        DeviceId,
        VerificationMode,
        VerificationNumber,
        VerificationIsExisting,
        VerificationCustomerId,
        LastNotificationJSon,
        LastNotificationMessage,
        SentTokenToServer,
        PaymentProcess,
        LocationPermissionAsked,
        AskingPermissionProcess,
        StaticMapUrl,
        wasTutorialShown,
        LastCreditIndex,
        VisitPriceFullText,
        IsActivated,
        IsFirstRun,
        IsToShowVisitPrice,
        FirstLaunchDate,
        DeviceRecordId,
        SerializedDeviceId,
        RateOnPlayStoreAttempts,
        CustomerToken,
        JwtToken,
        WasDeviceRegistered,
        Activated
    }

    private Preferences(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored.
     */
    public static Preferences getInstance(Context context) {
        if (instance == null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    public void setFlagAsync(PrefKey key, boolean value) {
        editor.putBoolean(key.toString(), value);
        editor.apply();
    }

    public boolean getFlag(PrefKey key) {
        if (key == null) {
            return false;
        }

        return prefs.getBoolean(key.toString(), false);
    }


    public int getIntByKey(ImageDimension key) {
        if (key == null) {
            return 0;
        }

        return prefs.getInt(key.toString(), 0);
    }

    public int getInt(PrefKey key) {
        if (key == null) {
            return 0;
        }

        return prefs.getInt(key.toString(), 0);
    }

    /**
     * Returns -1 rather than 0 for a null or absent key, unlike getInt.
     */
    public int getIntByName(String key) {
        if (key == null) {
            return -1;
        }

        return prefs.getInt(key, -1);
    }

    /**
     * Returns -1 when the key is absent, for example UserId before any JWT login has stored it.
     */
    public long getLong(PrefKey key) {
        return prefs.getLong(key.toString(), -1);
    }

    public String getString(PrefKey key) {
        if (key == null) {
            return null;
        }

        return prefs.getString(key.toString(), null);
    }

    /**
     * A null key returns null, not defValue.
     */
    public String getStringOrDefault(PrefKey key, String defValue) {
        if (key == null) {
            return null;
        }

        return prefs.getString(key.toString(), defValue);
    }

    /**
     * Uses commit, so the flag is persisted before this returns; setFlagAsync writes the same way
     * but with apply.
     */
    public void setFlag(PrefKey key, boolean value) {
        editor.putBoolean(key.toString(), value);
        editor.commit();
    }

    public void setIntByKey(ImageDimension key, int value) {
        prefs.edit().putInt(key.toString(), value).commit();
    }

    public void setInt(PrefKey key, int value) {
        prefs.edit().putInt(key.toString(), value).commit();
    }

    public void setIntByName(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void setLong(PrefKey key, long value) {
        prefs.edit().putLong(key.toString(), value).apply();
    }

    public void setString(PrefKey key, String value) {
        prefs.edit().putString(key.toString(), value).commit();
    }

    /**
     * Uses apply, so the removal is visible to readers at once but written to disk later.
     */
    public void remove(PrefKey key) {
        prefs.edit().remove(key.toString()).apply();
    }
}
