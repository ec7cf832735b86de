/*
 * Gives typed access to a ConstraintLayout results screen with a top text, top and bottom bars, a
 * SearchResultsViewPager, a container frame and a caption. The one-argument inflate forwards with
 * no parent. The three-argument form inflates ResourceIdsPrimary.search_results, may add it to a
 * parent, and passes the root to bind. bind finds the six children in declaration order and builds
 * the holder only if all exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvilio.user.ui.adapters.SearchResultsViewPager;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView topText;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final SearchResultsViewPager resultsPager;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final TextView captionText;

    /**
     * topBar and bottomBar are both LinearLayouts, and topText and captionText are both TextViews.
     * Their argument positions must match the call in bind, or the fields would silently refer to
     * the wrong views.
     */
    private SearchResultsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView topText,
            @NonNull LinearLayout topBar, @NonNull SearchResultsViewPager resultsPager,
            @NonNull LinearLayout bottomBar, @NonNull FrameLayout containerFrame, @NonNull TextView captionText) {
        this.rootView = rootView;
        this.topText = topText;
        this.topBar = topBar;
        this.resultsPager = resultsPager;
        this.bottomBar = bottomBar;
        this.containerFrame = containerFrame;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-derived layout params until it is placed in
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the screen's root, which is what bind
        // expects. Attaching to the parent is done by hand when requested.
        View root = inflater.inflate(ResourceIdsPrimary.search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run topText, topBar, resultsPager, bottomBar, containerFrame, captionText.
        // The first null result leaves the block.
        missingId: {
            id = IdRes.topText;
            TextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            id = IdRes.topBar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = IdRes.resultsPager;
            SearchResultsViewPager resultsPager = ViewBindings.findChildViewById(rootView, id);
            if (resultsPager == null) {
                break missingId;
            }

            id = IdRes.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = IdRes.containerFrame;
            FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
            if (containerFrame == null) {
                break missingId;
            }

            id = IdRes.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, and any other root class throws
            // ClassCastException here.
            return new SearchResultsBinding((ConstraintLayout) rootView, topText, topBar, resultsPager, bottomBar,
                    containerFrame, captionText);
        }
        // For example, if topText, topBar and resultsPager are found but bottomBar is not, id
        // holds IdRes.bottomBar and the remaining two views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
