/*
 * Binds the frame_text_pair layout: inflate builds its tree, and bind resolves two text views
 * under the FrameLayout root, throwing a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class FrameTextPairBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * bind fills this from header_label, and subtitleView from value_label.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    private FrameTextPairBinding(@NonNull FrameLayout root, @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameTextPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root gets parent-derived layout params
        // and bind receives the layout root itself.
        View root = inflater.inflate(ResourceIdsPrimary.frame_text_pair, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextPairBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; if header_label exists but value_label does not,
        // the message names value_label.
        int id;
        missingId: {
            id = IdRes.header_label;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = IdRes.value_label;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            // The root is cast unchecked, so it must be a FrameLayout.
            return new FrameTextPairBinding((FrameLayout) rootView, titleView,
                    subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
