/*
 * Binds the frame_card_relative layout: a card, a details container, an icon, title, subtitle,
 * footer and value text views, and two RelativeLayouts under a FrameLayout root. inflate creates
 * the tree and passes its root to bind. bind looks up the nine children in a fixed order and
 * either returns a fully populated instance or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class FrameCardRelativeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RelativeLayout leftRelative;

    @NonNull
    public final RelativeLayout rightRelative;

    /**
     * bind fills this field from the header_label id, and valueView from value_label.
     */
    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView valueView;

    /**
     * Stores each reference unchanged; all validation happens in bind before this is called.
     */
    private FrameCardRelativeBinding(@NonNull FrameLayout root,
            @NonNull MaterialCardView cardView, @NonNull LinearLayout detailsContainer,
            @NonNull ImageView iconView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull RelativeLayout leftRelative,
            @NonNull RelativeLayout rightRelative, @NonNull TextView footerView,
            @NonNull TextView valueView) {
        this.root = root;
        this.cardView = cardView;
        this.detailsContainer = detailsContainer;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftRelative = leftRelative;
        this.rightRelative = rightRelative;
        this.footerView = footerView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameCardRelativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so the root gets layout params
        // from it while the return value stays the layout root rather than parent.
        View root = inflater.inflate(ResourceIdsPrimary.frame_card_relative, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameCardRelativeBinding bind(@NonNull View rootView) {
        // After any failed lookup, id still equals the id that was searched, and the exception
        // message then names it.
        int id;
        missingId: {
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
            id = IdRes.card_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = IdRes.info_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = IdRes.info_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            // leftRelative and rightRelative have the same type, so only their ids keep them
            // apart; exchanging the ids in the layout would exchange the fields silently.
            id = IdRes.left_relative;
            RelativeLayout leftRelative = ViewBindings.findChildViewById(rootView, id);
            if (leftRelative == null) {
                break missingId;
            }
            id = IdRes.right_relative;
            RelativeLayout rightRelative = ViewBindings.findChildViewById(rootView, id);
            if (rightRelative == null) {
                break missingId;
            }
            // The header_label lookup feeds footerView; the same id backs titleView in
            // FrameTextPairBinding.
            id = IdRes.header_label;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            id = IdRes.value_label;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }
            // The root is cast unchecked, so the layout's root must be a FrameLayout or this line
            // throws a ClassCastException.
            return new FrameCardRelativeBinding((FrameLayout) rootView, cardView, detailsContainer,
                    iconView, titleView, subtitleView, leftRelative, rightRelative, footerView,
                    valueView);
        }
        // Reached only by break, after one lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
