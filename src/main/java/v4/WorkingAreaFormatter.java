package v4;

import android.text.TextUtils;

import model.Business;

/**
 * Text for the working-area box of a pro's profile.
 */
public final class WorkingAreaFormatter {

    /**
     * The areas joined with ", ", e.g. "Haifa, Tel Aviv"; no areas give "".
     */
    public static String format(Business business) {
        return business.getWorkingAreas() == null ? "" : TextUtils.join(", ", business.getWorkingAreas());
    }
}
