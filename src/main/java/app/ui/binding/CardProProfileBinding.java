/*
 * Holds typed references to the views of the card_pro_profile layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from that layout, optionally adds it to a
 * parent, and hands the root to bind. bind resolves each required child by id and builds the
 * instance, or throws if any child is absent. The root card is both the root and headerCard, so
 * those two fields point to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solvilio.user.ui.customViews.proProfile.ProProfileHeader;
import com.solvilio.user.ui.customViews.proProfile.ProProfileScoreDetails;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class CardProProfileBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final MaterialCardView headerCard;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProProfileHeader profileHeader;

    @NonNull
    public final ProProfileScoreDetails scoreDetails;

    private CardProProfileBinding(@NonNull MaterialCardView root, @NonNull TextView titleView,
            @NonNull MaterialButton actionButton, @NonNull MaterialCardView headerCard,
            @NonNull ConstraintLayout contentLayout, @NonNull ProProfileHeader profileHeader,
            @NonNull ProProfileScoreDetails scoreDetails) {
        this.root = root;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.headerCard = headerCard;
        this.contentLayout = contentLayout;
        this.profileHeader = profileHeader;
        this.scoreDetails = scoreDetails;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static CardProProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params for the
        // new root. Attaching is done by hand below, so bind always receives the layout's own
        // root.
        View root = inflater.inflate(ResourceIdsPrimary.card_pro_profile, parent, false);
        if (attachToParent) {
            // parent is dereferenced directly here, so callers that pass attachToParent true must
            // pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardProProfileBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up. When a lookup fails it still names that id, so
        // the message after the block reports the first missing view in lookup order.
        int id;
        missingId: {
            id = IdRes.profile_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = IdRes.profile_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The root itself is cast rather than searched, so bind fails with a
            // ClassCastException if rootView is not a MaterialCardView.
            MaterialCardView headerCard = (MaterialCardView) rootView;

            id = IdRes.profile_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = IdRes.profile_header;
            ProProfileHeader profileHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileHeader == null) {
                break missingId;
            }
            id = IdRes.score_details;
            ProProfileScoreDetails scoreDetails = ViewBindings.findChildViewById(rootView, id);
            if (scoreDetails == null) {
                break missingId;
            }
            return new CardProProfileBinding(headerCard, titleView, actionButton,
                    headerCard, contentLayout, profileHeader, scoreDetails);
        }
        // Reached only by a break; getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
