/*
 * Binds the frame_text_card layout, exposing a title, a separator and a subtitle under a
 * FrameLayout root. inflate builds the tree and delegates to bind, which finds the three children
 * by id and throws an exception naming the first one absent.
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

public final class FrameTextCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView titleView;

    /**
     * Typed as plain View, so any view class in the layout satisfies the lookup.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitleView;

    private FrameTextCardBinding(@NonNull FrameLayout root, @NonNull TextView titleView,
            @NonNull View separator, @NonNull TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.separator = separator;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameTextCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The addView below attaches the root when asked
        // and needs parent to be non-null.
        View root = inflater.inflate(ResourceIdsPrimary.frame_text_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextCardBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so a break leaves it naming the missing child.
        int id;
        missingId: {
            id = IdRes.card_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = IdRes.card_separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = IdRes.card_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            // Unchecked cast: the layout's root has to be a FrameLayout.
            return new FrameTextCardBinding((FrameLayout) rootView, titleView, separator,
                    subtitleView);
        }
        // getResourceName maps the int id back to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
