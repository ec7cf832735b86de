/*
 * Binds a LinearLayout holding an action button, icon, title, recycler, divider and footer. bind
 * checks these children in a fixed order and stops at the first one missing. inflate builds the
 * layout from resources, optionally adds it to a parent, then delegates to bind. The root also
 * serves as contentLayout, so both fields refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearButtonRecyclerBinding implements ViewBinding {
    private final LinearLayout root;

    public final Button actionButton;

    public final LinearLayout contentLayout;

    public final View dividerView;

    public final TextView footerView;

    public final ImageView iconView;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    /**
     * Parameter order differs from field declaration order, and the root is passed twice, once as
     * root and once as contentLayout, so argument positions matter when editing either side.
     */
    private LinearButtonRecyclerBinding(LinearLayout root, Button actionButton, ImageView iconView, TextView titleView, RecyclerView recyclerView, LinearLayout contentLayout, View dividerView, TextView footerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }

    public static LinearButtonRecyclerBinding bind(View rootView) {
        // id is reassigned before each lookup, so at the shared throw it still holds the ID that
        // failed. For example, if the button and icon exist but the title does not, the message
        // names button_recycler_title.
        int id = IdRes.button_recycler_action;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = IdRes.button_recycler_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = IdRes.button_recycler_title;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = IdRes.button_recycler_list;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The root layout is also the content layout
                        LinearLayout linearLayout = (LinearLayout) rootView;
                        id = IdRes.button_recycler_divider;
                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                        if (dividerView != null) {
                            id = IdRes.button_recycler_footer;
                            TextView footerView = ViewBindings.findChildViewById(rootView, id);
                            if (footerView != null) {
                                return new LinearButtonRecyclerBinding(linearLayout, actionButton, iconView, titleView, recyclerView, linearLayout, dividerView, footerView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LinearButtonRecyclerBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater creates no layout params for the root, so its layout_
        // attributes are not applied until a container assigns params. With attachToParent false,
        // the null parent is never touched.
        return inflate(inflater, null, false);
    }

    public static LinearButtonRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.linear_button_recycler, parent, false);
        // Adding the view here, instead of passing true to inflate, keeps the returned View as the
        // layout root, which bind needs for its cast.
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
