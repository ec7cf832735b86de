/*
 * Binds the frame_card_line_items layout, exposing seventeen public view fields plus the
 * FrameLayout root. Sixteen of these views are found by id: five LineImageAndCheckbox rows, two
 * buttons, three image views, two text views, three linear containers and a card. inflate builds
 * the tree and calls bind, which looks the children up in a fixed order and throws on the first
 * one missing. contentFrame is not a child lookup; it is the root itself, so it and getRoot return
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.solvilio.user.ui.customViews.lines.LineImageAndCheckbox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.IdRes;
import resources.ResourceIdsPrimary;

/**
 * Instances come only from bind, because the constructor is private; every field is final and
 * non-null once built.
 */
public final class FrameCardLineItemsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LineImageAndCheckbox lineOne;

    @NonNull
    public final LineImageAndCheckbox lineTwo;

    @NonNull
    public final LineImageAndCheckbox lineThree;

    @NonNull
    public final LineImageAndCheckbox lineFour;

    @NonNull
    public final LineImageAndCheckbox lineFive;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout rightColumn;

    /**
     * Set from the root view in bind rather than from an id, so it always equals the object
     * returned by getRoot.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Stores references as given. It performs no lookups or checks and relies on bind to pass only
     * views that were found.
     */
    private FrameCardLineItemsBinding(@NonNull FrameLayout root, @NonNull ImageView iconView,
            @NonNull MaterialCardView cardView, @NonNull LineImageAndCheckbox lineOne,
            @NonNull LineImageAndCheckbox lineTwo, @NonNull LineImageAndCheckbox lineThree,
            @NonNull LineImageAndCheckbox lineFour, @NonNull LineImageAndCheckbox lineFive,
            @NonNull LinearLayout detailsContainer, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull ImageView badgeView,
            @NonNull LinearLayout leftColumn, @NonNull LinearLayout rightColumn,
            @NonNull FrameLayout contentFrame, @NonNull ImageView thumbnailView,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.root = root;
        this.iconView = iconView;
        this.cardView = cardView;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.lineThree = lineThree;
        this.lineFour = lineFour;
        this.lineFive = lineFive;
        this.detailsContainer = detailsContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.badgeView = badgeView;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.contentFrame = contentFrame;
        this.thumbnailView = thumbnailView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameCardLineItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but never attaches. Attaching is done below,
        // so the value passed to bind is always the layout's root and not the parent.
        View root = inflater.inflate(ResourceIdsPrimary.frame_card_line_items, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, because parent is
            // dereferenced directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameCardLineItemsBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it holds the one that returned
        // null. For example, if every view up to line_three exists but line_four does not, the
        // message names line_four.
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
            // The five rows share one type and differ only by id, so swapping two ids in the
            // layout would swap the fields without any error here.
            id = IdRes.line_one;
            LineImageAndCheckbox lineOne = ViewBindings.findChildViewById(rootView, id);
            if (lineOne == null) {
                break missingId;
            }
            id = IdRes.line_two;
            LineImageAndCheckbox lineTwo = ViewBindings.findChildViewById(rootView, id);
            if (lineTwo == null) {
                break missingId;
            }
            id = IdRes.line_three;
            LineImageAndCheckbox lineThree = ViewBindings.findChildViewById(rootView, id);
            if (lineThree == null) {
                break missingId;
            }
            id = IdRes.line_four;
            LineImageAndCheckbox lineFour = ViewBindings.findChildViewById(rootView, id);
            if (lineFour == null) {
                break missingId;
            }
            id = IdRes.line_five;
            LineImageAndCheckbox lineFive = ViewBindings.findChildViewById(rootView, id);
            if (lineFive == null) {
                break missingId;
            }
            id = IdRes.details_container;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }
            id = IdRes.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = IdRes.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = IdRes.badge_image;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }
            id = IdRes.left_column;
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }
            id = IdRes.right_column;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }
            // This cast sits between lookups, so it runs only if the twelve views before it were
            // found. A root that is not a FrameLayout then fails with a ClassCastException instead
            // of the missing-id message.
            FrameLayout contentFrame = (FrameLayout) rootView;

            id = IdRes.thumbnail_image;
            ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }
            // primary_text and secondary_text are the last two lookups, so the message names one
            // of them only after every earlier view was found.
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
            // contentFrame appears twice because the root is both the binding's root and the
            // public contentFrame field.
            return new FrameCardLineItemsBinding(contentFrame, iconView, cardView,
                    lineOne, lineTwo, lineThree, lineFour, lineFive, detailsContainer, primaryButton,
                    secondaryButton, badgeView, leftColumn, rightColumn, contentFrame,
                    thumbnailView, primaryText, secondaryText);
        }
        // Only reachable through a break; getResourceName converts the int id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
