/*
 * Gives typed access to a CoordinatorLayout screen holding a floating action button, a
 * RecyclerView, an empty-state view and a NoAvailabilityView. The one-argument inflate delegates
 * with no parent. The three-argument inflate builds ResourceIdsPrimary.list_with_fab, may add it
 * to a parent, and hands the root to bind. bind requires all four children, searching them in the
 * order fab, recyclerView, emptyStateView, noAvailabilityView, and throws a NullPointerException
 * naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solvilio.user.ui.customViews.customDialogViews.NoAvailabilityView;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListWithFabBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This field is typed only as View, so bind accepts any view class under IdRes.emptyStateView.
     * A caller that needs a subtype's methods must cast it.
     */
    @NonNull
    public final View emptyStateView;

    @NonNull
    public final NoAvailabilityView noAvailabilityView;

    private ListWithFabBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton fab, @NonNull RecyclerView recyclerView,
            @NonNull View emptyStateView, @NonNull NoAvailabilityView noAvailabilityView) {
        this.rootView = rootView;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.emptyStateView = emptyStateView;
        this.noAvailabilityView = noAvailabilityView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListWithFabBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false keeps the inflated root detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithFabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the CoordinatorLayout root itself. Adding the view to
        // the parent happens explicitly below.
        View root = inflater.inflate(ResourceIdsPrimary.list_with_fab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithFabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = IdRes.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = IdRes.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes.emptyStateView;
            // Because the target type is View, this lookup cannot fail on the view's class. It
            // returns null only when nothing has the id.
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = IdRes.noAvailabilityView;
            NoAvailabilityView noAvailabilityView = ViewBindings.findChildViewById(rootView, id);
            if (noAvailabilityView == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, and any other class throws ClassCastException
            // here.
            return new ListWithFabBinding((CoordinatorLayout) rootView, fab, recyclerView,
                    emptyStateView, noAvailabilityView);
        }
        // For example, if fab and recyclerView are found but emptyStateView is not, id holds
        // IdRes.emptyStateView and noAvailabilityView is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
