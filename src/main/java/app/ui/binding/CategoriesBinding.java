/*
 * Binds the categories layout, rooted in a FrameLayout, to seven typed children: an autocomplete
 * view, a LinearLayout, an image, a RecyclerView, a RelativeLayout and two TextViews. The inflate
 * overloads create the layout and pass its root to bind, which resolves the children by id in a
 * fixed order and throws a NullPointerException on the first lookup that returns null. Only bind
 * calls the private constructor, so every field holds a found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.CategoriesAutoComplete;

import resources.IdRes;
import resources.ResourceIdsPrimary;

/**
 * ViewBinding for the categories layout ({@link ResourceIdsPrimary#categories}).
 *
 * Root is a FrameLayout, and we expose:
 *  - categories (CategoriesAutoComplete)
 *  - layout (LinearLayout)
 *  - icon (ImageView)
 *  - recycler (RecyclerView)
 *  - container (RelativeLayout)
 *  - title/subtitle (TextView)
 */
public final class CategoriesBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * Filled from the view with id categoriesAutoComplete, which bind holds under the local name
     * address.
     */
    @NonNull public final CategoriesAutoComplete categories;
    @NonNull public final LinearLayout layout;
    @NonNull public final ImageView icon;
    @NonNull public final RecyclerView recycler;
    @NonNull public final RelativeLayout container;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;

    private CategoriesBinding(@NonNull FrameLayout root,
                         @NonNull CategoriesAutoComplete categories,
                         @NonNull LinearLayout layout,
                         @NonNull ImageView icon,
                         @NonNull RecyclerView recycler,
                         @NonNull RelativeLayout container,
                         @NonNull TextView title,
                         @NonNull TextView subtitle) {
        this.root = root;
        this.categories = categories;
        this.layout = layout;
        this.icon = icon;
        this.recycler = recycler;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CategoriesBinding bind(@NonNull View rootView) {
        View content = rootView;

        // Every child is required; the first missing one is reported by its resource name
        int id;
        // A break from any check skips the return and lands on the throw with id still set to the
        // lookup that gave null; for example, a missing categoriesIcon leaves id equal to
        // IdRes.categoriesIcon.
        lookup:
        {
            id = IdRes.categoriesAutoComplete;
            CategoriesAutoComplete address = ViewBindings.findChildViewById(content, id);
            if (address == null) break lookup;
            id = IdRes.categoriesLayout;
            LinearLayout layout = ViewBindings.findChildViewById(content, id);
            if (layout == null) break lookup;
            id = IdRes.categoriesIcon;
            ImageView icon = ViewBindings.findChildViewById(content, id);
            if (icon == null) break lookup;
            // recyclerView, listTitle and listSubtitle are the same id constants CalendarBinding
            // requires, so both layouts must contain children with these ids.
            id = IdRes.recyclerView;
            RecyclerView recycler = ViewBindings.findChildViewById(content, id);
            if (recycler == null) break lookup;
            id = IdRes.container;
            RelativeLayout container = ViewBindings.findChildViewById(content, id);
            if (container == null) break lookup;
            // Here listTitle fills title and listSubtitle fills subtitle, while CalendarBinding
            // maps the same two ids to its subtitle and footer fields.
            id = IdRes.listTitle;
            TextView title = ViewBindings.findChildViewById(content, id);
            if (title == null) break lookup;
            id = IdRes.listSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(content, id);
            if (subtitle == null) break lookup;

            // Arguments follow the constructor's order; the cast fails with a ClassCastException
            // if the root is not a FrameLayout.
            return new CategoriesBinding((FrameLayout) content, address, layout, icon, recycler, container, title, subtitle);
        }
        throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(id));
    }

    /** Inflates the layout without a parent and binds it. */
    @NonNull
    public static CategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout for {@code parent}, attaches it if asked, and binds it. */
    @NonNull
    public static CategoriesBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Attach is forced false so inflate returns the new root rather than the parent; addView
        // then attaches it when asked.
        View v = inflater.inflate(ResourceIdsPrimary.categories, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
