/*
 * Routes drawer selections to their target screens and runs the drawer's server requests,
 * reporting results to a ScreenListener. BaseActivity2 creates one router per screen and passes
 * itself as the listener; its onStop clears that listener and onResume restores it, so each
 * listener call is guarded by a null check. fetchConfig loads the config into SessionState and
 * then reports that items are ready, that a newer app version is required, or that the service is
 * under maintenance. onMenuItemClicked dispatches by item type, and navigateTo opens a screen
 * through a posted Handler task unless the last visited item has the same menu type.
 */
package app.activity;

import app.util.ActivityExit;
import app.util.DisplayUtils;
import app.util.Logger;

import analytics.Preferences;
import analytics.SessionState;
import analytics.UserProfile;

import app.network.ApiCallback;
import app.network.ApiClient;

import model.Job;
import model.MenuItem2;
import model.NetworkError;

import api.request.ApprovePostponeRequest;
import api.request.ProArrivedRequest;

import app.model.BaseItem;

import resources.AnimRes;

import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.GetConfigResponse;
import com.solvilio.user.ui.screens.creditManagerScreen.CreditManagerActivity;
import com.solvilio.user.ui.screens.jobScreen.JobActivity;
import com.solvilio.user.ui.screens.jobsListScreen.JobsListActivity;
import com.solvilio.user.ui.screens.priceListScreen.PriceListActivity;
import com.solvilio.user.utils.ProApp;

import android.content.Intent;
import android.os.Handler;

/**
 * The active flag is only stored here; BaseActivity2.loadCachedItems reads it to skip filling the
 * drawer on locked screens.
 */
public class MenuRouter {
    private static final String logTag;
    private static final int enterAnim;
    private static final int exitAnim;
    private ProApp app;
    private Preferences prefs;
    /**
     * Screen that receives results. It may be null between its screen's onStop and onResume.
     */
    private ScreenListener listener;

    private boolean active;

    public MenuRouter(ScreenListener screenListener) {
        this.listener = screenListener;
        this.app = ProApp.getInstance();
        this.prefs = Preferences.getInstance(app.getApplicationContext());
        this.active = false;

    }

    private void openJobAfterDelay(BaseActivity2 activity, Job job) {
        // A zero delay still defers opening to a later pass of the current thread's looper, after
        // the drawer callback returns.
        new Handler().postDelayed(() -> openJobDetails(activity, job), 0);
    }

