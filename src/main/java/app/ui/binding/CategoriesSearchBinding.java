/*
 * Collects typed references to the parts of the categories search layout, whose root is a
 * RelativeLayout: the header and controls, the search input and exit button, the empty-state views
 * and two lists. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and returns one holder with final fields. The first
 * lookup that returns null ends the search, and bind throws a NullPointerException naming that
 * resource, so it never returns a partly bound holder.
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

import com.solvilio.user.ui.customViews.CategoriesAutoComplete;
import com.solvilio.user.ui.customViews.CategoriesListView;
import com.solvilio.user.ui.customViews.CategoriesSearchListView;
import com.solvilio.user.ui.customViews.customDialogViews.NoResultsView;

import resources.IdRes;
import resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoriesSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under the id header, not under an id matching this field's name.
     */
    @NonNull
    public final RelativeLayout categoriesTitle;

    /**
     * Found under the id bodyLayout, so this field holds whatever LinearLayout carries that id in
     * the layout.
     */
    @NonNull
    public final LinearLayout filterBtn;

    @NonNull
    public final TextView search;

    @NonNull
    public final CategoriesAutoComplete searchInput;

    @NonNull
    public final LinearLayout sortingBtn;

    @NonNull
    public final ImageView exitSearchBtn;

    /**
     * Same object as rootView: bind passes the cast root for both, so this field has no id lookup
     * of its own.
     */
    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final RelativeLayout emptyView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final CategoriesListView categories;

    @NonNull
    public final NoResultsView empty;

    @NonNull
    public final CategoriesSearchListView searchResultsList;

    private CategoriesSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout categoriesTitle, @NonNull LinearLayout filterBtn,
            @NonNull TextView search, @NonNull CategoriesAutoComplete searchInput,
            @NonNull LinearLayout sortingBtn, @NonNull ImageView exitSearchBtn,
            @NonNull RelativeLayout searchLayout, @NonNull RelativeLayout emptyView,
            @NonNull FrameLayout contentContainer, @NonNull CategoriesListView categories,
            @NonNull NoResultsView empty, @NonNull CategoriesSearchListView searchResultsList) {
        this.rootView = rootView;
        this.categoriesTitle = categoriesTitle;
        this.filterBtn = filterBtn;
        this.search = search;
        this.searchInput = searchInput;
        this.sortingBtn = sortingBtn;
        this.exitSearchBtn = exitSearchBtn;
        this.searchLayout = searchLayout;
        this.emptyView = emptyView;
        this.contentContainer = contentContainer;
        this.categories = categories;
        this.empty = empty;
        this.searchResultsList = searchResultsList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached.
     */
    @NonNull
    public static CategoriesSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoriesSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater derive layout parameters, while attachToRoot false
        // keeps the root detached until addView. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(LayoutRes.categories_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoriesSearchBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in this order, so when header and search are both absent the message
            // names header only.
            id = IdRes.header;
            // Each cast throws ClassCastException when the view with that id has another type,
            // instead of reaching the missing-id message.
            RelativeLayout categoriesTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (categoriesTitle == null) {
                break missingId;
            }

            id = IdRes.bodyLayout;
            LinearLayout filterBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterBtn == null) {
                break missingId;
            }

            id = IdRes.search;
            TextView search = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = IdRes.search_input;
            CategoriesAutoComplete searchInput = (CategoriesAutoComplete) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = IdRes.sortingBtn;
            LinearLayout sortingBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sortingBtn == null) {
                break missingId;
            }

            id = IdRes.exitSearchBtn;
            ImageView exitSearchBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (exitSearchBtn == null) {
                break missingId;
            }

            // The root is cast only after six lookups. A root that is not a RelativeLayout but
            // lacks one of those six children is therefore reported as a missing id, not as a
            // ClassCastException.
            RelativeLayout searchLayout = (RelativeLayout) rootView;

            id = IdRes.emptyView;
            RelativeLayout emptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = IdRes.contentContainer;
            FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = IdRes.categories;
            CategoriesListView categories = (CategoriesListView) ViewBindings.findChildViewById(rootView, id);
            if (categories == null) {
                break missingId;
            }

            id = IdRes.empty;
            NoResultsView empty = (NoResultsView) ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = IdRes.searchResultsList;
            CategoriesSearchListView searchResultsList = (CategoriesSearchListView) ViewBindings.findChildViewById(rootView, id);
            if (searchResultsList == null) {
                break missingId;
            }

            // searchLayout is passed both as the root and as the searchLayout field, so getRoot()
            // and searchLayout return the same instance.
            return new CategoriesSearchBinding(searchLayout, categoriesTitle, filterBtn, search,
                    searchInput, sortingBtn, exitSearchBtn, searchLayout, emptyView,
                    contentContainer, categories, empty, searchResultsList);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
