/*
 * Keeps the server Config for the current session in a lazily created singleton and mirrors
 * several of its values into Preferences. Until load is called, getTimeSlots returns a built-in
 * set of five ranges and getItems returns null. After load, menus and time slots come from the
 * Config. firstRun stays true until load or setFirstRun changes it.
 */
package analytics;

import java.util.List;

import com.solvilio.user.utils.ProApp;

import model.Config;
import model.MenuItem2;
import model.WorkHour;
import model.WorkingHourRanges;

public class SessionState {

    private static SessionState instance;
    private boolean firstRun = true;

    private List items;
    private WorkingHourRanges timeSlots;
    private Config config;

    private MenuItem2 visitPriceInfo;

    private SessionState() {

    }

    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }

    /**
     * Every write here uses commit, so the values are on disk by the time load returns.
     */
    private void saveToPrefs(Config config) {
        Preferences prefs = Preferences.getInstance(ProApp.getAppContext());

        prefs.setInt(Preferences.PrefKey.SuperProTimer, config.getSearchTime());
        prefs.setInt(Preferences.PrefKey.CallDelay, config.getSearchDelay());
        prefs.setString(Preferences.PrefKey.AppVersion, config.getMinAppVersion());
        prefs.setString(Preferences.PrefKey.VisitPriceFullText, config.getPopupVisitText());
        prefs.setFlag(Preferences.PrefKey.IsToShowVisitPrice, config.isShowPopupVisit());
    }

    public MenuItem2 getVisitPriceInfo() {
        return visitPriceInfo;
    }

    public List getItems() {
        // Logged-in users, and any session before load, get the full items list; everyone else
        // gets the visible subset from the Config.
        if (UserProfile.getInstance().isLoggedIn() || this.config == null) {
            return items;
        }
        return this.config.getVisibleMenu();
    }

    public WorkingHourRanges getTimeSlots() {
        // A new fallback object is built on each call while no Config time slots are loaded.
        if (timeSlots == null) {
            return new WorkingHourRanges(new WorkHour(6, 9), new WorkHour(9, 12), new WorkHour(12, 15),
                    new WorkHour(15, 18), new WorkHour(18, 23));
        }
        return timeSlots;
    }

    public void load(Config config) {
        this.config = config;
        items = config.getMenu();
        timeSlots = config.getWorkingHours();
        firstRun = false;

        saveToPrefs(config);
    }

    public void setVisitPriceInfo(MenuItem2 visitPriceInfo) {
        this.visitPriceInfo = visitPriceInfo;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }
}
