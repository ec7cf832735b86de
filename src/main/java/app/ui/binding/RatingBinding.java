/*
 * Binds the rating layout, a ConstraintLayout root with title and value texts and a StarsView.
 * bind resolves the three children in order and fails on the first missing one. inflate builds the
 * layout, optionally attaches it to parent, and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.StarsView;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class RatingBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final TextView titleText;

    public final TextView valueText;

    public final StarsView stars;

    private RatingBinding(
            ConstraintLayout root,
            TextView titleText,
            TextView valueText,
            StarsView stars) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
        this.stars = stars;
    }

    public static RatingBinding bind(View view) {
        int id;
        // A missing child view breaks out of this block to the exception below.
        missingId: {
            id = IdRes.ratingTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.ratingValue;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            // This is the same IdRes.stars entry that StarsRatingBinding looks up, so both layouts
            // share that child id.
            id = IdRes.stars;
            StarsView stars = ViewBindings.findChildViewById(view, id);
            if (stars == null) {
                break missingId;
            }

            // Cast only after all three children are found; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new RatingBinding((ConstraintLayout) view, titleText, valueText, stars);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static RatingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, parent may be null; when it is true, a null parent throws
        // from addView.
        View root = inflater.inflate(ResourceIdsPrimary.rating, parent, false);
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
