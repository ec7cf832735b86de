/*
 * Builds and shows the app's modal popups and records analytics about how users answer them. Every
 * show method follows the same pattern: create an ActionDialog, fill a content view with text,
 * wrap the caller's listener so a button tap forwards to it and usually closes the dialog,
 * register a dismiss listener, lock down outside-touch and cancel behaviour, and show only while
 * the host activity is not finishing. The private tracking helpers choose analytics events with
 * instanceof chains on the host activity. The call popup routes through them, and so do the
 * exit-review popup and its dismiss path. The verification popup also reads and writes the
 * profile-blocked flag on the UserProfile singleton so that only one copy is raised at a time.
 */
package com.solvilio.user.utils;

import resources.DrawableRes;

import resources.ResourceIdsSecondary;

import app.util.ActivityExit;

import ui.format.CancelJobType;
import ui.format.CancelReason;

import analytics.AnalyticsTracker;
import analytics.CountdownTimerManager;
import analytics.UserProfile;

import app.models.MenuItem2;
import app.models.MenuItemListener;

import app.popup.FullPopupView;

import app.ui.ActionDialog;
import app.ui.AddressNoticeView;
import app.ui.ButtonBarView;
import app.ui.CancelJobsView;
import app.ui.ConfirmCancelView;
import app.ui.ConfirmView;
import app.ui.DualActionView;
import app.ui.LabeledButtonView;
import app.ui.MessageActionView;
import app.ui.MessageCardView;
import app.ui.MessageHeaderView;
import app.ui.PaymentMethodsView;
import app.ui.QuadActionView;
import app.ui.SingleActionView;
import app.ui.SingleButtonView;
import app.ui.SwappedButtonView;
import app.ui.TwoButtonView;

import app.activity.BaseActivity2;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;

import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.creditManagerScreen.CreditManagerActivity;
import com.solvilio.user.ui.screens.jobScreen.JobActivity;
import com.solvilio.user.ui.screens.jobsListScreen.JobsListActivity;
import com.solvilio.user.ui.screens.pastJobScreen.PastJobActivity;
import com.solvilio.user.ui.screens.paymentScreen.PaymentActivity;
import com.solvilio.user.ui.screens.proProfileScreen.ProProfileActivity;
import com.solvilio.user.ui.screens.rateProScreen.RateProActivity;
import com.solvilio.user.ui.screens.searchOptionsScreen.SearchOptionsActivity;
import com.solvilio.user.ui.screens.searchSummaryScreen.SearchSummaryActivity;
import com.solvilio.user.ui.screens.splashScreen.SplashActivity;
import com.solvilio.user.ui.screens.verificationScreen.VerificationActivity;
import com.solvilio.user.utils.listeners.DataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares only static members; being abstract, it cannot be instantiated itself, and callers use
 * it purely as a namespace of popup builders.
 */
public abstract class DialogHelper {

    /**
     * Asks whether to call a business. Confirming records a tap event and dials callNumber;
     * declining records a cancel. The fromSideMenu flag decides which analytics family is used for
     * the view and call events: side-menu events, or the per-screen events chosen by the
     * activity's type.
     */
    public static void showCallPopup(final Activity activity, final String businessName, final String callNumber, final boolean fromSideMenu) {

        final ActionDialog dialog = new ActionDialog(activity);

        FullPopupView view = new FullPopupView(activity);

        // The title is the formatted call_pro_title string with businessName substituted and a
        // literal "?" appended, for example "Call Acme?" if the resource formats to "Call Acme".
        // The first bind argument is left as an empty string and no trailing extra is passed.
        view.bind("", activity.getString(ResourceIdsSecondary.call_pro_title, businessName) + "?", activity.getString(ResourceIdsSecondary.call_button), activity.getString(ResourceIdsSecondary.cancel_button), androidx.core.content.ContextCompat.getDrawable(activity, DrawableRes.call_popup_icon), null);

        view.setListener(new ActionDialog.TwoActionListener() {

            @Override
            public void onFirstAction() {
                // Side-menu calls skip the per-screen instanceof lookup and always send the
                // SIDE_MENU_POPUP_CALL business event; other calls go through trackApproveCall,
                // which may send nothing for screens it does not list.
                if (!fromSideMenu) {
                    trackApprovePopupEvent(activity, businessName, callNumber);
                } else {
                    trackCallPopupEvent(businessName, callNumber);
                }
                // The phone call is started before the dialog is dismissed, so the tap event and
                // the dial intent both happen while the popup is still on screen.
                ActivityExit.callPhone(activity, callNumber);
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
                trackCancelPopupEvent(activity);
                dialog.dismiss();
            }
        });

        dialog.addContent(view);

        // Closing through the dismiss listener is recorded as an exit, which trackExitPopup maps
        // to a screen-specific exit event or falls back to the cancel event.
        dialog.setDismissListener(dialog1 -> {
            trackExitPopup(activity);
            dialog.dismiss();
        });

        // Touching outside does not close the popup, but it stays cancelable, unlike most popups
        // here.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(true);

        // Showing a window for an activity that is already finishing can fail, so nothing is shown
        // or tracked in that case.
        if (!activity.isFinishing()) {
            dialog.show();
            // The view event is sent only after show(), so a skipped popup never records a view.
            if (!fromSideMenu) {
                trackPopupView(activity, businessName, callNumber);
            } else {
                trackSideMenuView(businessName, callNumber);
            }
        }
    }

