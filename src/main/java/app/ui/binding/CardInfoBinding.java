/*
 * Binds the card_info layout, whose root is a Material card view holding a title, a thumbnail, a
 * nested LinearLayout and three text lines. inflate builds the tree and passes it to bind. bind
 * resolves all six children by id in sequence and only then constructs the binding; a single
 * missing child stops it with an exception that names that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CardInfoBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot can return the card itself, with no cast on the caller's
   * side.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textTertiary;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  private CardInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout detailLayout, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary, @NonNull TextView textTertiary,
      @NonNull ImageView thumbnail, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to parent below, and only on
    // request.
    View root = inflater.inflate(ResourceIdsPrimary.card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Search order is title, detail layout, thumbnail, then the primary, secondary and tertiary
      // texts. The first id not found in this sequence is the one reported.
      id = IdRes.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.cardDetailLayout;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment; a view
      // with this id but another class throws ClassCastException instead of breaking out.
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = IdRes.cardThumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = IdRes.cardPrimaryText;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = IdRes.cardSecondaryText;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = IdRes.cardTertiaryText;
      TextView textTertiary = ViewBindings.findChildViewById(rootView, id);
      if (textTertiary == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a MaterialCardView.
      return new CardInfoBinding((MaterialCardView) rootView, detailLayout, textPrimary,
          textSecondary, textTertiary, thumbnail, titleText);
    }
    // The message is built from the resource name of the id the failing lookup used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
