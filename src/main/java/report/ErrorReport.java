package report;

import analytics.Preferences;

import com.solvilio.user.utils.ProApp;

import content.Content;

/**
 * Base of error reports: carries the stored customer id.
 */
public abstract class ErrorReport extends Content {
    protected String customerId = String.valueOf(Preferences.getInstance(ProApp.getAppContext()).getLong(Preferences.PrefKey.UserId));
}
