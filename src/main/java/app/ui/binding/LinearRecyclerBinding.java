/*
 * Binds the linear_recycler layout: a title, a RecyclerView and a footer text view under a
 * LinearLayout root. Either inflate overload builds the tree and calls bind, which finds the three
 * children by id and throws an exception naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class LinearRecyclerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footerView;

    private LinearRecyclerBinding(@NonNull LinearLayout root, @NonNull TextView titleView,
            @NonNull RecyclerView recyclerView, @NonNull TextView footerView) {
        this.root = root;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root gets no parent-derived
     * layout params.
     */
    @NonNull
    public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; attaching, if asked, is done by addView below.
        View root = inflater.inflate(ResourceIdsPrimary.linear_recycler, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true. The no-parent overload passes
            // false, so it never reaches this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.list_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = IdRes.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // footerView is read from the value_label id.
            id = IdRes.value_label;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The root is cast unchecked, so the layout's root has to be a LinearLayout.
            return new LinearRecyclerBinding((LinearLayout) rootView, titleView, recyclerView,
                    footerView);
        }
        // Reached only by break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
