/*
 * Binds the searchField layout, a ConstraintLayout root with a search input, search and clear
 * icons and a divider. bind casts the root and finds the four children in order, then either
 * builds the binding or throws for the first one missing. The root doubles as the public container
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class SearchFieldBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Same object as root; bind passes the cast view for both.
     */
    public final ConstraintLayout container;

    public final EditText searchInput;

    public final ImageView searchIcon;

    public final ImageView clearIcon;

    public final View divider;

    private SearchFieldBinding(
            ConstraintLayout root,
            ConstraintLayout container,
            EditText searchInput,
            ImageView searchIcon,
            ImageView clearIcon,
            View divider) {
        this.root = root;
        this.container = container;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.divider = divider;
    }

    public static SearchFieldBinding bind(View view) {
        // Casting up front means a root of another type fails before the search input is looked
        // up.
        ConstraintLayout container = (ConstraintLayout) view;

        int id;
        // A missing child view breaks out of this block to the exception below.
        missingId: {
            id = IdRes.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(view, id);
            if (searchInput == null) {
                break missingId;
            }

            id = IdRes.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(view, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = IdRes.clearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(view, id);
            if (clearIcon == null) {
                break missingId;
            }

            // The divider is checked last, so its id appears in the message only when the input
            // and both icons were found.
            id = IdRes.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            return new SearchFieldBinding(container, container, searchInput, searchIcon, clearIcon, divider);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static SearchFieldBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(ResourceIdsPrimary.searchField, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
