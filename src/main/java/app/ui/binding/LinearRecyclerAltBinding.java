/*
 * Binds a LinearLayout root with one RecyclerView found under recycler_list. This is the same ID
 * the frame recycler binding uses, but this class inflates a different layout resource and exposes
 * a LinearLayout root. bind fails with a NullPointerException naming the ID when the recycler is
 * absent.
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

public final class LinearRecyclerAltBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView recyclerView;

    private LinearRecyclerAltBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static LinearRecyclerAltBinding bind(View rootView) {
        int id = IdRes.recycler_list;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LinearRecyclerAltBinding((LinearLayout) rootView, recyclerView);
    }

    public static LinearRecyclerAltBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return this layout's own root, which bind then requires to
        // be a LinearLayout for its cast.
        View root = inflater.inflate(ResourceIdsPrimary.linear_recycler_alt, parent, false);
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
