/*
 * Shows one work-type entry as a card, and when the entry has sub-items, a container of nested
 * cards for those sub-items that can expand and collapse. setItem binds the text and picks the
 * indicator icon. It then either builds and expands the nested cards or collapses the container.
 * The end of each animation reports to the ItemListener: onItemUpdated after expanding, and
 * onItemRemoved after collapsing an entry that was expanded before. Header taps go to onItemClick,
 * which asks the listener to select a leaf or to insert a parent. Nested cards are built through
 * setChildItem and never get a listener.
 */
package com.solvilio.user.ui.customViews;

import resources.ColorRes;
import resources.DrawableRes;

import app.util.DisplayUtils;
import app.util.ViewAnimations;

import model.WorkType;

import app.ui.binding.FrameCardRelativeBinding;

import app.model.DisplayItem;

import app.popup.BaseFrameView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.solvilio.user.utils.listeners.ItemListener;

import java.util.Locale;

public class WorkTypeView extends BaseFrameView {
    private FrameCardRelativeBinding binding;

    /**
     * Optional, and null until setListener is called. While it is null, header taps and
     * animation-end callbacks do nothing.
     */
    private ItemListener listener;
    private DisplayItem item;

    public WorkTypeView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public WorkTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * Animates detailsContainer's height from initialSize down to 0. When expand is true, the
     * listener gets onItemRemoved(item) after the animation ends and a further 300 ms pass. When
     * expand is false the animation starts at 0, so the container stays collapsed and nothing is
     * reported.
     */
    private void animateChildren(boolean expand) {
        final boolean expanded = expand;
        int initialSize = expand ? 1504 : 0;
        ViewAnimations.animateHeight(binding.detailsContainer, initialSize, 0, new ViewAnimations.AnimationCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                if (expanded) {
                    if(listener != null) {
                        // The no-argument Handler posts to the Looper of the thread running onEnd,
                        // so that thread must have one.
                        new Handler().postDelayed(() -> removeItem(), 300);
                    }
                }
            }

            private void removeItem() {
                listener.onItemRemoved(item);
            }
        });
    }

    /**
     * Starts growing detailsContainer after the given delay in ms. It does not build the child
     * views; buildChildViews fills the container first.
     */
    private void expandChildren(int delay) {
        ViewAnimations.expandHeight(binding.detailsContainer, delay, new ViewAnimations.AnimationCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // This marks the DisplayItem expanded. It runs only after the expand animation
                // ends, and the listener then gets onItemUpdated.
                item.setExpanded(true);
                if (listener != null)
                    listener.onItemUpdated(item);
            }
        });
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // Inflates with attachToRoot true, so the card becomes this view's child. Only the
        // rightRelative header area gets a click listener.
        binding = FrameCardRelativeBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rightRelative.setOnClickListener(view -> {
            onHeaderClick(view);
        });
    }

    private void onHeaderClick(View v) {
        onItemClick();
    }

    private void expandDelayed() {
        expandChildren(200);
    }

    /**
     * Rebuilds the nested cards from scratch and hides the container. Removing the old views first
     * keeps repeated setItem calls from piling up duplicate rows. Each sub-item adds a divider
     * followed by a child card, so three sub-items give six views.
     */
    private void buildChildViews(boolean setExpandedState) {
        binding.detailsContainer.removeAllViews();
        binding.detailsContainer.setVisibility(GONE);
        // All dividers share this one params object: full width, and 0.5 dp converted to pixels
        // for the height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)DisplayUtils.dpToPx(getContext(),.5f));
        for(int i = 0; i < item.getChildren().size(); i++) {
            View divider = new View(getContext());
            divider.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.j));
            divider.setLayoutParams(params);
            // The child gets no listener, so its onItemClick returns at once. setupCard flattens
            // it so it sits inside the parent card without its own elevation or margins.
            WorkTypeView child = new WorkTypeView(getContext());
            child.setChildItem(item.getChildren().get(i));
            child.setupCard();
            binding.detailsContainer.addView(divider);
            binding.detailsContainer.addView(child);
        }
        // In setItem this is reached only when isExpanded() is true, so the posted branch runs.
        // Posting with 0 delay defers the work until after the current message, and expandDelayed
        // then starts the expansion 200 ms later.
        if (setExpandedState)
            new Handler().postDelayed(() -> expandDelayed(),0);
        else
            expandChildren(0);
    }

    private void bindText(DisplayItem displayItem, WorkType workType) {
        binding.valueView.setText(workType.getText() != null ? workType.getText() : "");
        binding.footerView.setVisibility(workType.getFooterText() != null && !workType.getFooterText().isEmpty() ? VISIBLE : GONE);
        binding.footerView.setText(workType.getFooterText() != null ? workType.getFooterText() : "");
        binding.subtitleView.setVisibility(displayItem.hasSubItems() ? GONE : VISIBLE);
        // A min range of 2 and a max range of 5 give "2-5". Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        binding.subtitleView.setText(String.format(Locale.ENGLISH, "%d-%d", workType.getMinRange(), workType.getMaxRange()));
        // The title is hidden only for null, so an empty title still takes its place. The footer,
        // by contrast, is hidden when empty too.
        binding.titleView.setVisibility(workType.getTitleText() == null ? GONE : VISIBLE);
        binding.titleView.setText(workType.getTitleText() != null ? workType.getTitleText() : "");
    }

    /**
     * Removes margins, elevation and compat padding, and sizes the card to full width with wrapped
     * height. It is used only for nested child cards.
     */
    private void setupCard() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,0,0);
        binding.cardView.setCardElevation(0);
        binding.cardView.setUseCompatPadding(false);
        binding.cardView.setLayoutParams(params);
    }

    /**
     * A leaf goes to onItemSelected. An item with sub-items goes to onItemInserted with false.
     */
    public void onItemClick() {
        if (listener == null)
            return;
        if (!item.hasSubItems())
            listener.onItemSelected(item);
        else
            listener.onItemInserted(item,false);
    }

    /**
     * Binds only the text. The icon, the container and the animations stay untouched. The cast
     * throws ClassCastException if the item is not a WorkType.
     */
    public void setChildItem(DisplayItem item_) {
        item = item_;
        bindText(item_, (WorkType) item_);
    }

    /**
     * This is the main binding entry point for a top-level card. It stores the item, binds the
     * text, and then chooses between expanded, collapsing and leaf handling from hasSubItems and
     * isExpanded.
     */
    public void setItem(DisplayItem item_) {
        item = item_;
        bindText(item_, (WorkType) item_);
        if (item_.hasSubItems()) {
            binding.iconView.setVisibility(VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.detailsContainer.setLayoutParams(params);
            if (item_.isExpanded()) {
                binding.iconView.setImageResource(DrawableRes.M);
                buildChildViews( item.isExpanded());
            }
            else {
                binding.iconView.setImageResource(DrawableRes.n);
                // A previously expanded item collapses from a nonzero start height and then
                // triggers onItemRemoved. Any other collapsed item just stays at height 0.
                if (item_.isWasExpanded())
                    animateChildren(true);
                else
                    animateChildren(false);
            }
        }
        else {
            binding.iconView.setVisibility(GONE);
            animateChildren(false);
        }
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
}
