/*
 * Binds a FrameLayout root to the TimingItemView child found under R.id.itemView, exposed as
 * timingItem. bind is the only way to build an instance: an absent child throws
 * NullPointerException carrying the id's resource name, and a root of another type fails the cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.customProListViews.TimingItemView;

import com.solvilio.user.R;

public final class TimingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TimingItemView timingItem;

  private TimingItemBinding(@NonNull FrameLayout rootView, @NonNull TimingItemView timingItem) {
    this.rootView = rootView;
    this.timingItem = timingItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimingItemBinding bind(@NonNull View rootView) {
    int id = R.id.itemView;
    TimingItemView timingItem = ViewBindings.findChildViewById(rootView, id);
    if (timingItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the lookup, so a missing child is reported before a root that is not a
    // FrameLayout.
    return new TimingItemBinding((FrameLayout) rootView, timingItem);
  }
}
