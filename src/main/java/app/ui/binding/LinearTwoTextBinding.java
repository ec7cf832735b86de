/*
 * Binds the linear_two_text layout: inflate builds the tree, and bind looks up the row title and
 * subtitle text views under the LinearLayout root. bind returns them as final fields or throws a
 * NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class LinearTwoTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    private LinearTwoTextBinding(@NonNull LinearLayout root, @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearTwoTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params but not attached here. The addView below attaches when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(ResourceIdsPrimary.linear_two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTwoTextBinding bind(@NonNull View rootView) {
        // Keeps the id under lookup so the failure message can name it, for example row_subtitle
        // when only that view is absent.
        int id;
        missingId: {
            id = IdRes.row_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = IdRes.row_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout.
            return new LinearTwoTextBinding((LinearLayout) rootView, titleView, subtitleView);
        }
        // Only reachable through break, after one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
