/*
 * Gives typed access to a LinearLayout rating block made of a message, a circles view, a stars
 * view and two further texts. inflate builds ResourceIdsPrimary.rate_pro_stars, may add it to a
 * parent, and passes the root to bind. bind resolves the five children in declaration order and
 * constructs the immutable holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvilio.user.ui.customViews.customRateProViews.RateProCirclesView;
import com.solvilio.user.ui.customViews.customRateProViews.RateProStarsView;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RateProStarsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final RateProCirclesView ratingCircles;

    @NonNull
    public final RateProStarsView ratingStars;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView hintText;

    /**
     * The three TextView parameters share a type, so swapping messageText, summaryText or hintText
     * would compile but bind the wrong views. The argument order must match the call in bind.
     */
    private RateProStarsBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
            @NonNull RateProCirclesView ratingCircles, @NonNull RateProStarsView ratingStars,
            @NonNull TextView summaryText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.ratingCircles = ratingCircles;
        this.ratingStars = ratingStars;
        this.summaryText = summaryText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateProStarsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the block's root that bind needs. The
        // parent, if any, supplies layout params, and it is added only when attachToParent is
        // true.
        View root = inflater.inflate(ResourceIdsPrimary.rate_pro_stars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateProStarsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run messageText, ratingCircles, ratingStars, summaryText, hintText. The
        // first null result leaves the block and skips the rest.
        missingId: {
            id = IdRes.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = IdRes.ratingCircles;
            RateProCirclesView ratingCircles = ViewBindings.findChildViewById(rootView, id);
            if (ratingCircles == null) {
                break missingId;
            }

            id = IdRes.ratingStars;
            RateProStarsView ratingStars = ViewBindings.findChildViewById(rootView, id);
            if (ratingStars == null) {
                break missingId;
            }

            id = IdRes.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = IdRes.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and a different class throws ClassCastException.
            return new RateProStarsBinding((LinearLayout) rootView, messageText, ratingCircles, ratingStars,
                    summaryText, hintText);
        }
        // For example, if the first three views are found but summaryText is missing, id holds
        // IdRes.summaryText and hintText is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
