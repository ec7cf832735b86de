/*
 * Shows popups for error codes and plain messages through DialogHelper.showTwoButtonPopup.
 * showErrorDialog checks that the activity is usable and routes a numeric code to one private
 * builder, and each builder picks its title, message and button strings from ResourceIdsSecondary.
 * showCodeError and showMessage are called directly. The caller's TwoActionListener is passed
 * through unchanged, except in showMessageDialog, which passes null.
 */
package app.util;

import resources.DrawableRes;
import resources.ResourceIdsSecondary;

import app.activity.BaseActivity2;
import app.ui.ActionDialog;

import android.app.Activity;

import com.solvilio.user.utils.DialogHelper;

import java.util.Locale;

public abstract class DialogUtils {

    public static void showErrorDialog(Activity activity, int error, ActionDialog.TwoActionListener cancelListener) {

        // A null, destroyed or finishing activity returns before any dialog is built, since it can
        // no longer host a dialog window.
        if (activity == null || activity.isDestroyed() || activity.isFinishing())
            return;

        // Codes not listed below match no case and show nothing.
        switch (error) {
            case 12:
                showSessionError(activity, cancelListener);
                break;

            case 11:
                showPaymentError(activity, cancelListener);
                break;

            case 71:
                showWarningDialog(activity, cancelListener);
                break;

            case 75:
                showTimeoutError(activity, cancelListener);
                break;

            case 1002:
                showRetryError(activity, cancelListener);
                break;

            case 72:
                showNetworkError(activity, cancelListener);
                break;

            case 1001:
                showServerError(activity, cancelListener);
                break;

            case -99999:
                showUnknownError(activity, cancelListener);
                break;
        }

    }

    /**
     * Unlike showErrorDialog, this path does no activity-state check before showing the popup.
     */
    public static void showMessage(BaseActivity2 activity, String message) {
        showMessageDialog(activity, message);
    }

    private static void showServerError(final Activity c, ActionDialog.TwoActionListener callback) {

        // Like most builders here, it passes null as the second label and -1 where the network and
        // timeout builders pass an icon.
        DialogHelper.showTwoButtonPopup(
                c,
                c.getString(ResourceIdsSecondary.serverErrorTitle),
                c.getString(ResourceIdsSecondary.serverErrorMessage),
                c.getString(ResourceIdsSecondary.closeButton),
                null,
                -1,
                true, true,
                callback
        );
    }

    private static void showRetryError(final Activity c, ActionDialog.TwoActionListener callback) {

        DialogHelper.showTwoButtonPopup(
                c,
                c.getString(ResourceIdsSecondary.retryErrorTitle),
                c.getString(ResourceIdsSecondary.retryErrorMessage),
                c.getString(ResourceIdsSecondary.okButton),
                null,
                -1,
                true, true,
                callback
        );

    }

    private static void showUnknownError(final Activity c, ActionDialog.TwoActionListener callback) {

        // This and showWarningDialog are the only builders that supply a second button label.
        DialogHelper.showTwoButtonPopup(
                c,
                c.getString(ResourceIdsSecondary.unknownErrorTitle),
                c.getString(ResourceIdsSecondary.unknownErrorMessage),
                c.getString(ResourceIdsSecondary.primaryButton),
                c.getString(ResourceIdsSecondary.closeButton),
                -1, true, true,
                callback
        );

    }

    private static void showNetworkError(final Activity c, ActionDialog.TwoActionListener callback) {

        // The network and timeout errors share the connection button text and icon and differ only
        // in title and message.
        DialogHelper.showTwoButtonPopup(
                c,
                c.getString(ResourceIdsSecondary.networkErrorTitle),
                c.getString(ResourceIdsSecondary.networkErrorMessage),
                c.getString(ResourceIdsSecondary.connectionErrorButton),
                null,
                DrawableRes.connectionErrorIcon,
                true, true,
                callback
        );
    }

    private static void showTimeoutError(final Activity c, ActionDialog.TwoActionListener callback) {

        DialogHelper.showTwoButtonPopup(
                c,
                c.getString(ResourceIdsSecondary.timeoutErrorTitle),
                c.getString(ResourceIdsSecondary.timeoutErrorMessage),
                c.getString(ResourceIdsSecondary.connectionErrorButton),
                null,
                DrawableRes.connectionErrorIcon,
                true, true,
                callback
        );

    }

    private static void showMessageDialog( BaseActivity2 c, String message) {

        // Passes null as the listener instead of a caller callback.
        DialogHelper.showTwoButtonPopup(
                c,
                c.getString(ResourceIdsSecondary.messageTitle),
                message,
                c.getString(ResourceIdsSecondary.okButton),
                null,
                -1,
                true, true,
                null
        );
    }

    public static void showCodeError(final Activity c, int error, String message, ActionDialog.TwoActionListener callback) {

        // The code goes on a new line after the message, so message Failed with code 42 gives the
        // message, a line break, then the errorCodeLabel text and 42 in parentheses.
        DialogHelper.showTwoButtonPopup(
                c,
                c.getString(ResourceIdsSecondary.codeErrorTitle),
                String.format(Locale.ENGLISH, "%s \n(%s: %d)", message, c.getString(ResourceIdsSecondary.errorCodeLabel), error),
                c.getString(ResourceIdsSecondary.closeButton),
                null,
                -1,
                true, true,
                callback
        );
    }

    private static void showWarningDialog(final Activity c, ActionDialog.TwoActionListener callback) {

        // The only builder that passes false for both boolean flags.
        DialogHelper.showTwoButtonPopup(
                c,
                c.getString(ResourceIdsSecondary.warningTitle),
                c.getString(ResourceIdsSecondary.warningMessage),
                c.getString(ResourceIdsSecondary.primaryButton),
                c.getString(ResourceIdsSecondary.closeButton),
                -1,
                false, false,
                callback
        );
    }

    private static void showSessionError(final Activity c, ActionDialog.TwoActionListener callback) {

        // Uses the same title, message and button strings as showServerError.
        DialogHelper.showTwoButtonPopup(
                c,
                c.getString(ResourceIdsSecondary.serverErrorTitle),
                c.getString(ResourceIdsSecondary.serverErrorMessage),
                c.getString(ResourceIdsSecondary.closeButton),
                null,
                -1,
                true, true,
                callback
        );

    }

    private static void showPaymentError(final Activity c, ActionDialog.TwoActionListener callback) {

        // Uses its own payment button label rather than the shared close or OK text.
        DialogHelper.showTwoButtonPopup(
                c,
                c.getString(ResourceIdsSecondary.paymentErrorTitle),
                c.getString(ResourceIdsSecondary.paymentErrorMessage),
                c.getString(ResourceIdsSecondary.paymentErrorButton),
                null,
                -1,
                true, true,
                callback
        );

    }
}
