/*
 * Binds a FrameLayout root to the BusinessRow child found under R.id.itemView, keeping both as
 * fields. bind is the only way in: an absent child gives a NullPointerException naming the id, and
 * a non-FrameLayout root fails the cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.BusinessRow;

import com.solvilio.user.R;

public final class BusinessRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BusinessRow businessRow;

  private BusinessRowBinding(@NonNull FrameLayout rootView, @NonNull BusinessRow businessRow) {
    this.rootView = rootView;
    this.businessRow = businessRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessRowBinding bind(@NonNull View rootView) {
    int id = R.id.itemView;
    BusinessRow businessRow = ViewBindings.findChildViewById(rootView, id);
    if (businessRow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the child lookup succeeds, so a missing child is reported before a
    // wrongly typed root.
    return new BusinessRowBinding((FrameLayout) rootView, businessRow);
  }
}
