/*
 * Wraps a FrameLayout root whose child under IdRes.itemView is a LazyLoadingRowView. The class
 * provides only bind, so the caller inflates the layout first. If the child is missing, bind
 * throws a NullPointerException naming the id instead of returning a holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solvilio.user.ui.customViews.LazyLoadingRowView;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LazyLoadingRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LazyLoadingRowView rowView;

    private LazyLoadingRowBinding(@NonNull FrameLayout rootView,
            @NonNull LazyLoadingRowView rowView) {
        this.rootView = rootView;
        this.rowView = rowView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LazyLoadingRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = IdRes.itemView;
            LazyLoadingRowView rowView = ViewBindings.findChildViewById(rootView, id);
            if (rowView == null) {
                break missingId;
            }

            // The root has to be a RelativeLayout-free FrameLayout, and any other root class
            // throws ClassCastException at this cast.
            return new LazyLoadingRowBinding((FrameLayout) rootView, rowView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
