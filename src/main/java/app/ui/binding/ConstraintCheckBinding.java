/*
 * Binds the constraint_check layout, giving callers the check box, its title text and the root
 * layout as typed fields. inflate creates the tree and delegates to bind, which throws an
 * exception naming the first required id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ConstraintCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Always the same object as the root, because bind passes the cast root view for both.
     */
    @NonNull
    public final ConstraintLayout checkLayout;

    @NonNull
    public final TextView titleView;

    private ConstraintCheckBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout checkLayout,
            @NonNull TextView titleView) {
        this.root = root;
        this.checkBox = checkBox;
        this.checkLayout = checkLayout;
        this.titleView = titleView;
}

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params only. Attaching, when asked, happens through
        // addView, which needs parent to be non-null.
        View root = inflater.inflate(ResourceIdsPrimary.constraint_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintCheckBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            // Not a lookup: the root is cast, so a root of any other type fails with a
            // ClassCastException before check_title is searched.
            ConstraintLayout checkLayout = (ConstraintLayout) rootView;

            id = IdRes.check_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            return new ConstraintCheckBinding(checkLayout, checkBox, checkLayout,
                    titleView);
        }
        // Reached only via break, with id still holding whichever of check_box or check_title was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
