package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.ResourceIdsPrimary;

/**
 * ViewBinding for {@link ResourceIdsPrimary#recycler}
 * Includes: a Button and a RecyclerView.
 */
public final class RecyclerBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;

    @NonNull public final Button button;
    @NonNull public final RecyclerView recycler;

    private RecyclerBinding(@NonNull RelativeLayout root,
                           @NonNull Button button,
                           @NonNull RecyclerView recycler) {
        this.root = root;
        this.button = button;
        this.recycler = recycler;
    }

    @NonNull
    @Override public RelativeLayout getRoot() { return root; }

    @NonNull
    public static RecyclerBinding bind(@NonNull View content) {
        // Every child is required; the first missing one is reported by its resource name
        int id;
        // id is set before each lookup so the exception names the missing view. A missing button
        // is reported before a missing recycler.
        lookup:
        {
            id = IdRes.recyclerButton;
            Button button = ViewBindings.findChildViewById(content, id);
            if (button == null) break lookup;
            // recyclerView is the same id CategoriesBinding and CalendarBinding look up.
            id = IdRes.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(content, id);
            if (recyclerView == null) break lookup;
            return new RecyclerBinding((RelativeLayout) content, button, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(id));
    }

    /** Inflates the layout without a parent and binds it. */
    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no container to build layout params
        // from.
        return inflate(inflater, null, false);
    }

    /** Inflates the layout for {@code parent}, attaches it if asked, and binds it. */
    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the RelativeLayout root rather than parent.
        View v = inflater.inflate(ResourceIdsPrimary.recycler, parent, false);
        // attachToParent true needs a non-null parent. The view is added before bind, so a missing
        // child throws after attaching.
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
