/*
 * Binds an already inflated LinearLayout holding title, subtitle and icon views. No inflate method
 * is provided, so callers pass a view built elsewhere. bind checks the title, then the subtitle,
 * then the icon. The root doubles as contentLayout, so both fields point at the same LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTwoTextBinding2 implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout contentLayout;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    private LinearTwoTextBinding2(LinearLayout root, TextView titleView, LinearLayout contentLayout, TextView subtitleView, ImageView iconView) {
        this.root = root;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    public static LinearTwoTextBinding2 bind(View rootView) {
        // id tracks the current lookup, so if the title is present but the icon is missing, the
        // throw reports two_text_icon.
        int id = IdRes.two_text_title;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            // The root layout is also the content layout
            LinearLayout linearLayout = (LinearLayout) rootView;
            id = IdRes.two_text_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = IdRes.two_text_icon;
                ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    // linearLayout is passed twice, filling both root and contentLayout with the
                    // same view.
                    return new LinearTwoTextBinding2(linearLayout, titleView, linearLayout, subtitleView, iconView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
