/*
 * Wraps a category result row: a FrameLayout root holding one CategoryResultRow found by
 * IdRes.rowItem. bind is the only factory, so the caller supplies the inflated root and gets
 * either a binding or an exception naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.CategoryResultRow;

import resources.IdRes;

/**
 * ViewBinding for a category result row layout.
 * Root: FrameLayout
 * Child: CategoryResultRow (id = {@link IdRes#rowItem})
 */
public final class CategoryResultRowBinding implements ViewBinding {

    private final FrameLayout root;
    public final CategoryResultRow row;

    private CategoryResultRowBinding(@NonNull FrameLayout root,
                              @NonNull CategoryResultRow row) {
        this.root = root;
        this.row = row;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CategoryResultRowBinding bind(@NonNull View view) {
        View content = view;
        // rowItem is also the id looked up by CategoryRowBinding, CancelledOrderItemBinding and
        // WorkTypeRowBinding; only the expected view type differs between these layouts.
        CategoryResultRow row = ViewBindings.findChildViewById(content, IdRes.rowItem);
        if (row == null) throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(IdRes.rowItem));
        return new CategoryResultRowBinding((FrameLayout) content, row);
    }

}
