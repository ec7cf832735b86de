/*
 * Binds the detailRow layout, whose RelativeLayout root holds two dividers, an icon, title and
 * subtitle texts and a footer. bind checks these six children in turn and stops at the first
 * missing one. The root is also exposed as container, so root and container always refer to one
 * object. inflate creates the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class DetailRowBinding implements ViewBinding {

    private final RelativeLayout root;

    public final View topDivider;

    public final View bottomDivider;

    public final ImageView icon;

    /**
     * Not looked up by id: bind assigns the root view here, so it is the same instance that
     * getRoot returns.
     */
    public final RelativeLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public final RelativeLayout footer;

    private DetailRowBinding(
            RelativeLayout root,
            View topDivider,
            View bottomDivider,
            ImageView icon,
            RelativeLayout container,
            TextView titleText,
            TextView subtitleText,
            RelativeLayout footer) {
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
    }

    public static DetailRowBinding bind(View view) {
        // Tracks the last requested id, so the thrown message names the child that was absent.
        int id;
        // A missing child view breaks out of this block to the exception below.
        missingId: {
            id = IdRes.topDivider;
            View topDivider = ViewBindings.findChildViewById(view, id);
            if (topDivider == null) {
                break missingId;
            }

            id = IdRes.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(view, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = IdRes.rowIcon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            // This cast sits in the middle of the lookups. A root of the wrong type therefore
            // fails after the three earlier children are found but before the title is checked.
            RelativeLayout container = (RelativeLayout) view;

            id = IdRes.rowTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.rowSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdRes.rowFooter;
            RelativeLayout footer = ViewBindings.findChildViewById(view, id);
            if (footer == null) {
                break missingId;
            }

            // The same view goes in twice, once cast as root and once as container, so both fields
            // hold the same RelativeLayout.
            return new DetailRowBinding((RelativeLayout) view, topDivider, bottomDivider, icon,
                    container, titleText, subtitleText, footer);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static DetailRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(ResourceIdsPrimary.detailRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