    /**
     * Lets the user pick a cancellation reason of the given type. Returns the shown dialog so the
     * caller can close it, or null when the activity is finishing and nothing was shown.
     */
    public static ActionDialog showOptionsPopup(BaseActivity2 activity, CancelJobType type, final DataListener listener) {

        final ActionDialog dialog = new ActionDialog(activity);

        CancelJobsView view = new CancelJobsView(activity);

        // A selected reason closes the dialog first and then hands the CancelReason to
        // onDataLoaded. Cancelling reports onDataError first and then closes, so the caller sees
        // cancel as an error result.
        view.bind(type, new CancelJobsView.CancelJobViewListener() {
            @Override
            public void onJobSelected(CancelReason item) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDataLoaded(item);
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onDataError();
                }
                dialog.dismiss();
            }
        });

        dialog.addContent(view);

        dialog.setDismissListener(dialog1 -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(false);

        // Not cancelable and not closable by outside touch, so the view's selection or cancel
        // callback is the intended way out.
        dialog.setCancelable(false);

        if (!activity.isFinishing()) {
            dialog.show();
            return dialog;
        }

        // Callers must handle this null return before calling anything on the result.
        return null;
    }

    /**
     * Shows a list of payment-method menu items and reports the tapped item to the callback, then
     * closes. A null callback still lets the tap close the dialog.
     */
    public static void showJobListDialog(BaseActivity2 activity, List<MenuItem2> menuItems, final JobActivity.PaymentMethodCallback callback) {

        final ActionDialog dialog = new ActionDialog(activity);

        PaymentMethodsView view = new PaymentMethodsView(activity);

        // The view gets its own ArrayList copy, so later changes to the caller's list do not reach
        // the view; a null menuItems list makes the ArrayList constructor throw.
        view.bind(new ArrayList<MenuItem2>(menuItems), (MenuItemListener) (item) -> {
            if (callback != null) {
                callback.onPaymentMethodSelected(item);
            }
            dialog.dismiss();
        });

        dialog.addContent(view);

        dialog.setDismissListener(dialog1 -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Single-button acknowledgement popup that forwards the button tap to the caller as
     * onFirstAction and then closes.
     */
    public static void showSimplePopup(Activity activity, final ActionDialog.TwoActionListener listener) {

        final ActionDialog dialog = new ActionDialog(activity);

        SingleButtonView view = new SingleButtonView(activity);

        dialog.addContent(view);

        // Only the first action is forwarded; the second action is left empty.
        view.setListener(new ActionDialog.TwoActionListener() {

            @Override
            public void onFirstAction() {
                if (listener != null) {
                    listener.onFirstAction();
                }
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
            }
        });

        // The dismiss listener also calls onFirstAction, so a close that goes through it is
        // reported to the caller the same way as the button.
        dialog.setDismissListener((d) -> {
            if (listener != null) {
                listener.onFirstAction();
            }
            d.dismiss();
        });

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Credit-manager confirmation built on showConfirmPopup: first button is the delete label and
     * second is cancel, so the listener's onFirstAction means delete and onSecondAction means
     * cancel or close.
     */
    public static void showCreditManagerConfirm(CreditManagerActivity activity, final ActionDialog.TwoActionListener listener) {
        showConfirmPopup(activity, activity.getString(ResourceIdsSecondary.clear_field), activity.getString(ResourceIdsSecondary.clear_field_lbl_1), activity.getString(ResourceIdsSecondary.delete), activity.getString(ResourceIdsSecondary.cancel_button), listener);
    }

    /**
     * General two-button popup with a header. cancelable controls the system cancel behaviour;
     * dismissOnClick decides whether either button also closes the dialog. The dialog is always
     * returned so callers that pass dismissOnClick false can close it themselves.
     */
    public static ActionDialog showTwoButtonPopup(Activity activity, final String title, final String text, final String firstButton, final String secondButton, final int headerDrawable, boolean cancelable, boolean dismissOnClick, final ActionDialog.TwoActionListener listener) {

        final ActionDialog dialog = new ActionDialog(activity);

        MessageHeaderView view = new MessageHeaderView(activity);

        view.setTexts(title, text, firstButton, secondButton);

        // A headerDrawable of 0 (or any non-positive value) leaves the view's default header
        // untouched; only a positive resource id replaces it.
        if (headerDrawable > 0) {
            view.setViewHeaderDraweable(headerDrawable);
        }

        view.setListener(new MessageHeaderView.HeaderActionListener() {

            @Override
            public void onFirstAction() {
                if (listener != null) {
                    listener.onFirstAction();
                }
                // With dismissOnClick false the popup stays up after the callback, so the caller
                // must dismiss the returned dialog.
                if (dismissOnClick) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSecondAction() {
                if (listener != null) {
                    listener.onSecondAction();
                }
                if (dismissOnClick) {
                    dialog.dismiss();
                }
            }
        });

        dialog.addContent(view);

        // The dialog's own action button is hidden because the header view supplies both buttons.
        dialog.hideActionButton();

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(cancelable);

        if (!activity.isFinishing()) {
            dialog.show();
        }

        // Returned even when the activity was finishing and show() was skipped, so the caller may
        // hold a dialog that was never displayed.
        return dialog;
    }

    /**
     * Confirm/cancel popup where only confirm is forwarded to the listener; cancel just closes.
     */
    public static void showOkPopup(Activity activity, final ActionDialog.TwoActionListener listener) {

        final ActionDialog dialog = new ActionDialog(activity);

        ConfirmCancelView view = new ConfirmCancelView(activity);

        dialog.addContent(view);

        view.setListener(new ActionDialog.TwoActionListener() {

            @Override
            public void onFirstAction() {
                if (listener != null) {
                    listener.onFirstAction();
                }
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
                dialog.dismiss();
            }
        });

        // Closing through the dismiss listener only dismisses and reports nothing to the caller.
        dialog.setDismissListener(Dialog::dismiss);

        // The outside-touch and cancel settings are applied only on the path that shows the
        // dialog.
        if (!activity.isFinishing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Asks whether to leave an unfinished review. The first button is tracked as a cancel, the
     * second as an approve, and each is forwarded to the matching listener method before the
     * dialog closes.
     */
    public static void showExitReviewPopup(final RateProActivity activity, final ActionDialog.TwoActionListener listener) {

        final ActionDialog dialog = new ActionDialog(activity);

        SwappedButtonView view = new SwappedButtonView(activity);

        dialog.addContent(view);

        view.setListener(new ActionDialog.TwoActionListener() {

            @Override
            public void onFirstAction() {
                trackCancelPopupEvent(activity);
                if (listener != null) {
                    listener.onFirstAction();
                }
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
                // Null business name and number are passed because, for a rating screen, the only
                // matching branch records a button click and never reads them.
                trackApprovePopupEvent(activity, null, null);
                if (listener != null) {
                    listener.onSecondAction();
                }
                dialog.dismiss();
            }
        });

        // A close through the dismiss listener is treated like the second button: the approve
        // event is recorded and onSecondAction is called.
        dialog.setDismissListener(dialog1 -> {
            trackApproveCall(activity, null, null);
            if (listener != null) {
                listener.onSecondAction();
            }
            dialog.dismiss();
        });

        if (!activity.isFinishing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            // The screen-view event fires only when the popup is actually shown.
            AnalyticsTracker.trackScreenView("ExitReview", "Exit review popup");
        }
    }

    /**
     * Package-visible wrapper so other code can record a side-menu call through the same private
     * helper.
     */
    static void trackCallPopupEvent(String businessName, String callNumber) {
        trackSideMenuCall(businessName, callNumber);
    }

    /**
     * Package-visible wrapper around the screen-specific cancel tracking.
     */
    static void trackCancelPopupEvent(Activity activity) {
        trackCancelPopup(activity);
    }

    /**
     * Package-visible wrapper around the screen-specific approve tracking; the name and number are
     * only read by branches that send business info.
     */
    static void trackApprovePopupEvent(Activity activity, String businessName, String callNumber) {
        trackApproveCall(activity, businessName, callNumber);
    }

    /**
     * Titled two-button confirmation. Either button forwards to the listener and closes; the
     * dialog is cancelable but ignores outside touches.
     */
    public static void showConfirmPopup(Activity activity, final String title, final String text, final String firstButton, final String secondButton, final ActionDialog.TwoActionListener listener) {

        final ActionDialog dialog = new ActionDialog(activity);

        MessageHeaderView view = new MessageHeaderView(activity);

        view.setTexts(title, text, firstButton, secondButton);

        view.setListener(new MessageHeaderView.HeaderActionListener() {

            @Override
            public void onFirstAction() {
                if (listener != null) {
                    listener.onFirstAction();
                }
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
                if (listener != null) {
                    listener.onSecondAction();
                }
                dialog.dismiss();
            }
        });

        dialog.addContent(view);

        // Any close through the dismiss listener is reported as onSecondAction, so callers should
        // treat the second action as both the negative button and a plain close.
        dialog.setDismissListener(dialog1 -> {
            if (listener != null) {
                listener.onSecondAction();
            }
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(true);

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows a single message with a labeled button; only the first action reaches the listener,
     * and the second just closes.
     */
    public static void showTextPopup(BaseActivity2 activity, String text, final ActionDialog.TwoActionListener listener) {

        final ActionDialog dialog = new ActionDialog(activity);

        LabeledButtonView view = new LabeledButtonView(activity);

        view.setView(text);

        dialog.addContent(view);

        view.setListener(new ActionDialog.TwoActionListener() {

            @Override
            public void onFirstAction() {
                if (listener != null) {
                    listener.onFirstAction();
                }
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
                dialog.dismiss();
            }
        });

        dialog.setDismissListener(Dialog::dismiss);

        if (!activity.isFinishing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Message popup with confirm and cancel. Cancel, and any close through the dismiss listener,
     * both call onSecondAction.
     */
    public static void showTextPopupWithCancel(BaseActivity2 activity, String text, final ActionDialog.TwoActionListener listener) {

        final ActionDialog dialog = new ActionDialog(activity);

        MessageActionView view = new MessageActionView(activity);

        view.setView(text);

        dialog.addContent(view);

        view.setListener(new ActionDialog.TwoActionListener() {

            @Override
            public void onFirstAction() {
                if (listener != null) {
                    listener.onFirstAction();
                }
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
                if (listener != null) {
                    listener.onSecondAction();
                }
                dialog.dismiss();
            }
        });

        dialog.setDismissListener(dialog1 -> {
            if (listener != null) {
                listener.onSecondAction();
            }
            dialog.dismiss();
        });

        if (!activity.isFinishing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Raises a blocking popup that sends the user to verification, shown over whatever activity
     * the app reports as current. The UserProfile blocked flag keeps a second copy from being
     * raised while one is up.
     */
    public static void showVerificationRequiredPopup() {

        // A true flag means a verification popup is already showing, so repeated calls return
        // here.
        if (UserProfile.getInstance().isProfileBlocked()) {
            return;
        }

        // The host comes from the app singleton rather than a parameter, so this can be called
        // from code without an activity reference.
        final Activity activity = ProApp.getInstance().getCurrentActivity();

        // Skips a missing, finishing or destroyed activity and the splash screen, so the popup
        // only appears on a live, non-splash screen.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && !(activity instanceof SplashActivity)) {

            final ActionDialog dialog = new ActionDialog(activity);

            MessageHeaderView view = new MessageHeaderView(activity);

            // A null second label is passed, making this a one-button prompt.
            view.setTexts(activity.getString(ResourceIdsSecondary.verification_required_title), activity.getString(ResourceIdsSecondary.verification_required_message), activity.getString(ResourceIdsSecondary.verify_lbl_v_1), null);

            view.setListener(new MessageHeaderView.HeaderActionListener() {
                @Override
                public void onFirstAction() {
                    // The dialog is closed before the verification screen starts and the current
                    // activity finishes; the flag is cleared last so a later call can raise the
                    // popup again.
                    dialog.dismiss();
                    activity.startActivity(VerificationActivity.Companion.newIntent(activity, false));
                    activity.finish();
                    UserProfile.getInstance().setProfileBlocked(false);
                }

                @Override
                public void onSecondAction() {
                }
            });

            dialog.addContent(view);

            // The empty dismiss listener replaces any default handling, so a close does nothing
            // beyond closing.
            dialog.setDismissListener((d) -> {
            });

            dialog.setCanceledOnTouchOutside(false);

            dialog.setCancelable(false);

            dialog.hideActionButton();

            // The blocked flag is set only after a successful show, so a skipped popup does not
            // block later attempts.
            if (!activity.isFinishing()) {
                dialog.show();
                UserProfile.getInstance().setProfileBlocked(true);
            }
        }
    }

    /**
     * Confirmation whose message is a SpannableString, so styled or clickable text can be shown;
     * close and the second button both report onSecondAction.
     */
    public static void showSpannablePopup(final Activity activity, SpannableString text, final ActionDialog.TwoActionListener listener) {
        final ActionDialog dialog = new ActionDialog(activity);
        ConfirmView view = new ConfirmView(activity, null);
        view.setView(text);
        view.setListener(new MessageHeaderView.HeaderActionListener() {
            @Override
            public void onFirstAction() {
                if (listener != null) {
                    listener.onFirstAction();
                }
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
                if (listener != null) {
                    listener.onSecondAction();
                }
                dialog.dismiss();
            }
        });
        dialog.addContent(view);
        dialog.setDismissListener(dialog1 -> {
            if (listener != null) {
                listener.onSecondAction();
            }
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Two-button popup that returns the dialog. The first button only forwards to the listener and
     * leaves the dialog open, so the caller must close it through the returned reference; the
     * second button and the dismiss listener report onSecondAction and close.
     */
    public static ActionDialog showTwoButtonPopupReturn(Activity activity, final String title, final String text, final String firstButton, final String secondButton, final ActionDialog.TwoActionListener listener) {

        final ActionDialog dialog = new ActionDialog(activity);

        MessageHeaderView view = new MessageHeaderView(activity);

        view.setTexts(title, text, firstButton, secondButton);

        view.setListener(new MessageHeaderView.HeaderActionListener() {

            @Override
            public void onFirstAction() {
                if (listener != null) {
                    listener.onFirstAction();
                }
            }

            @Override
            public void onSecondAction() {
                if (listener != null) {
                    listener.onSecondAction();
                }
                dialog.dismiss();
            }
        });

        dialog.addContent(view);

        dialog.setDismissListener(dialog1 -> {
            if (listener != null) {
                listener.onSecondAction();
            }
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(true);

        if (!activity.isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Address notice for the search summary screen with two actions forwarded to the listener.
     */
    public static void showSearchSummaryPopup(final SearchSummaryActivity activity, String title, String text, final ActionDialog.TwoActionListener listener) {

        final ActionDialog dialog = new ActionDialog(activity);

        AddressNoticeView view = new AddressNoticeView(activity);

        view.showNotice(title, text);

        view.setListener(new ActionDialog.TwoActionListener() {

            @Override
            public void onFirstAction() {
                // The dismiss call sits inside the null check, so the dialog closes on a button
                // only when a listener was supplied.
                if (listener != null) {
                    listener.onFirstAction();
                    dialog.dismiss();
                }
            }

            @Override
            public void onSecondAction() {
                if (listener != null) {
                    listener.onSecondAction();
                    dialog.dismiss();
                }
            }
        });

        dialog.setDismissListener(dialog1 -> dialog.dismiss());

        dialog.addContent(view);

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Three-action popup with a push subheader. The first action opens the store rating page; the
     * others just close. The footer is hidden because the view carries its own actions.
     */
    public static void showSubheaderPopup(final BaseActivity2 activity) {
        final ActionDialog dialog = new ActionDialog(activity);
        QuadActionView view = new QuadActionView(activity);
        view.setPushTextAsSubheader(activity.getString(ResourceIdsSecondary.push_subheader));
        dialog.addContent(view);
        dialog.hideFooter();
        view.setListener(new ActionDialog.ThreeActionListener() {
            @Override
            public void onFirstAction() {
                ActivityExit.openStoreRating(activity);
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
                dialog.dismiss();
            }

            @Override
            public void onThirdAction() {
                dialog.dismiss();
            }
        });
        // When the dismiss listener runs, it finishes the host activity as well as dismissing.
        dialog.setDismissListener(dialog1 -> finishAndDismiss(activity, dialog1));
        if (!activity.isFinishing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Tells the user their review was published; the first button forwards to the listener and
     * both buttons record their own click event before closing.
     */
    public static void showReviewPublishedPopup(final BaseActivity2 activity, final ActionDialog.TwoActionListener listener) {
        final ActionDialog dialog = new ActionDialog(activity);
        DualActionView view = new DualActionView(activity);
        dialog.addContent(view);
        view.setListener(new ActionDialog.TwoActionListener() {
            @Override
            public void onFirstAction() {
                AnalyticsTracker.trackButtonClick("Go To Review Published", "GoToReviewPublished");
                if (listener != null) {
                    listener.onFirstAction();
                }
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
                AnalyticsTracker.trackButtonClick("Close Review Published", "CloseReviewPublished");
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(Dialog::dismiss);
        if (!activity.isFinishing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            AnalyticsTracker.trackScreenView("ReviewPublished", "Review Published");
        }
    }

    /**
     * Thank-you popup on the rating screen whose single button records a click, finishes the
     * activity and then closes the dialog.
     */
    public static void showThanksForReviewPopup(final RateProActivity activity) {
        final ActionDialog dialog = new ActionDialog(activity);
        SingleActionView view = new SingleActionView(activity);
        dialog.addContent(view);
        view.setListener(new ActionDialog.TwoActionListener() {
            @Override
            public void onFirstAction() {
                AnalyticsTracker.trackButtonClick("Close Thanks", "CloseThanks");
                activity.finish();
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
            }
        });
        // A close through the dismiss listener also finishes the rating screen, so the activity is
        // not left behind.
        dialog.setDismissListener(dialog1 -> finishRateProAndDismiss(activity, dialog, dialog1));
        if (!activity.isFinishing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            AnalyticsTracker.trackScreenView("ThanksForTheReview", "Thanks For The Review");
        }
    }

    /**
     * Store-rating prompt on the rating screen. Each of the three actions records its own click
     * event, finishes the activity and closes; only the first also opens the store rating page.
     */
    public static void showRateUsPopup(final RateProActivity activity) {
        final ActionDialog dialog = new ActionDialog(activity);
        QuadActionView view = new QuadActionView(activity);
        dialog.addContent(view);
        dialog.hideFooter();
        view.setListener(new ActionDialog.ThreeActionListener() {
            @Override
            public void onFirstAction() {
                AnalyticsTracker.trackButtonClick("Rate Us At Store", "RateUsAtStore");
                ActivityExit.openStoreRating(activity);
                activity.finish();
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
                AnalyticsTracker.trackButtonClick("Not Now Rate Us", "NotNowRateUs");
                activity.finish();
                dialog.dismiss();
            }

            @Override
            public void onThirdAction() {
                AnalyticsTracker.trackButtonClick("Close Rate Us", "CloseRateUs");
                activity.finish();
                dialog.dismiss();
            }
        });
        // A close through the dismiss listener is recorded as the close-button event before
        // finishing.
        dialog.setDismissListener(dialog1 -> trackCloseRateUsAndFinish(activity, dialog1));
        if (!activity.isFinishing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            AnalyticsTracker.trackScreenView("RateUs", "Rate Us");
        }
    }

    /**
     * Records the close event, finishes the rating screen, then dismisses the dialog passed in by
     * the dismiss listener.
     */
    private static void trackCloseRateUsAndFinish(RateProActivity activity, ActionDialog dialog1) {
        AnalyticsTracker.trackButtonClick("Close Rate Us", "CloseRateUs");
        activity.finish();
        dialog1.dismiss();
    }

    /**
     * Icon card popup with custom texts and icon resource. Both buttons forward and close, close
     * reports onSecondAction, and the dialog is returned even when not shown.
     */
    public static ActionDialog showIconPopup(final Activity activity, String title, String message, String okButton, String cancelButton, int iconId, final ActionDialog.TwoActionListener listener) {
        final ActionDialog dialog = new ActionDialog(activity);
        MessageCardView view = new MessageCardView(activity, null);
        view.bind(title, message, okButton, cancelButton, iconId);
        view.setListener(new ActionDialog.TwoActionListener() {
            @Override
            public void onFirstAction() {
                if (listener != null) {
                    listener.onFirstAction();
                }
                dialog.dismiss();
            }

            @Override
            public void onSecondAction() {
                if (listener != null) {
                    listener.onSecondAction();
                }
                dialog.dismiss();
            }
        });
        dialog.addContent(view);
        dialog.setDismissListener(dialog1 -> {
            if (listener != null) {
                listener.onSecondAction();
            }
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        if (!activity.isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Payment-screen popup with two forwarded actions. No dismiss listener is set, and a button
     * closes the dialog only when a listener is present.
     */
    public static void showPaymentPopup(PaymentActivity activity, final ActionDialog.TwoActionListener listener) {
        final ActionDialog dialog = new ActionDialog(activity);
        ButtonBarView view = new ButtonBarView(activity);
        view.setListener(new ActionDialog.TwoActionListener() {
            @Override
            public void onFirstAction() {
                if (listener != null) {
                    listener.onFirstAction();
                    dialog.dismiss();
                }
            }

            @Override
            public void onSecondAction() {
                if (listener != null) {
                    listener.onSecondAction();
                    dialog.dismiss();
                }
            }
        });
        dialog.addContent(view);
        dialog.hideActionButton();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Two-button info popup. The first action is forwarded but leaves the dialog open; only the
     * second action closes it.
     */
    public static void showInfoPopup(BaseActivity2 activity, final ActionDialog.TwoActionListener listener) {

        final ActionDialog dialog = new ActionDialog(activity);

        TwoButtonView view = new TwoButtonView(activity);

        dialog.addContent(view);

        view.setListener(new ActionDialog.TwoActionListener() {

            @Override
            public void onFirstAction() {
                if (listener != null) {
                    listener.onFirstAction();
                }
            }

            @Override
            public void onSecondAction() {
                if (listener != null) {
                    listener.onSecondAction();
                }
                dialog.dismiss();
            }
        });

        dialog.hideActionButton();

        if (!activity.isFinishing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Chooses approve-call analytics by host screen type. The first matching instanceof branch
     * wins, so if one screen type extends another, the earlier branch takes precedence; screens
     * not listed send nothing.
     */
    private static void trackApproveCall(Activity activity, String businessName, String callNumber) {
        if (activity instanceof CategoriesActivity) {
            AnalyticsTracker.trackButtonClick("CategoriesScreen_phone_popup_call", "phone_popup_call");
        } else if (activity instanceof SearchOptionsActivity) {
            // Besides the click event, TagManagerHelper is asked to increment the click-to-call
            // event for this screen before the business info is sent.
            TagManagerHelper.incrementEventOnSharedPrefrences(activity, TagManagerHelper.ClickToCallEvent.CLICK_2_CALL_INDEX);
            AnalyticsTracker.trackButtonClick("Approve Category Call Pro", "ApproveCategoryCallPro");
            AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.INDEX_POPUP_CALL);
        } else if (activity instanceof ProProfileActivity) {
            TagManagerHelper.incrementEventOnSharedPrefrences(activity, TagManagerHelper.ClickToCallEvent.CLICK_2_CALL_PROFILE);
            AnalyticsTracker.trackButtonClick("Approve Profile Call Pro", "ApproveProfileCallPro");
            AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.PRO_PROFILE_POPUP_CALL);
        } else if (activity instanceof RateProActivity) {
            AnalyticsTracker.trackButtonClick("Continue Reviewing", "ContinueReviewing ");
        } else if (activity instanceof PastJobActivity) {
            AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.PASSED_JOB_POPUP_CALL);
        } else if (activity instanceof JobActivity) {
            AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.FUTURE_JOB_POPUP_CALL);
        } else if (activity instanceof JobsListActivity) {
            AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.JOBLIST_POPUP_CALL);
        }
    }

    /**
     * Records a cancel click for the four listed screens; any other host records nothing.
     */
    private static void trackCancelPopup(Activity activity) {
        if (activity instanceof CategoriesActivity) {
            AnalyticsTracker.trackButtonClick("CategoriesScreen_phone_popup_cancel", "phone_popup_cancel");
        } else if (activity instanceof SearchOptionsActivity) {
            AnalyticsTracker.trackButtonClick("Cancel Category Call Pro", "CancelCategoryCallPro");
        } else if (activity instanceof ProProfileActivity) {
            AnalyticsTracker.trackButtonClick("Cancel Profile Call Pro", "CancelProfileCallPro");
        } else if (activity instanceof RateProActivity) {
            AnalyticsTracker.trackButtonClick("Cancel Review", "CancelReview ");
        }
    }

    /**
     * Only the search-options and profile screens have exit events; every other host falls back to
     * trackCancelPopup, so an exit there counts as a cancel or records nothing.
     */
    private static void trackExitPopup(Activity activity) {
        if (activity instanceof SearchOptionsActivity) {
            AnalyticsTracker.trackButtonClick("Exit Category Call Pro", "ExitCategoryCallPro");
        } else if (activity instanceof ProProfileActivity) {
            AnalyticsTracker.trackButtonClick("Exit Profile Call Pro", "ExitProfileCallPro");
        } else {
            trackCancelPopup(activity);
        }
    }

    /**
     * Records that the call popup was viewed, by screen type; category and profile screens also
     * send a screen view, while the job screens send business info only.
     */
    private static void trackPopupView(Activity activity, String businessName, String callNumber) {
        if (activity instanceof SearchOptionsActivity) {
            AnalyticsTracker.trackScreenView("PopupCategoryCallPro", "Popup Category Call Pro");
            AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.INDEX_VIEW_SCREEN);
        } else if (activity instanceof ProProfileActivity) {
            AnalyticsTracker.trackScreenView("PopupProfileCallPro", "Popup Profile Call Pro");
            AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.PRO_PROFILE_VIEW_SCREEN);
        } else if (activity instanceof PastJobActivity) {
            AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.PASSED_JOB_VIEW_SCREEN);
        } else if (activity instanceof JobActivity) {
            AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.FUTURE_JOB_VIEW_SCREEN);
        } else if (activity instanceof JobsListActivity) {
            AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.JOBLIST_VIEW_SCREEN);
        }
    }

    /**
     * Sends the side-menu call event with the business name and number.
     */
    private static void trackSideMenuCall(String businessName, String callNumber) {
        AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.SIDE_MENU_POPUP_CALL);
    }

    /**
     * Sends the side-menu view event with the business name and number.
     */
    private static void trackSideMenuView(String businessName, String callNumber) {
        AnalyticsTracker.sendBusinessInfo(businessName, callNumber, AnalyticsTracker.CallPopupEvent.SIDE_MENU_VIEW_SCREEN);

    }

    /**
     * Dismisses first, then signs out, so the popup is gone before sign-out runs.
     */
    private static void dismissAndSignOut(final Activity activity, ActionDialog dialog) {
        dialog.dismiss();
        ActivityExit.signOut(activity);
    }

    /**
     * Forces sign-out: the popup is neither cancelable nor closable by outside touch, and both its
     * button and its dismiss listener end in ActivityExit.signOut.
     */
    public static void showSignOutPopup(final Activity activity) {

        // Running countdown timers are cancelled before the popup is built so none of them fire
        // while the user is being signed out.
        CountdownTimerManager.getInstance().cancelTimers();

        final ActionDialog dialog = new ActionDialog(activity);

        SingleButtonView view = new SingleButtonView(activity);

        dialog.addContent(view);

        view.setListener(new ActionDialog.TwoActionListener() {

            @Override
            public void onFirstAction() {
                // The button signs out without dismissing the dialog itself.
                ActivityExit.signOut(activity);
            }

            @Override
            public void onSecondAction() {
            }
        });

        // A close through the dismiss listener also signs out, so there is no path that leaves the
        // user signed in.
        dialog.setDismissListener(dialog1 -> dismissAndSignOut(activity, dialog1));

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Finishes the host activity first, then dismisses the given dialog.
     */
    private static void finishAndDismiss(BaseActivity2 activity, ActionDialog dialog) {
        activity.finish();
        dialog.dismiss();
    }

    /**
     * Finishes the rating screen, then dismisses the dialog given as the second argument.
     */
    private static void finishRateProAndDismiss(RateProActivity activity, ActionDialog dialog, ActionDialog dialog2) {
        activity.finish();
        dialog.dismiss();
    }
}
