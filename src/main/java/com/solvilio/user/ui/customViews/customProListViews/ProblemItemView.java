/*
 * Card row for a DisplayItem that may own sub-items, shown as nested child cards of this same
 * class. setItem chooses the layout from the item's flags: an expanded parent rebuilds its
 * children and grows the container, a collapsed one shrinks it, and a leaf hides the arrow. Taps
 * on a leaf animate a selection icon and then report onItemSelected, while taps on a parent report
 * onItemInserted(item, false). Selections in child cards are forwarded through this card's
 * listener with the matching child from this item's list.
 */
package com.solvilio.user.ui.customViews.customProListViews;

import resources.ColorRes;
import resources.DrawableRes;

import app.util.DisplayUtils;
import app.util.ViewAnimations;

import app.ui.binding.FrameCardProfileBinding;

import app.model.DisplayItem;

import app.popup.BaseFrameView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.solvilio.user.utils.listeners.OnItemSelectedListener;
import com.solvilio.user.utils.listeners.ItemListener;

public class ProblemItemView extends BaseFrameView {

    private FrameCardProfileBinding binding;

    private FrameLayout rootLayout;
    private ImageView iconView;
    private ImageView statusIcon;

    private MaterialCardView cardView;
    private TextView titleView;
    private TextView subtitleView;
    private LinearLayout childContainer;

    private ItemListener listener;
    private OnItemSelectedListener childListener;

    private DisplayItem item;

    public ProblemItemView(Context context) {
        super(context);

        initView(context, null, 0);
    }

    public ProblemItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        binding = FrameCardProfileBinding.inflate(LayoutInflater.from(context), this, true);

        rootLayout = binding.contentFrame;
        cardView = binding.cardView;
        titleView = binding.primaryText;
        subtitleView = binding.secondaryText;
        statusIcon = binding.badgeView;
        iconView = binding.iconView;
        childContainer = binding.detailsContainer;

        rootLayout.setOnClickListener(v -> onRootClick(v));
    }

    private void onRootClick(View v) {
        handleSelect();
    }

    /**
     * Passes 200 as the height argument when expandOrClear is true and 0 otherwise; only the true
     * case calls onItemRemoved after the animation, and only with a listener set.
     */
    private void toggleChildren(boolean expandOrClear) {
        int toHeight = expandOrClear ? 200 : 0;

        ViewAnimations.animateHeight(childContainer, toHeight, 0, new ViewAnimations.AnimationCallback() {
            @Override public void onStart() {}
            @Override
            public void onEnd() {
                if(expandOrClear && listener != null) {
                    // Posting with zero delay runs the notification on a later pass of this
                    // thread's message queue rather than inside the animation callback.
                    new Handler().postDelayed(() -> notifyItemRemoved(), 0);
                }
            }
            private void notifyItemRemoved() { listener.onItemRemoved(item); }
        });
    }
    /**
     * Grows childContainer through expandHeight, then marks the item expanded even without a
     * listener, and reports onItemUpdated when one is set.
     */
    private void animateChildrenTo(int endPoint) {
        ViewAnimations.expandHeight(childContainer, endPoint, new ViewAnimations.AnimationCallback() {
            @Override public void onStart() {}
            @Override public void onEnd() {item.setExpanded(true); if(listener != null) listener.onItemUpdated(item);}
        });
    }

    private void hideSelection() {
        iconView.setVisibility(GONE);
        listener.onItemSelected(item);
    }
    private void showChildrenDelayed() {
        animateChildrenTo(150);
    }
    private void populateChildren(boolean shouldAnimate) {
        // Clearing first means each call rebuilds the rows from the current child list instead of
        // appending to the old ones.
        childContainer.removeAllViews(); childContainer.setVisibility(GONE);
        // One params object, MATCH_PARENT wide and 0.5 dp tall, is shared by every divider.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DisplayUtils.dpToPx(getContext(), 0.5f));

        for (int i = 0; i < item.getChildren().size(); i++) {
            View line = new View(getContext()); line.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.divider));
            line.setLayoutParams(lparams);

            // Each child gets a divider above it, only its title through setChildItem (no arrow or
            // expansion handling) and flat card styling.
            ProblemItemView frame = new ProblemItemView(getContext());
            frame.setChildItem(item.getChildren().get(i));
            frame.styleCard();
            final int index = i;
            frame.setListener(new ItemListener() {
                @Override
                public void onItemSelected(DisplayItem item) {
                    // A child tap arrives through the child's own handleSelect leaf path; the item
                    // forwarded is the one at index in this card's current child list, and a list
                    // that shrank since the build raises an IndexOutOfBoundsException that is
                    // caught here.
                    if(listener != null) if(!item.hasSubItems()) {
                        try {
                            listener.onItemSelected(ProblemItemView.this.item.getChildren().get(index));
                        } catch (IndexOutOfBoundsException e) { e.printStackTrace(); }
                    }
                }
                @Override public void onItemInserted(DisplayItem item, boolean replaceExisting) {}
                @Override public void onItemUpdated(DisplayItem item) {}
                @Override public void onItemRemoved(DisplayItem item) {}
            });
            childContainer.addView(line);
            childContainer.addView(frame);
        }
        // Animated items expand to 150 on a posted zero-delay message; otherwise expandHeight runs
        // at once with 0, which still marks the item expanded and notifies the listener.
        if(shouldAnimate) new Handler().postDelayed(() -> showChildrenDelayed(), 0);
        else animateChildrenTo(0);
    }

    /**
     * Removes elevation, compat padding and margins so a nested child card sits flat inside its
     * parent's container.
     */
    private void styleCard() {
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0,0);

        cardView.setCardElevation(0);
        cardView.setUseCompatPadding(false);
        cardView.setLayoutParams(params);
    }


    public void handleSelect() {
        if(listener != null) {
            // Leaves show the selection icon and report onItemSelected once hideWithScale invokes
            // its callback; parents report onItemInserted(item, false) immediately. With no
            // listener nothing happens.
            if (!item.hasSubItems()) {
                iconView.setVisibility(VISIBLE);
                ViewAnimations.hideWithScale(iconView, () -> hideSelection());
            } else listener.onItemInserted(item, false);
        }
    }
    public void setChildItem(DisplayItem item) {
        this.item = item;
        titleView.setText(item.getText());
    }
    public void setItem(DisplayItem item) {
        this.item = item;

        titleView.setText(item.getText());
        if(item.hasSubItems()) {
            statusIcon.setVisibility(VISIBLE);
            statusIcon.setImageResource(DrawableRes.problemArrowCollapsed);
            // The arrow was just set to the collapsed image and is replaced by the expanded one
            // when isExpanded holds.
            if(item.isExpanded()) {
                statusIcon.setImageResource(DrawableRes.arrowExpanded);
                populateChildren(item.isAnimated());
            } else {
                statusIcon.setImageResource(DrawableRes.problemArrowCollapsed);
                if(item.isWasExpanded()) toggleChildren(true);
                else toggleChildren(false);
            }
        } else {
            statusIcon.setVisibility(GONE);
            toggleChildren(false);
        }
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
    public void setListener(OnItemSelectedListener listener) {
        this.childListener = listener;
    }

}
