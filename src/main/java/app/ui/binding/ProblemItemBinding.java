/*
 * Binds a FrameLayout root to the ProblemItemView child found under R.id.itemView and exposes it
 * as problemItem. bind is the only entry point: if the child is absent it throws
 * NullPointerException with the id's resource name, and a root that is not a FrameLayout fails the
 * cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.customProListViews.ProblemItemView;

import com.solvilio.user.R;

public final class ProblemItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProblemItemView problemItem;

  private ProblemItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProblemItemView problemItem) {
    this.rootView = rootView;
    this.problemItem = problemItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemItemBinding bind(@NonNull View rootView) {
    // This single lookup is the only check, so its resource name is the only one that can appear
    // in the message.
    int id = R.id.itemView;
    ProblemItemView problemItem = ViewBindings.findChildViewById(rootView, id);
    if (problemItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProblemItemBinding((FrameLayout) rootView, problemItem);
  }
}
