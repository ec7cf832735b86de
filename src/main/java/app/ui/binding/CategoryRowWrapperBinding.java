/*
 * Wraps a FrameLayout root holding one CategoryRow found by IdRes.categoryRow. bind is the only
 * factory; it either returns the binding or throws with the categoryRow resource name when the
 * child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.CategoryRow;

import resources.IdRes;

/**
 * ViewBinding for a category row wrapper layout.
 * Root: FrameLayout
 * Child: CategoryRow (id = {@link IdRes#categoryRow})
 */
public final class CategoryRowWrapperBinding implements ViewBinding {

    private final FrameLayout root;
    public final CategoryRow row;

    private CategoryRowWrapperBinding(@NonNull FrameLayout root, @NonNull CategoryRow row) {
        this.root = root;
        this.row = row;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CategoryRowWrapperBinding bind(@NonNull View view) {
        View content = view;
        CategoryRow row = ViewBindings.findChildViewById(content, IdRes.categoryRow);
        if (row == null) throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(IdRes.categoryRow));
        // The cast requires the root to be a FrameLayout; a root of another type fails with a
        // ClassCastException even when the child was found.
        return new CategoryRowWrapperBinding((FrameLayout) content, row);
    }

}
