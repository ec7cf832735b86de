/*
 * View binding for a profile layout with a linear root: three text views, two inner rows, a frame
 * and a CustomProImage avatar. inflate() creates the layout without attaching it and passes it to
 * bind(). bind() looks up the seven children by ID in a fixed order. Each lookup stores its ID
 * first, so the first one not found is named in the thrown NullPointerException. When all seven
 * are found, the root is cast to LinearLayout and every reference goes into a public final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvilio.user.ui.customViews.CustomProImage;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CustomProImage avatarImage;

  private LinearProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull FrameLayout frame,
      @NonNull CustomProImage avatarImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.frame = frame;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.linearProfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearProfileBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and goes to the error path, with id set to the
    // last ID tried.
    missingId: {
      // Lookup order decides which ID is reported. If both the value text and the first row are
      // missing, only profileValue is named.
      id = IdRes.profileTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.profileSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.profileValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = IdRes.profileFirstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = IdRes.profileSecondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = IdRes.profileFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = IdRes.profileImage;
      CustomProImage avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once all seven children were found.
      return new LinearProfileBinding((LinearLayout) rootView, titleText, subtitleText, valueText,
          firstRow, secondRow, frame, avatarImage);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
