/*
 * Binds an existing FrameLayout root to the DrawerMenuOpenJobView stored under IdRes.itemView and
 * keeps both in final fields. The class has no inflate method, so the caller supplies an inflated
 * view to bind. If the lookup finds nothing, bind throws a NullPointerException that carries the
 * id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solvilio.user.ui.customViews.DrawerMenuOpenJobView;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerMenuOpenJobBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DrawerMenuOpenJobView openJobView;

    private DrawerMenuOpenJobBinding(@NonNull FrameLayout rootView,
            @NonNull DrawerMenuOpenJobView openJobView) {
        this.rootView = rootView;
        this.openJobView = openJobView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerMenuOpenJobBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = IdRes.itemView;
            DrawerMenuOpenJobView openJobView = ViewBindings.findChildViewById(rootView, id);
            if (openJobView == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout, and a different root class throws
            // ClassCastException.
            return new DrawerMenuOpenJobBinding((FrameLayout) rootView, openJobView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
