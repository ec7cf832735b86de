/*
 * Wraps a category row: a FrameLayout root with one CategoryRow child found by IdRes.rowItem.
 * Callers inflate the layout themselves and pass the root to bind, which throws naming rowItem if
 * the child is absent.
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
 * ViewBinding for the category row item layout.
 * Its root FrameLayout contains {@code row}.
 */
public final class CategoryRowBinding implements ViewBinding {
    private final FrameLayout root;

    public final CategoryRow row;

    private CategoryRowBinding(@NonNull FrameLayout root,
                          @NonNull CategoryRow row) {
        this.root = root;
        this.row = row;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CategoryRowBinding bind(@NonNull View rootView) {
        View content = rootView;
        // CategoryRowWrapperBinding binds the same CategoryRow type but finds it under
        // IdRes.categoryRow instead of rowItem.
        CategoryRow row = ViewBindings.findChildViewById(content, IdRes.rowItem);
        if (row == null) throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(IdRes.rowItem));
        return new CategoryRowBinding((FrameLayout) content, row);
    }

}
