/*
 * Binds a LinearLayout root and its RecyclerView, found under linear_recycler rather than
 * recycler_list, from the linear_recycler_2 layout. inflate builds the tree and delegates to bind,
 * and getRoot returns the root captured there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearRecyclerBinding2 implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView recyclerView;

    private LinearRecyclerBinding2(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static LinearRecyclerBinding2 bind(View rootView) {
        int id = IdRes.linear_recycler;
        // The lookup searches below the root. When the ID is absent the result is null, and the
        // throw below reports its resource name.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LinearRecyclerBinding2((LinearLayout) rootView, recyclerView);
    }

    public static LinearRecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.linear_recycler_2, parent, false);
        // Attaching by hand after inflation keeps the value passed to bind the layout root, never
        // the parent.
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
