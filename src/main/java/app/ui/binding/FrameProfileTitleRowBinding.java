/*
 * Same shape as the text-box row binding, but for the title row: bind finds the child under the
 * shared profile_row ID and throws, naming the resource, if it is absent. getRoot returns the
 * FrameLayout cast at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.solvilio.user.ui.customViews.ProProfileTitleRow;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameProfileTitleRowBinding implements ViewBinding {
    private final FrameLayout root;

    public final ProProfileTitleRow titleRow;

    private FrameProfileTitleRowBinding(FrameLayout root, ProProfileTitleRow titleRow) {
        this.root = root;
        this.titleRow = titleRow;
    }

    public static FrameProfileTitleRowBinding bind(View rootView) {
        int id = IdRes.profile_row;
        ProProfileTitleRow titleRow = ViewBindings.findChildViewById(rootView, id);
        if (titleRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout root is a FrameLayout, so any other root type throws
        // ClassCastException here even after the child was found.
        return new FrameProfileTitleRowBinding((FrameLayout) rootView, titleRow);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
