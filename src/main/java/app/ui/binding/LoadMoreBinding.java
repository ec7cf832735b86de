/*
 * Binds a FrameLayout root that wraps a single CustomLoadMoreRow found under the itemView id. Only
 * bind is offered, so the caller must supply an already inflated view. A missing child raises a
 * NullPointerException naming that id, and a root that is not a FrameLayout fails on the cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solvilio.user.ui.customViews.CustomLoadMoreRow;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Java ViewBinding implementation.

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomLoadMoreRow loadMoreRow;

  private LoadMoreBinding(@NonNull FrameLayout rootView, @NonNull CustomLoadMoreRow loadMoreRow) {
    this.rootView = rootView;
    this.loadMoreRow = loadMoreRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The same itemView id is looked up by several bindings in this package, each expecting a
      // different view type in its assignment.
      id = IdRes.itemView;
      CustomLoadMoreRow loadMoreRow = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreRow == null) {
        break missingId;
      }

      return new LoadMoreBinding((FrameLayout) rootView, loadMoreRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
