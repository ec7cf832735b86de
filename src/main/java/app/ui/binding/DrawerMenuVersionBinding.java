/*
 * Takes a FrameLayout that the caller has already inflated and pairs it with its
 * DrawerMenuVersionView child, looked up by IdRes.itemView. The class offers only bind and no
 * inflate. bind returns a holder only when the child exists and otherwise throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solvilio.user.ui.customViews.DrawerMenuVersionView;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerMenuVersionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DrawerMenuVersionView versionView;

    private DrawerMenuVersionBinding(@NonNull FrameLayout rootView,
            @NonNull DrawerMenuVersionView versionView) {
        this.rootView = rootView;
        this.versionView = versionView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerMenuVersionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = IdRes.itemView;
            DrawerMenuVersionView versionView = ViewBindings.findChildViewById(rootView, id);
            if (versionView == null) {
                break missingId;
            }

            // The root has to be a FrameLayout, or this cast throws ClassCastException.
            return new DrawerMenuVersionBinding((FrameLayout) rootView, versionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
