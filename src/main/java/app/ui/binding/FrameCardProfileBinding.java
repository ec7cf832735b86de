/*
 * Binds the frame_card_profile layout: inflate builds its tree, and bind gathers an icon, a card,
 * a details container, a badge image and two text views into final fields. bind resolves them by
 * id in a fixed order and throws a NullPointerException naming the first absent id; otherwise it
 * returns a filled instance. The FrameLayout root is also stored as contentFrame, so that field
 * and getRoot refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class FrameCardProfileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Private, so bind is the only way to obtain an instance; it stores what it is handed without
     * checks.
     */
    private FrameCardProfileBinding(@NonNull FrameLayout root, @NonNull ImageView iconView,
            @NonNull MaterialCardView cardView, @NonNull LinearLayout detailsContainer,
            @NonNull ImageView badgeView, @NonNull FrameLayout contentFrame,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.root = root;
        this.iconView = iconView;
        this.cardView = cardView;
        this.detailsContainer = detailsContainer;
        this.badgeView = badgeView;
        this.contentFrame = contentFrame;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameCardProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The tree is attached by addView below when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(ResourceIdsPrimary.frame_card_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameCardProfileBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break leaves the missing view's id for the
        // message.
        int id;
        missingId: {
            id = IdRes.icon_image;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = IdRes.content_card;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = IdRes.details_container;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }
            id = IdRes.badge_image;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }
            // The cast runs after the first four lookups succeed; a root that is not a FrameLayout
            // fails here with a ClassCastException.
            FrameLayout contentFrame = (FrameLayout) rootView;

            id = IdRes.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = IdRes.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            // contentFrame is passed as both root and contentFrame, since it is the cast root
            // view.
            return new FrameCardProfileBinding(contentFrame, iconView, cardView,
                    detailsContainer, badgeView, contentFrame, primaryText,
                    secondaryText);
        }
        // The message carries the resource name of the id, for example the name of
        // details_container if only that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
