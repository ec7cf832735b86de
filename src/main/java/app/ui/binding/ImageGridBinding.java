/*
 * Binds the image_grid layout: a RelativeLayout root with four images, a label text and a nested
 * RelativeLayout. inflate builds the tree and passes it to bind. bind looks each child up by id in
 * a fixed sequence and only constructs the binding once all six have been found. Otherwise it
 * throws an exception naming the first id that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ImageGridBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RelativeLayout overlayLayout;

  private ImageGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBadge,
      @NonNull ImageView imageCenter, @NonNull ImageView imageLeft, @NonNull TextView labelText,
      @NonNull ImageView imageRight, @NonNull RelativeLayout overlayLayout) {
    this.rootView = rootView;
    this.imageBadge = imageBadge;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.labelText = labelText;
    this.imageRight = imageRight;
    this.overlayLayout = overlayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching with a null parent would fail at addView.
    View root = inflater.inflate(ResourceIdsPrimary.image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Search order is leadingImage, centerImage, leftImage, gridLabelText, rightImage, then
      // overlayLayout. With several views missing, only the earliest in this order appears in the
      // exception.
      id = IdRes.leadingImage;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = IdRes.centerImage;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = IdRes.leftImage;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = IdRes.gridLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = IdRes.rightImage;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = IdRes.overlayLayout;
      // The result is cast to RelativeLayout on assignment, so a view with this id but another
      // type throws ClassCastException rather than breaking out.
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout root.
      return new ImageGridBinding((RelativeLayout) rootView, imageBadge, imageCenter, imageLeft,
          labelText, imageRight, overlayLayout);
    }
    // id is the one assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
