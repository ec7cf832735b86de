/*
 * View binding for a profile card whose root is a MaterialCardView. The card holds an action
 * button, an avatar, two image-and-text lines, three text views, an info layout, rating stars and
 * a score text. inflate() creates the card and passes it to bind(). bind() finds the ten children
 * by ID in a fixed order and breaks to an error path at the first one that is absent. rootCard is
 * not looked up; it is the root itself, so rootCard and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.solvilio.user.ui.customViews.CustomProImage;
import com.solvilio.user.ui.customViews.StarsView;
import com.solvilio.user.ui.customViews.lines.LineImageAndText;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CustomProImage avatarImage;

  @NonNull
  public final LineImageAndText firstLine;

  @NonNull
  public final LineImageAndText secondLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Same object as rootView; this field exposes it publicly, while rootView is reachable only
   * through getRoot().
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final StarsView ratingStars;

  @NonNull
  public final TextView scoreText;

  private ProfileCardBinding(@NonNull MaterialCardView rootView, @NonNull Button actionButton,
      @NonNull CustomProImage avatarImage, @NonNull LineImageAndText firstLine,
      @NonNull LineImageAndText secondLine, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull LinearLayout infoLayout, @NonNull MaterialCardView rootCard,
      @NonNull StarsView ratingStars, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.infoLayout = infoLayout;
    this.rootCard = rootCard;
    this.ratingStars = ratingStars;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached, with parent used only for layout params. It is added through
    // addView when attachToParent is true, and passing true with a null parent fails there.
    View root = inflater.inflate(ResourceIdsPrimary.profileCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes id before searching, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      // Lookups run in the order below. If both avatarImage and detailText are absent, the
      // exception names only avatarImage.
      id = IdRes.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdRes.avatarImage;
      CustomProImage avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = IdRes.firstLine;
      LineImageAndText firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = IdRes.secondLine;
      LineImageAndText secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = IdRes.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = IdRes.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // This cast runs after the first eight lookups. A root of the wrong type throws
      // ClassCastException here only when those eight views were all found; a missing one among
      // them is reported first.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = IdRes.ratingStars;
      StarsView ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = IdRes.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, which gives the same object as rootCard.
      return new ProfileCardBinding((MaterialCardView) rootView, actionButton, avatarImage,
          firstLine, secondLine, titleText, subtitleText, detailText, infoLayout, rootCard,
          ratingStars, scoreText);
    }
    // id still holds the ID of the failed lookup, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
