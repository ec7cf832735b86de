/*
 * Binds a LinearLayout root holding five TextViews found by the ids statsFirst through statsFifth.
 * inflate creates the layout and passes its root to bind, which looks the five up in order and
 * throws naming the first missing id; the private constructor then stores them in the matching
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.ResourceIdsPrimary;

/**
 * ViewBinding for {@link ResourceIdsPrimary#stats}
 * Includes: five TextViews.
 */
public final class StatsBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    @NonNull public final TextView first;
    @NonNull public final TextView second;
    @NonNull public final TextView third;
    @NonNull public final TextView fourth;
    @NonNull public final TextView fifth;

    /**
     * Parameters center and right are stored in second and third, so position, not parameter name,
     * decides which field each view lands in.
     */
    private StatsBinding(@NonNull LinearLayout root,
                        @NonNull TextView first,
                        @NonNull TextView center,
                        @NonNull TextView right,
                        @NonNull TextView fourth,
                        @NonNull TextView fifth) {
        this.root = root;
        this.first = first;
        this.second = center;
        this.third = right;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @NonNull
    @Override public LinearLayout getRoot() { return root; }

    @NonNull
    public static StatsBinding bind(@NonNull View content) {
        // Every child is required; the first missing one is reported by its resource name
        int id;
        // A break leaves id at the failed lookup; with statsFirst and statsSecond present but
        // statsThird missing, the exception names statsThird.
        lookup:
        {
            id = IdRes.statsFirst;
            TextView first = ViewBindings.findChildViewById(content, id);
            if (first == null) break lookup;
            id = IdRes.statsSecond;
            TextView second = ViewBindings.findChildViewById(content, id);
            if (second == null) break lookup;
            id = IdRes.statsThird;
            TextView third = ViewBindings.findChildViewById(content, id);
            if (third == null) break lookup;
            id = IdRes.statsFourth;
            TextView fourth = ViewBindings.findChildViewById(content, id);
            if (fourth == null) break lookup;
            id = IdRes.statsFifth;
            TextView fifth = ViewBindings.findChildViewById(content, id);
            if (fifth == null) break lookup;
            // Views are passed in id order, first through fifth, matching the constructor's
            // parameter order; the root must be a LinearLayout for the cast.
            return new StatsBinding((LinearLayout) content, first, second, third, fourth, fifth);
        }
        throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(id));
    }

    /** Inflates the layout for {@code parent}, attaches it if asked, and binds it. */
    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Attach is false so inflate returns the new root for bind; addView attaches it afterward
        // only when asked.
        View v = inflater.inflate(ResourceIdsPrimary.stats, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
