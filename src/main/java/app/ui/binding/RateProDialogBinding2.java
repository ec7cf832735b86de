/*
 * inflate builds the write_review views and passes the root to bind. bind locates each of the
 * seven children by id and returns a binding only when every lookup succeeds. A failed lookup
 * exits the labeled block with id still holding the absent constant, and the method turns it into
 * a NullPointerException carrying that view's resource name. Because the constructor is private,
 * callers can only get instances through these two factories.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.solvilio.user.ui.customViews.customRateProViews.RateProDialogHeader;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Java ViewBinding implementation.

public final class RateProDialogBinding2 implements ViewBinding {
  /**
   * Binds the write_review layout under a LinearLayout root. It holds two texts, a checkbox,
   * two TextInputEditTexts, a RateProDialogHeader and a submit button.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with the dialog-specific subtitle id, whereas titleView uses the plain titleView id.
   */
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final RateProDialogHeader dialogHeader;

  @NonNull
  public final Button submitButton;

  private RateProDialogBinding2(@NonNull LinearLayout rootView, @NonNull TextView subtitleView,
      @NonNull TextView titleView, @NonNull CheckBox checkBox,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText noteInput,
      @NonNull RateProDialogHeader dialogHeader, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.checkBox = checkBox;
    this.nameInput = nameInput;
    this.noteInput = noteInput;
    this.dialogHeader = dialogHeader;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateProDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params. Whether the root joins parent is
    // decided by attachToParent on the next lines.
    View root = inflater.inflate(ResourceIdsPrimary.write_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateProDialogBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order is subtitle, title, checkbox, name, note, header, submit. If the checkbox and
      // the submit button are both absent, the error reports the checkbox.
      id = IdRes.dialogSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = IdRes.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = IdRes.dialogNameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = IdRes.noteInput;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = IdRes.dialogHeader;
      // A view under this id of any class other than RateProDialogHeader fails the implicit cast
      // with ClassCastException before the null check.
      RateProDialogHeader dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = IdRes.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens last, after all seven children have been found.
      return new RateProDialogBinding2((LinearLayout) rootView, subtitleView, titleView, checkBox,
          nameInput, noteInput, dialogHeader, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