    /**
     * Each opener starts its screen and applies the enter and exit animations copied in the static
     * block.
     */
    private static void openPastJobs(BaseActivity2 activity, MenuItem2 menuItem) {
        Intent i = JobsListActivity.createIntent(activity, JobsListActivity.JobListType.PAST, menuItem);
        activity.startActivity(i);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    private static void openFutureJobs(BaseActivity2 activity, MenuItem2 menuItem) {
        Intent i = JobsListActivity.createIntent(activity, JobsListActivity.JobListType.FUTURE, menuItem);
        activity.startActivity(i);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    private static void openPriceList(BaseActivity2 activity, MenuItem2 menuItem) {
        activity.startActivity(PriceListActivity.createIntentWithMenu(activity, PriceListActivity.PriceListType.LIST, -1, null, menuItem));
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Unlike the other openers, this one sends the user home through ActivityExit.finishToHome
     * with true and applies no transition.
     */
    private static void openProfessionalScreen(BaseActivity2 activity) {
        ActivityExit.finishToHome(activity, true);
    }

    private static void openPaymentTypes(BaseActivity2 activity) {
        activity.startActivity(CreditManagerActivity.Companion.createIntent(activity));
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    private static void openAboutScreen(BaseActivity2 activity, MenuItem2 menuItem) {
        ActivityExit.openLink(activity, menuItem.getUrl(), menuItem);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    private static void openMediationCenter(BaseActivity2 activity, MenuItem2 menuItem) {
        ActivityExit.openLink(activity, menuItem.getUrl(), menuItem);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    private static void openGenericItem(BaseActivity2 activity, MenuItem2 menuItem) {
        ActivityExit.openLink(activity, menuItem.getUrl(), menuItem);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    private static void openJobDetails(BaseActivity2 activity, Job job) {
        // Opens the job by its id with fixed flags, reading the animation resources directly
        // instead of through the static copies.
        Intent ongoingJob = JobActivity.Companion.createIntent(activity, job.getJobId(), true, false, false, false);
        activity.startActivity(ongoingJob);
        activity.overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the pro-arrival reply for the job. Errors go to onProfileError with the server's code
     * and message; a successful reply shows the toast only when isActive was false.
     */
    public void updateJobStatus(long jobId, boolean isActive) {
        ApiClient.getInstance().getApiService().replyProArrival(jobId, new ProArrivedRequest(isActive)).enqueue(new ApiCallback() {
            @Override
            public void deliverError(NetworkError error) {
                if (listener != null) {
                    listener.onProfileError(error.getErrorCode(), error.getErrorMessage());
                }
            }

            @Override
            public void deliverResponse(BaseResponse response) {
                if (isActive == false) {
                    if (listener != null) {
                        listener.showToastError();
                    }
                }
            }
        });
    }

    /**
     * Sends the postpone reply. After a success, approving the postpone refreshes the user through
     * UserProfile, while declining does nothing further.
     */
    public void updateJobVisibility(long jobId, boolean doPostpone) {
        ApiClient.getInstance().getApiService().postponeJobReply(jobId, new ApprovePostponeRequest(doPostpone)).enqueue(new ApiCallback() {
            @Override
            public void deliverError(NetworkError error) {
                if (listener != null) {
                    listener.onProfileError(error.getErrorCode(), error.getErrorMessage());
                }
            }

            @Override
            public void deliverResponse(BaseResponse response) {
                if (doPostpone) {
                    UserProfile.getInstance().refreshUser();
                }
            }
        });
    }

    /**
     * Errors are only logged; while nothing is cached, a later toggleDrawer tap requests the
     * config again. On success the config is stored before onItemsReady, because loadCachedItems
     * reads the items from SessionState. The version check and the maintenance check run
     * independently, so one response can trigger both popups.
     */
    public void fetchConfig() {
        ApiClient.getInstance().getApiService().getConfig().enqueue(new ApiCallback() {
            @Override
            public void deliverError(NetworkError error) {
                Logger.log(logTag, "onFailure2: " + error.getErrorCode());
            }

            @Override
            public void deliverResponse(BaseResponse response) {
                handleConfig((GetConfigResponse) response);
            }

            public void handleConfig(GetConfigResponse response) {
                Logger.log(logTag, "onResponse2: getConfig");
                SessionState.getInstance().load(response.getConfig());
                if (listener != null) {
                    listener.onItemsReady();
                }
                if (DisplayUtils.isVersionNewer(app.getAppVersionName(), response.getConfig().getMinAppVersion())) {
                    if (listener != null) {
                        listener.onProfileChanged();
                    }
                }
                if (response.getConfig().isUnderMaintenance()) {
                    if (listener != null) {
                        listener.showExitDialog();
                    }
                }
            }
        });
    }

    /**
     * Type 12 is a job header, which is opened directly. Type 13 is a menu entry, which navigateTo
     * resolves. Type 14 is the version row, which asks the listener to navigate back. Other types
     * are ignored.
     */
    public void onMenuItemClicked(BaseActivity2 activity, BaseItem item) {
        switch (item.getType()) {
            case 12: {
                Job job = (Job) item;
                openJobAfterDelay(activity, job);
                break;
            }
            case 13: {
                MenuItem2 menuItem = (MenuItem2) item;
                navigateTo(activity, menuItem);
                break;
            }
            case 14: {
                if (listener != null) {
                    listener.onNavigateBack();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Most cases open their screen only when the last visited item is null or of another menu
     * type, and then record this item, so tapping the current screen's own entry does nothing.
     * GetProfessional skips that check and is not recorded. Other types open only if their URL is
     * non-empty. Example: on a screen opened with FutureOrders as its "menuType" extra, tapping
     * FutureOrders is ignored, while tapping PriceList opens the price list and records PriceList.
     */
    private void navigateTo(BaseActivity2 activity, MenuItem2 item) {
        MenuItem2 last = SessionState.getInstance().getVisitPriceInfo();

        switch (item.getMenuType()) {
            case OldOrders:
                if (last == null || last.getMenuType() != item.getMenuType()) {
                    // The item is recorded at once, before the posted task opens the screen.
                    new Handler().postDelayed(() -> openPastJobs(activity, item), 0);
                    SessionState.getInstance().setVisitPriceInfo(item);
                }
                break;
            case FutureOrders:
                if (last == null || last.getMenuType() != item.getMenuType()) {
                    new Handler().postDelayed(() -> openFutureJobs(activity, item), 0);
                    SessionState.getInstance().setVisitPriceInfo(item);
                }
                break;
            case PriceList:
                if (last == null || last.getMenuType() != item.getMenuType()) {
                    new Handler().postDelayed(() -> openPriceList(activity, item), 0);
                    SessionState.getInstance().setVisitPriceInfo(item);
                }
                break;
            case GetProfessional:
                new Handler().postDelayed(() -> openProfessionalScreen(activity), 0);
                break;
            case PaymentType:
                if (last == null || last.getMenuType() != item.getMenuType()) {
                    new Handler().postDelayed(() -> openPaymentTypes(activity), 0);
                    SessionState.getInstance().setVisitPriceInfo(item);
                }
                break;
            case About:
                if (last == null || last.getMenuType() != item.getMenuType()) {
                    new Handler().postDelayed(() -> openAboutScreen(activity, item), 0);
                    SessionState.getInstance().setVisitPriceInfo(item);
                }
                break;

            case MediationCenter:
                if (last == null || last.getMenuType() != item.getMenuType()) {
                    new Handler().postDelayed(() -> openMediationCenter(activity, item), 0);
                    SessionState.getInstance().setVisitPriceInfo(item);
                }
                break;
            default:
                if (item.getUrl() != null && item.getUrl().length() > 0) {
                    if (last == null || last.getMenuType() != item.getMenuType()) {
                        new Handler().postDelayed(() -> openGenericItem(activity, item), 0);
                        SessionState.getInstance().setVisitPriceInfo(item);
                    }
                }
                break;
        }
    }

    static {
        // The animation ids are copied once, at class load, for the list, price, payment and link
        // openers.
        logTag = "n";
        enterAnim = AnimRes.enterAnim;
        exitAnim = AnimRes.exitAnim;

    }

    /**
     * BaseActivity2.onResume uses a null result here to decide whether to reattach itself.
     */
    public ScreenListener getListener() {
        return listener;
    }

    public boolean isActive() {
        return active;
    }
}
