/*
 * Binds the frame_text_container layout: a FrameLayout root with a label TextView. The container
 * field is not looked up but set to the root, so only the label lookup can fail. inflate creates
 * the tree and bind fills the fields or throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class FrameTextContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

  private FrameTextContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, without attaching; addView below runs only on
    // request.
    View root = inflater.inflate(ResourceIdsPrimary.frame_text_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Same id as FrameTextBinding's label; the lookup is limited to this rootView's tree.
      id = IdRes.labelText;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root view doubles as the container.
      FrameLayout container = (FrameLayout) rootView;

      // rootView is cast twice to the same type. A non-FrameLayout root makes the container
      // assignment throw ClassCastException before this line is reached.
      return new FrameTextContainerBinding((FrameLayout) rootView, container, label);
    }
    // id can only hold the label id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
