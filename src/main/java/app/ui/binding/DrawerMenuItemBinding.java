/*
 * Wraps an already inflated FrameLayout row and exposes its one DrawerMenuItemView child, found
 * under IdRes.itemView. The class has no inflate method, so callers inflate the layout themselves
 * and pass its root to bind. When the child is missing, bind throws a NullPointerException naming
 * that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solvilio.user.ui.customViews.DrawerMenuItemView;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerMenuItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DrawerMenuItemView drawerMenuItem;

    private DrawerMenuItemBinding(@NonNull FrameLayout rootView,
            @NonNull DrawerMenuItemView drawerMenuItem) {
        this.rootView = rootView;
        this.drawerMenuItem = drawerMenuItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerMenuItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = IdRes.itemView;
            DrawerMenuItemView drawerMenuItem = ViewBindings.findChildViewById(rootView, id);
            if (drawerMenuItem == null) {
                break missingId;
            }

            // The root must be a FrameLayout, and any other root type throws ClassCastException
            // here.
            return new DrawerMenuItemBinding((FrameLayout) rootView, drawerMenuItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
