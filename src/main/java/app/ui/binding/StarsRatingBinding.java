/*
 * Binds the starsRating layout, a LinearLayout root with a StarsView and a count text. bind finds
 * both children and throws for the first one missing. inflate creates the layout before delegating
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.StarsView;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class StarsRatingBinding implements ViewBinding {

    private final LinearLayout root;

    public final StarsView stars;

    public final TextView countText;

    private StarsRatingBinding(
            LinearLayout root,
            StarsView stars,
            TextView countText) {
        this.root = root;
        this.stars = stars;
        this.countText = countText;
    }

    public static StarsRatingBinding bind(View view) {
        int id;
        // A missing child view breaks out of this block to the exception below.
        missingId: {
            id = IdRes.stars;
            StarsView stars = ViewBindings.findChildViewById(view, id);
            if (stars == null) {
                break missingId;
            }

            // countText is looked up under IdRes.caption, the same id that FrameDetailBinding uses
            // for its caption.
            id = IdRes.caption;
            TextView countText = ViewBindings.findChildViewById(view, id);
            if (countText == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both children are found.
            return new StarsRatingBinding((LinearLayout) view, stars, countText);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static StarsRatingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // bind always receives the inflated root, whether or not it was added to parent.
        View root = inflater.inflate(ResourceIdsPrimary.starsRating, parent, false);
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
