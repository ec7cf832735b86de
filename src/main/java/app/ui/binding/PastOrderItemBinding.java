/*
 * Binds a FrameLayout root whose child under the itemView id is a PastOrderListItem. There is no
 * inflate method here; callers pass an existing view to bind. bind returns the binding, or throws
 * a NullPointerException with the resource name of itemView if that child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solvilio.user.ui.customViews.customJobListViews.PastOrderListItem;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Java ViewBinding implementation.

public final class PastOrderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PastOrderListItem orderItem;

  private PastOrderItemBinding(@NonNull FrameLayout rootView,
      @NonNull PastOrderListItem orderItem) {
    this.rootView = rootView;
    this.orderItem = orderItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastOrderItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = IdRes.itemView;
      // A child with this id that is not a PastOrderListItem fails here with ClassCastException
      // rather than the missing-view error.
      PastOrderListItem orderItem = ViewBindings.findChildViewById(rootView, id);
      if (orderItem == null) {
        break missingId;
      }

      return new PastOrderItemBinding((FrameLayout) rootView, orderItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
