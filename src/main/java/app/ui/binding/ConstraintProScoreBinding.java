/*
 * Binds the constraint_pro_score layout: the title and subtitle text views, a CustomProImage and a
 * ProProfileScoreSummary under a ConstraintLayout root. inflate builds the tree from that layout
 * and passes the root to bind. bind resolves the four children in a fixed order and returns an
 * instance only when every one is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvilio.user.ui.customViews.CustomProImage;
import com.solvilio.user.ui.customViews.proProfile.ProProfileScoreSummary;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ConstraintProScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final CustomProImage proImage;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ProProfileScoreSummary scoreSummary;

    private ConstraintProScoreBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
            @NonNull CustomProImage proImage, @NonNull TextView subtitleView,
            @NonNull ProProfileScoreSummary scoreSummary) {
        this.root = root;
        this.titleView = titleView;
        this.proImage = proImage;
        this.subtitleView = subtitleView;
        this.scoreSummary = scoreSummary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintProScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. parent only supplies layout params, and
        // the view is added explicitly below if requested.
        View root = inflater.inflate(ResourceIdsPrimary.constraint_pro_score, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintProScoreBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id left at the missing view's id, and
        // the code after the block turns it into the exception. When all four views are present,
        // the block returns and the throw is never reached.
        missingId: {
            id = IdRes.score_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = IdRes.pro_image;
            CustomProImage proImage = ViewBindings.findChildViewById(rootView, id);
            if (proImage == null) {
                break missingId;
            }
            id = IdRes.pro_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = IdRes.score_summary;
            ProProfileScoreSummary scoreSummary = ViewBindings.findChildViewById(rootView, id);
            if (scoreSummary == null) {
                break missingId;
            }
            // The root is cast without a check, so the layout's root has to be a ConstraintLayout.
            return new ConstraintProScoreBinding((ConstraintLayout) rootView, titleView, proImage,
                    subtitleView, scoreSummary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
