/*
 * Binds an existing FrameLayout root to its single ProProfileReview child, located through the
 * itemView id. bind performs one lookup. When that lookup returns null, the block is left and a
 * NullPointerException naming the id is thrown; otherwise the root is cast and stored with the
 * child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solvilio.user.ui.customViews.ProProfileReview;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Java ViewBinding implementation.

public final class ProProfileReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProProfileReview reviewView;

  private ProProfileReviewBinding(@NonNull FrameLayout rootView,
      @NonNull ProProfileReview reviewView) {
    this.rootView = rootView;
    this.reviewView = reviewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, not the review child.
    return rootView;
  }

  @NonNull
  public static ProProfileReviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = IdRes.itemView;
      ProProfileReview reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }

      return new ProProfileReviewBinding((FrameLayout) rootView, reviewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
