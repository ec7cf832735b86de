/*
 * Gives typed access to a RelativeLayout row with thirteen named children: four TextViews, two
 * ImageViews, four FrameLayouts and three nested RelativeLayouts. The one-argument inflate
 * forwards to the three-argument form with no parent. That form inflates
 * ResourceIdsPrimary.list_row, optionally adds the view to a parent, and passes the root to bind.
 * bind looks up each child in declaration order, stops at the first missing one, and throws a
 * NullPointerException naming it. Only when all thirteen are found does it build the immutable
 * holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final RelativeLayout wrapperLayout;

    /**
     * The arguments are positional and several share a type: four TextViews, four FrameLayouts,
     * three RelativeLayouts besides the root, and two ImageViews. If two arguments of the same
     * type were swapped, the code would still compile but bind the wrong views, so the order here
     * must match the call in bind.
     */
    private ListRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelText,
            @NonNull RelativeLayout headerLayout, @NonNull ImageView iconImage, @NonNull FrameLayout iconFrame,
            @NonNull TextView infoText, @NonNull TextView detailText, @NonNull FrameLayout contentFrame,
            @NonNull FrameLayout containerFrame, @NonNull FrameLayout bottomFrame, @NonNull ImageView actionImage,
            @NonNull RelativeLayout footerLayout, @NonNull TextView footerText, @NonNull RelativeLayout wrapperLayout) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.iconFrame = iconFrame;
        this.infoText = infoText;
        this.detailText = detailText;
        this.contentFrame = contentFrame;
        this.containerFrame = containerFrame;
        this.bottomFrame = bottomFrame;
        this.actionImage = actionImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.wrapperLayout = wrapperLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no layout params until the
        // view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the list_row root that bind needs. A
        // non-null parent still supplies layout params, and the view is added to it only when
        // attachToParent is true.
        View root = inflater.inflate(ResourceIdsPrimary.list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The thirteen lookups run in the order the fields are declared. The first null result
        // breaks out, so no later view is searched in that case.
        missingId: {
            id = IdRes.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = IdRes.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = IdRes.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = IdRes.iconFrame;
            FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
            if (iconFrame == null) {
                break missingId;
            }

            id = IdRes.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = IdRes.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = IdRes.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = IdRes.containerFrame;
            FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
            if (containerFrame == null) {
                break missingId;
            }

            id = IdRes.bottomFrame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = IdRes.actionImage;
            ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }

            id = IdRes.footerLayout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = IdRes.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = IdRes.wrapperLayout;
            RelativeLayout wrapperLayout = ViewBindings.findChildViewById(rootView, id);
            if (wrapperLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException. The
            // arguments follow the constructor's positional order.
            return new ListRowBinding((RelativeLayout) rootView, labelText, headerLayout, iconImage, iconFrame,
                    infoText, detailText, contentFrame, containerFrame, bottomFrame,
                    actionImage, footerLayout, footerText, wrapperLayout);
        }
        // For example, if every view through contentFrame is found but containerFrame is not, id
        // holds IdRes.containerFrame and that name is reported. bottomFrame and the views after it
        // are never looked up. If the id had no name in these resources, getResourceName would
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
