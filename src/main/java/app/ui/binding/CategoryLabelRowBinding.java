/*
 * Wraps a category label row whose FrameLayout root holds one CategoryLabelRow with id
 * IdRes.labelRow. There is no inflate method, so callers pass an already inflated root to bind,
 * which finds that child or throws naming the labelRow resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.CategoryLabelRow;

import resources.IdRes;

/**
 * ViewBinding for the category label row item layout.
 * Its root FrameLayout contains {@code row}.
 */
public final class CategoryLabelRowBinding implements ViewBinding {
    private final FrameLayout root;

    public final CategoryLabelRow row;

    private CategoryLabelRowBinding(@NonNull FrameLayout root,
                                    @NonNull CategoryLabelRow row) {
        this.root = root;
        this.row = row;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CategoryLabelRowBinding bind(@NonNull View rootView) {
        View content = rootView; // FrameLayout content
        CategoryLabelRow row = ViewBindings.findChildViewById(content, IdRes.labelRow);
        if (row == null) throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(IdRes.labelRow));
        // The cast requires the root to be a FrameLayout; the child found above becomes the row
        // field.
        return new CategoryLabelRowBinding((FrameLayout) content, row);
    }

}
