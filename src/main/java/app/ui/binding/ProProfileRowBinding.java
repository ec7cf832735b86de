/*
 * Binds an already inflated FrameLayout root to the ProProfileListRow child registered under the
 * itemView id. bind is the only factory: it does one lookup and throws a NullPointerException with
 * that id's resource name when the child is absent. Otherwise it casts the root and builds the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solvilio.user.ui.customViews.proProfile.ProProfileListRow;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Java ViewBinding implementation.

public final class ProProfileRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProProfileListRow profileRow;

  private ProProfileRowBinding(@NonNull FrameLayout rootView,
      @NonNull ProProfileListRow profileRow) {
    this.rootView = rootView;
    this.profileRow = profileRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProProfileRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = IdRes.itemView;
      ProProfileListRow profileRow = ViewBindings.findChildViewById(rootView, id);
      if (profileRow == null) {
        break missingId;
      }

      // The cast happens only after the child is found, so a non-FrameLayout root with a missing
      // child reports the missing id first.
      return new ProProfileRowBinding((FrameLayout) rootView, profileRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
