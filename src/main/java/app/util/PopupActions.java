/*
 * Shows popups triggered by push messages and one app-blocking dialog. showPopupAsync takes the
 * activity's GenericPopup and MenuRouter, then runs showPopup on the UI thread, which picks a
 * layout by PopupType. Most builder-style popups wire their buttons to private handlers that
 * report the user's answer through the router or move between screens. Other types go through
 * DialogHelper with TwoActionListener callbacks. showBlockingDialog stands alone: both of its
 * buttons end the process.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.activity.BaseActivity;
import app.activity.BaseActivity2;
import app.activity.MenuRouter;
import app.popup.GenericPopup;
import app.push2.PushObject;
import app.ui.ActionDialog;

import com.solvilio.user.ui.screens.jobScreen.JobActivity;
import com.solvilio.user.ui.screens.jobsListScreen.JobsListActivity;
import com.solvilio.user.ui.screens.pastJobScreen.PastJobActivity;
import com.solvilio.user.utils.DialogHelper;
import com.solvilio.user.utils.ProApp;

import domain.pro.NotificationType;
import domain.pro.PopupType;

import resources.ResourceIdsSecondary;

public abstract class PopupActions {
    /**
     * Used as the log tag when the review-published dialog is dismissed, and returned by getTag.
     */
    private static final String TAG = "T";

    static String getTag() {
        return TAG;
    }

    /**
     * Opens the job summary through ActivityExit for the job id carried by the push.
     */
    private static void openJobSummary(BaseActivity2 activity, PushObject pushObject) {
        ActivityExit.showJobSummary(activity, pushObject.getJobId());
    }

    /**
     * Primary action of the customer-cancelled popup; it does nothing, and the router is not used.
     */
    private static void ignoreCancel(MenuRouter router) {
    }

    /**
     * Runs on the UI thread via showPopupAsync. Each GenericPopup case starts with clearTexts
     * before setting its own texts, and a PopupType without a case here shows nothing.
     */
    private static void showPopup(PopupType popupType, GenericPopup popup, PushObject pushObject, BaseActivity2 activity, MenuRouter router) {
        switch (popupType) {
            // Can't be dismissed and has no close button, so the user must answer; yes and no
            // report true or false to updateJobStatus for the push's job id.
            case POPUP_HAS_PRO_ARRIVED:
                popup.clearTexts().setTitle(pushObject.getMessage())
                        .setCancelable(false)
                        .setCloseHidden(true)
                        .setPrimaryText(activity.getString(ResourceIdsSecondary.pro_arrived_yes))
                        .setPrimaryListener(() -> notifyProArrived(router, pushObject))
                        .setSecondaryText(activity.getString(ResourceIdsSecondary.pro_arrived_no))
                        .setSecondaryListener(() -> notifyProNotArrived(router, pushObject))
                        .setCancelled(true)
                        .build()
                        .show();
                break;
            // Only the primary button has a listener set here, and it opens the job summary.
            case POPUP_GOTO_JOB_SUMMARY:
                popup.clearTexts()
                        .setTitle(pushObject.getMessage())
                        .setPrimaryText(activity.getString(ResourceIdsSecondary.job_summary_confirm))
                        .setPrimaryListener(() -> openJobSummary(activity, pushObject))
                        .setSecondaryText(activity.getString(ResourceIdsSecondary.job_summary_dismiss))
                        .build()
                        .show();
                break;
            // Both buttons are wired to empty handlers, so either one only closes the popup.
            case POPUP_PRO_IS_LATE:
                popup.clearTexts()
                        .setTitle(activity.getString(ResourceIdsSecondary.job_update_title))
                        .setMessage(pushObject.getMessage())
                        .setPrimaryText(activity.getString(ResourceIdsSecondary.pro_late_confirm))
                        .setPrimaryListener(PopupActions::ignoreLate)
                        .setSecondaryText(activity.getString(ResourceIdsSecondary.popup_close))
                        .setSecondaryListener(PopupActions::ignoreLateCancel)
                        .build()
                        .show();
                break;
            // The push message is used both as the title and as the body.
            case POPUP_CANCELLED_BY_CUSTOMER:
                popup.clearTexts().setTitle(pushObject.getMessage())
                        .setMessage(pushObject.getMessage())
                        .setPrimaryText(activity.getString(ResourceIdsSecondary.customer_cancel_confirm))
                        .setPrimaryListener(() -> ignoreCancel(router))
                        .setSecondaryText(activity.getString(ResourceIdsSecondary.customer_cancel_dismiss))
                        .setSecondaryListener(() -> ignoreCancelledByCustomer(router))
                        .build()
                        .show();
                break;
            // Single-button popup that can't be dismissed; closing it clears the selection and
            // refreshes the job screen if that is in front.
            case POPUP_JOB_CANCELLED_BY_PRO:
                popup.clearTexts().setTitle(pushObject.getMessage())
                        .setCancelable(false)
                        .setPrimaryText(activity.getString(ResourceIdsSecondary.popup_close))
                        .setPrimaryListener(() -> onJobCancelledByPro(activity))
                        .setCancelled(true)
                        .build()
                        .show();
                break;
            // Can't be dismissed and has no close button; confirm marks the job visible and may
            // reopen the job list, while dismiss reports it as not visible.
            case POPUP_JOB_POSTPONED:
                popup.clearTexts().setTitle(activity.getString(ResourceIdsSecondary.job_update_title))
                        .setMessage(pushObject.getMessage())
                        .setCancelable(false)
                        .setCloseHidden(true)
                        .setPrimaryText(activity.getString(ResourceIdsSecondary.postponed_confirm))
                        .setPrimaryListener(() -> onJobPostponed(router, pushObject, activity))
                        .setSecondaryText(activity.getString(ResourceIdsSecondary.postponed_dismiss))
                        .setSecondaryListener(() -> notifyJobNotPostponed(router, pushObject))
                        .setCancelled(true)
                        .build()
                        .show();
                break;
            // The first action opens the job screen for the push's job id with the flag
            // combination shown; the second does nothing.
            case POPUP_JOB_REMINDER:
                DialogHelper.showTextPopup(activity, pushObject.getMessage(), new ActionDialog.TwoActionListener() {
                    @Override
                    public void onFirstAction() {
                        activity.startActivity(JobActivity.Companion.createIntent(activity, pushObject.getJobId(), true, false, false, true));
                    }

                    @Override
                    public void onSecondAction() {
                    }
                });
                break;
            // The first action opens the past-job screen for this job, tagged as coming from a
            // push; the second only logs.
            case POPUP_REVIEW_PUBLISHED:
                DialogHelper.showReviewPublishedPopup(activity, new ActionDialog.TwoActionListener() {
                    @Override
                    public void onFirstAction() {
                        activity.startActivity(PastJobActivity.Companion.createIntent(
                                activity, pushObject.getJobId(), false, false, false, NotificationType.PUSH));
                    }

                    @Override
                    public void onSecondAction() {
                        Logger.log(TAG, "noClick: ");
                    }
                });
                break;
            // Both scheduled types share one dialog and both actions clear the selection; a job id
            // of -1 skips opening the job screen.
            case POPUP_PRO_SCHEDULED_QUOTE:
            case POPUP_PRO_SCHEDULED_ONGOING:
                DialogHelper.showTextPopupWithCancel(activity, pushObject.getMessage(), new ActionDialog.TwoActionListener() {
                    @Override
                    public void onFirstAction() {
                        activity.clearSelection();
                        if (pushObject.getJobId() != -1) {
                            activity.startActivity(JobActivity.Companion.createIntent(activity, pushObject.getJobId(), false, false, false, true));
                        }
                    }

                    @Override
                    public void onSecondAction() {
                        activity.clearSelection();
                    }
                });
                break;
            // Needs no push data; DialogHelper builds the whole dialog.
            case POPUP_RANK_ON_PLAYSTORE:
                DialogHelper.showSubheaderPopup(activity);
                break;
        }
    }

    private static void ignoreCancelledByCustomer(MenuRouter router) {
    }

    /**
     * With a null router the answer is dropped and nothing is sent.
     */
    private static void notifyProArrived(MenuRouter router, PushObject extras) {
        if (router != null) {
            router.updateJobStatus(extras.getJobId(), true);
        }
    }

    private static void notifyProNotArrived(MenuRouter router, PushObject pushObject) {
        if (router != null) {
            router.updateJobStatus(pushObject.getJobId(), false);
        }
    }

    private static void ignoreLate() {
    }

    private static void ignoreLateCancel() {
    }

    /**
     * Clears the selection on the activity that showed the popup, then refreshes the app's current
     * activity only if it is a JobActivity; a null current activity fails the instanceof check and
     * nothing more happens.
     */
    private static void onJobCancelledByPro(BaseActivity2 activity) {
        activity.clearSelection();
        final BaseActivity foregroundActivity = (BaseActivity) ProApp.getInstance().getCurrentActivity();
        if (foregroundActivity instanceof JobActivity) {
            ActivityExit.updateJobScreen(foregroundActivity, false);
        }
    }

    /**
     * The router update and the jump to the future-jobs list are independent: the jump happens
     * only when the popup sits on a JobsListActivity, and it uses a new-task intent.
     */
    private static void onJobPostponed(MenuRouter router, PushObject extras, BaseActivity2 activity) {
        if (router != null) {
            router.updateJobVisibility(extras.getJobId(), true);
        }
        if (activity instanceof JobsListActivity) {
            activity.startActivity(JobsListActivity.createNewTaskIntent(activity, JobsListActivity.JobListType.FUTURE));
        }
    }

    /**
     * Reports that the job should not be visible; a null router makes this a no-op.
     */
    private static void notifyJobNotPostponed(MenuRouter router, PushObject pushObject) {
        if (router != null) {
            router.updateJobVisibility(pushObject.getJobId(), false);
        }
    }

    /**
     * A null or finishing activity shows nothing. The popup and router are read on the calling
     * thread before posting, and runOnUiThread runs at once when already on the UI thread.
     */
    public static void showPopupAsync(BaseActivity2 activity, PushObject pushObject, PopupType popupType) {
        if (activity != null && !activity.isFinishing()) {
            final GenericPopup popup = activity.getSessionManager();
            final MenuRouter router = activity.getMenuRouter();
            activity.runOnUiThread(() -> showPopup(popupType, popup, pushObject, activity, router));
        }
    }

    /**
     * Builds a GenericPopup for the activity when none is passed, and shows it on the calling
     * thread, unlike showPopupAsync.
     */
    public static void showBlockingDialog(final Activity activity, GenericPopup popup) {
        if (popup == null) {
            popup = new GenericPopup(activity);
        }
        GenericPopup.ButtonListener secListener = new GenericPopup.ButtonListener() {
            @Override
            public void onConfirm() {
                // Closing the dialog ends the whole process, so the blocked app can't go on being
                // used.
                System.exit(0);
            }
        };
        GenericPopup.ButtonListener mainListener = new GenericPopup.ButtonListener() {
            @Override
            public void onConfirm() {
                Intent callIntent = null;
                // ACTION_DIAL opens the dialer with the number filled in without placing the call;
                // the process exits right after the dialer is started.
                Uri phoneNumber = Uri.parse("tel:" + "*1234");
                callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(phoneNumber);
                activity.startActivity(callIntent);
                System.exit(0);
            }
        };
        // The lambda below needs an effectively final variable, since the popup parameter may be
        // reassigned above.
        GenericPopup finalPopup = popup;
        final Runnable showPopup = () -> {
            // Can't be dismissed and has no close button, so one of the two exiting buttons must
            // be pressed.
            finalPopup.setTitle("לקוח יקר, האפליקציה נחסמה עקב שימוש חריג. לפרטים נוספים צור קשר עם מוקד השירות.")
                    .setPrimaryText("צור קשר")
                    .setSecondaryText("סגור")
                    .setSecondaryListener(secListener)
                    .setCloseHidden(true)
                    .setCancelable(false)
                    .setPrimaryListener(mainListener).build().show();
        };
        showPopup.run();
    }
}
