/*
 * Gives typed access to a FutureOrderListItem placed under IdRes.itemView inside a FrameLayout
 * root. Callers inflate the layout elsewhere and call bind, because the class has no inflate
 * method. A missing child makes bind throw a NullPointerException with the id's resource name
 * instead of returning a holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solvilio.user.ui.customViews.customJobListViews.FutureOrderListItem;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FutureOrderListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FutureOrderListItem orderListItem;

    private FutureOrderListItemBinding(@NonNull FrameLayout rootView,
            @NonNull FutureOrderListItem orderListItem) {
        this.rootView = rootView;
        this.orderListItem = orderListItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FutureOrderListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = IdRes.itemView;
            FutureOrderListItem orderListItem = ViewBindings.findChildViewById(rootView, id);
            if (orderListItem == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new FutureOrderListItemBinding((FrameLayout) rootView, orderListItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
