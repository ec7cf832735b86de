/*
 * Binds a LinearLayout holding a title, action button, subtitle, icon and footer. bind looks each
 * one up by ID in that order and returns a binding only when all are present. inflate produces the
 * layout from resources before calling bind. The fields are final and set once, so the binding
 * reflects the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearButtonTextBinding implements ViewBinding {
    private final LinearLayout root;

    public final Button actionButton;

    public final TextView footerView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Constructor parameters follow the lookup order in bind, not the field declaration order, so
     * argument positions matter when changing either.
     */
    private LinearButtonTextBinding(LinearLayout root, TextView titleView, Button actionButton, TextView subtitleView, ImageView iconView, TextView footerView) {
        this.root = root;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.footerView = footerView;
    }

    public static LinearButtonTextBinding bind(View rootView) {
        // Each branch overwrites id before searching. If, say, the subtitle lookup fails, id
        // equals button_text_subtitle when the shared throw runs, so the message names the first
        // missing view.
        int id = IdRes.button_text_title;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = IdRes.button_text_action;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = IdRes.button_text_subtitle;
                TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = IdRes.button_text_icon;
                    ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                    if (iconView != null) {
                        id = IdRes.button_text_footer;
                        TextView footerView = ViewBindings.findChildViewById(rootView, id);
                        if (footerView != null) {
                            return new LinearButtonTextBinding((LinearLayout) rootView, titleView, actionButton, subtitleView, iconView, footerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LinearButtonTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root itself, and adding it afterward
        // attaches it only when asked. The parent still supplies layout params during inflation.
        View root = inflater.inflate(ResourceIdsPrimary.linear_button_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
