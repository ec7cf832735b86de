/*
 * Binds a FrameLayout root to its single BizListHeader child, looked up under R.id.itemView, and
 * exposes it as a field. Only bind creates instances: a missing child raises NullPointerException
 * carrying the id's resource name, and a root of another type fails the cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.BizListHeader;

import com.solvilio.user.R;

public final class BizListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BizListHeader header;

  private BizListHeaderBinding(@NonNull FrameLayout rootView, @NonNull BizListHeader header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizListHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.itemView;
    BizListHeader header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      // getResourceName turns the int id into its package:type/entry name, so the message ends in
      // id/itemView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BizListHeaderBinding((FrameLayout) rootView, header);
  }
}
