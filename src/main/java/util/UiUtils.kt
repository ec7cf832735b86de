/*
 * Android helpers for toasts, the soft keyboard and opening system settings for a result. None
 * keeps state; each acts only on the context, view or activity it is given.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.showLongToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/**
 * Shows message as a toast, with value filled into its format placeholder.
 */
fun Context.showMessageWithValue(message: String, value: String) = showToast(String.format(message, value))

/**
 * Focus comes first, since the input method opens for the focused view; SHOW_IMPLICIT lets the
 * system decline.
 */
fun showKeyboardFor(view: View) {
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Any view of the window will do, as only its window token is used.
 */
fun hideKeyboardFrom(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * False once the activity is finishing or destroyed.
 */
fun canShowKeyboard(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

fun openLocationSettings(activity: Activity, requestCode: Int) =
    activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)

/**
 * Opens this app's own details page, named by a package: URI; the outcome returns to
 * onActivityResult with requestCode.
 */
fun openSettingsForResult(activity: Activity, requestCode: Int) = activity.startActivityForResult(
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
    requestCode
)
