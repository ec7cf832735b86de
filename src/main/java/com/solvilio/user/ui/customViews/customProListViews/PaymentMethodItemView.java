/*
 * A tappable card row for one DisplayItem. setItem fills the title and icon and shows the badge
 * view, and a tap on the overlay plays a scale-out on the selection image before reporting the
 * item as selected. Taps do nothing until an ItemListener is set, and setItem should come before
 * the first tap so that the reported item is the one displayed.
 */
package com.solvilio.user.ui.customViews.customProListViews;

import app.util.ViewAnimations;

import app.ui.binding.CardMediaBinding;

import app.model.DisplayItem;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.solvilio.user.utils.listeners.OnItemSelectedListener;
import com.solvilio.user.utils.listeners.ItemListener;

public class PaymentMethodItemView extends BaseFrameView {

    private static final String TAG = ProblemItemView.class.getSimpleName();

    private CardMediaBinding binding;

    private FrameLayout rootLayout;
    private ImageView selectionView;
    private ImageView checkIcon;

    private MaterialCardView cardView;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView itemIcon;
    private LinearLayout detailsLayout;

    private ItemListener listener;
    private OnItemSelectedListener secondaryListener;

    private DisplayItem item;

    public PaymentMethodItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        binding = CardMediaBinding.inflate(LayoutInflater.from(context), this, true);

        rootLayout = binding.overlay;
        cardView = binding.card;
        titleView = binding.titleText;
        subtitleView = binding.subtitleText;
        checkIcon = binding.badge;
        selectionView = binding.image;
        itemIcon = binding.avatar;
        detailsLayout = binding.contentLayout;

        rootLayout.setOnClickListener(v -> onRootClick(v));
    }

    private void onRootClick(View v) {
        showSelection();
    }

    // -------- listener and logic --------

    private void hideSelection() {
        // Runs only as the hideWithScale callback from showSelection, which has already checked
        // that listener is non-null, so it is not checked again here.
        selectionView.setVisibility(GONE);

        listener.onItemSelected(item);
    }

    public void showSelection() {
        if(listener != null) {
            // The image is made visible first so the scale-out has something to show; with no
            // listener the tap is ignored entirely.
            selectionView.setVisibility(VISIBLE);
            ViewAnimations.hideWithScale(selectionView, () -> hideSelection());
        }
    }

    public void setItem(DisplayItem item) {
        this.item = item;

        titleView.setText(item.getText());
        // getIcon must return a drawable resource id, since it is resolved through
        // ContextCompat.getDrawable.
        itemIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), item.getIcon()));
        checkIcon.setVisibility(VISIBLE);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
    /**
     * This overload stores an OnItemSelectedListener separately; the tap handling in this class
     * calls only the ItemListener.
     */
    public void setListener(OnItemSelectedListener listener) {
        this.secondaryListener = listener;
    }
}
