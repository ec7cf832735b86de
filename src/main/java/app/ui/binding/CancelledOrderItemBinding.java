/*
 * Wraps the cancelled-order row layout, whose ConstraintLayout root holds one
 * CancelledOrderListItem. Only bind is offered, so the caller inflates the layout and passes its
 * root; bind finds the child by IdRes.rowItem and either builds the binding or throws.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.customJobListViews.CancelledOrderListItem;

import resources.IdRes;

/**
 * ViewBinding for the cancelled order list item layout.
 */
public final class CancelledOrderItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final CancelledOrderListItem item;

    private CancelledOrderItemBinding(@NonNull ConstraintLayout root,
                                      @NonNull CancelledOrderListItem item) {
        this.root = root;
        this.item = item;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CancelledOrderItemBinding bind(@NonNull View rootView) {
        View content = rootView;
        CancelledOrderListItem item = ViewBindings.findChildViewById(content, IdRes.rowItem);
        // With a single required child there is no labeled block; the null check throws at once,
        // naming the rowItem resource.
        if (item == null) throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(IdRes.rowItem));
        // The cast requires the root to be a ConstraintLayout.
        return new CancelledOrderItemBinding((ConstraintLayout) content, item);
    }

}
