/*
 * Small display and version helpers: a version comparison built from a dot-position search and a
 * two-part numeric parse, dp-to-pixel conversions from either a given context or the application
 * context, and a reset of an activity's font scale to 1. The methods share no state.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.solvilio.user.utils.ProApp;

public abstract class DisplayUtils {
    /**
     * returns true if newVersion is newer than oldVersion, comparing only the first two version parts
     */
    public static boolean isVersionNewer(String oldVersion, String newVersion) {
        // Only the first two dot-separated parts are compared, as whole numbers, e.g. "3.4.1" becomes
        // 3 and 4. A non-numeric part makes Long.parseLong throw NumberFormatException.
        int newIndex = indexOfNth(newVersion, ".", 2);
        // Each version is cut just before its second dot, so "3.4.1" becomes "3.4" and "3.5" stays
        // as it is.
        int oldIndex = indexOfNth(oldVersion, ".", 2);
        String tmpNewVer;
        String tmpOldVer;
        tmpNewVer = (newIndex != -1) ? newVersion.substring(0, newIndex) : newVersion;
        tmpOldVer = (oldIndex != -1) ? oldVersion.substring(0, oldIndex) : oldVersion;
        // The arrays are named crosswise: oldVerValue holds the parts of newVersion and
        // newVerValue those of oldVersion, so the return still asks whether the new version is
        // larger.
        long[] oldVerValue = majorMinor(tmpNewVer);
        long[] newVerValue = majorMinor(tmpOldVer);

        // Majors decide first and minors only break a tie, e.g. old "3.4.1" against new "3.5"
        // gives [3,5] against [3,4], equal majors, then 5 > 4, so true; equal versions give false.
        return oldVerValue[0] != newVerValue[0]
                ? oldVerValue[0] > newVerValue[0]
                : oldVerValue[1] > newVerValue[1];
    }

    /**
     * Splits at the first dot into major and minor after trimming; a missing part counts as 0, so
     * "3" gives [3,0] and an empty string gives [0,0].
     */
    private static long[] majorMinor(String ver) {
        String v = ver.trim();
        int dot = v.indexOf('.');
        String major = (dot == -1) ? v : v.substring(0, dot);
        String minor = (dot == -1) ? "" : v.substring(dot + 1);
        return new long[]{major.isEmpty() ? 0 : Long.parseLong(major),
                minor.isEmpty() ? 0 : Long.parseLong(minor)};
    }

    public static float dpToPx(final Context context, final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Returns the index of the nth occurrence, or -1 when there are fewer; for "3.4.1" and nth 2
     * the search finds 1, then resumes at 2 and finds 3.
     */
    private static int indexOfNth(String str, String value, int nth) {
        int offset = str.indexOf(value);
        for (int i = 1; i < nth && offset != -1; i++) {
            offset = str.indexOf(value, offset + 1);
        }
        return offset;
    }

    /**
     * Uses the application context's display metrics, and the cast to int truncates, so 1.5 px
     * becomes 1.
     */
    public static int dpToPxApp(int dp) {
        Resources r = ProApp.getAppContext().getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                r.getDisplayMetrics()
        );
        return px;
    }

    /**
     * Forces fontScale to 1 and sets scaledDensity equal to density, so sp sizes render like dp;
     * densityDpi is copied back so the update leaves screen density unchanged.
     */
    public static void resetFontScale(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = activity.getWindowManager();
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        configuration.densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
        activity.getBaseContext().getResources().updateConfiguration(configuration, metrics);

    }
}
