/*
 * Binds a LinearLayout with a ListView, a RecyclerView, an inner content LinearLayout and a title
 * text. bind searches for them in that order and builds the binding only when every lookup
 * succeeds, and inflate creates the view tree and feeds it to bind. Unlike the button-recycler
 * binding, contentLayout here is a separate child found by its own ID rather than the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearListRecyclerBinding implements ViewBinding {
    private final LinearLayout root;

    public final ListView listView;

    public final RecyclerView recyclerView;

    public final LinearLayout contentLayout;

    public final TextView titleView;

    private LinearListRecyclerBinding(LinearLayout root, ListView listView, RecyclerView recyclerView, LinearLayout contentLayout, TextView titleView) {
        this.root = root;
        this.listView = listView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    public static LinearListRecyclerBinding bind(View rootView) {
        // The id variable carries the last attempted ID to the single throw. A missing recycler
        // therefore reports list_recycler even though the list view was already found.
        int id = IdRes.list_view;
        ListView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView != null) {
            id = IdRes.list_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = IdRes.list_content;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = IdRes.list_title;
                    TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        // The root cast happens only after all four children are found, so a wrong
                        // root type surfaces as a ClassCastException rather than a missing-view
                        // error.
                        return new LinearListRecyclerBinding((LinearLayout) rootView, listView, recyclerView, contentLayout, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LinearListRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.linear_list_recycler, parent, false);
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
