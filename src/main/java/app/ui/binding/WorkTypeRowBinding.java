/*
 * Wraps a work type row: a FrameLayout root holding one WorkTypeView found by IdRes.rowItem. Only
 * bind is offered, so the caller passes an inflated root and gets a binding or an exception naming
 * the missing rowItem id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.WorkTypeView;

import resources.IdRes;

/**
 * ViewBinding for the work type row layout.
 * Its root FrameLayout contains {@code view}.
 */
public final class WorkTypeRowBinding implements ViewBinding {
    private final FrameLayout root;

    public final WorkTypeView view;

    private WorkTypeRowBinding(@NonNull FrameLayout root,
                               @NonNull WorkTypeView view) {
        this.root = root;
        this.view = view;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static WorkTypeRowBinding bind(@NonNull View rootView) {
        View content = rootView;
        WorkTypeView view = ViewBindings.findChildViewById(content, IdRes.rowItem);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(IdRes.rowItem));
        // The cast requires the root to be a FrameLayout; the found child becomes the view field.
        return new WorkTypeRowBinding((FrameLayout) content, view);
    }

}
