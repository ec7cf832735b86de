/*
 * Binds the card_media layout: a FrameLayout root holding a nested Material card, a content
 * layout, three images and two texts. inflate builds the tree and passes it to bind. bind resolves
 * the children in order and throws, naming the first id not found. The overlay field is not looked
 * up at all: it is the root itself, so the binding exposes one FrameLayout under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class CardMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private CardMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView badge, @NonNull MaterialCardView card,
      @NonNull LinearLayout contentLayout, @NonNull ImageView image,
      @NonNull FrameLayout overlay, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.card = card;
    this.contentLayout = contentLayout;
    this.image = image;
    this.overlay = overlay;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attachment is done separately and needs a non-null parent
    // when requested.
    View root = inflater.inflate(ResourceIdsPrimary.card_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run avatar, card, content layout, image and badge, then the title and subtitle
      // after overlay is set. A missing view stops the search at the first gap in that sequence.
      id = IdRes.leadingImage;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = IdRes.mediaCard;
      // The card is a child of the root, not the root; the result is cast to MaterialCardView on
      // assignment.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = IdRes.mediaContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.iconImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdRes.badgeImage;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root view doubles as the overlay.
      FrameLayout overlay = (FrameLayout) rootView;

      id = IdRes.mediaTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.mediaSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Both the first argument and overlay are the same cast of rootView. A root that is not a
      // FrameLayout therefore throws ClassCastException before the title lookups run.
      return new CardMediaBinding((FrameLayout) rootView, avatar, badge, card, contentLayout,
          image, overlay, subtitleText, titleText);
    }
    // Only a break reaches here; the overlay cast never sets id, so id always names a child
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
