/*
 * View binding for a card layout with a RelativeLayout root: a content frame, an image, and a
 * frame found under IdRes.header. The one-argument inflate() forwards with no parent and no
 * attaching. The three-argument inflate() inflates the layout and passes the root to bind().
 * bind() finds the three children or throws with the name of the first missing ID. containerLayout
 * is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final RelativeLayout containerLayout;

  private RelativeCardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ImageView imageView, @NonNull FrameLayout overlayFrame,
      @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.imageView = imageView;
    this.overlayFrame = overlayFrame;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root's
    // layout_* attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below, not by the inflater; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.relativeCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = IdRes.cardImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The overlay frame is looked up under IdRes.header, not under an ID named after the field.
      id = IdRes.header;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // containerLayout needs no lookup: it is the root cast to RelativeLayout, so it and
      // getRoot() are the same view.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      return new RelativeCardBinding((RelativeLayout) rootView, contentFrame, imageView,
          overlayFrame, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
