/*
 * Holds a FrameLayout root and its single RecyclerView. inflate builds the layout and hands it to
 * bind, which looks up the recycler by ID and throws a NullPointerException naming the missing ID.
 * getRoot returns the root captured at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameRecyclerBinding implements ViewBinding {
    private final FrameLayout root;

    public final RecyclerView recyclerView;

    private FrameRecyclerBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static FrameRecyclerBinding bind(View rootView) {
        int id = IdRes.recycler_list;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FrameRecyclerBinding((FrameLayout) rootView, recyclerView);
    }

    public static FrameRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent, while a
        // non-null parent still supplies layout params during inflation. The root is added to
        // parent by hand below only when requested.
        View root = inflater.inflate(ResourceIdsPrimary.frame_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
