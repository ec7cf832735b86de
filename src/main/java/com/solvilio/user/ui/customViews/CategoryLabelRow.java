/*
 * Shows a TextLabel as a tappable title whose colour and leading icon depend on the label's
 * clickability, content level and state. setLabel binds the text and style. setListener and
 * setPosition store what notifyListener reports when the title is tapped: the last label and
 * position given. The click handler is attached in the constructor regardless of the label, so
 * taps are forwarded even for labels that are not clickable.
 */
package com.solvilio.user.ui.customViews;

import app.model.TextLabel;
import app.popup.BaseFrameView;
import app.ui.binding.TextRelativeBinding;
import domain.pro.ContentLevel;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import resources.ColorRes;
import resources.DrawableRes;
import app.util.DisplayUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class CategoryLabelRow extends BaseFrameView {

    private OnPositionChangeListener listener;
    private TextRelativeBinding binding;
    private TextLabel label;
    private int position;

    public CategoryLabelRow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context, attrs, 0);
    }


    private void initBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = TextRelativeBinding.inflate(LayoutInflater.from(context), this, true);
        setListeners();
    }

    private void setListeners() {
        binding.title.setOnClickListener(this::onLabelClicked);
    }

    private void onLabelClicked(View v) {
        notifyListener();
    }

    /**
     * Reports the current label and position; without a listener the tap is dropped. Before any
     * setLabel call the reported label is null.
     */
    public void notifyListener() {
        if (listener != null) {
            listener.onPositionChanged(label, position);
        }
    }

    public void setLabel(TextLabel label) {
        this.label = label;

        // label must be non-null, because its message is read right away.
        binding.title.setText(label.getMessage());

        // There are three outcomes. A label that is not clickable gets the disabled colour and no
        // icon. A clickable BASIC label is left with its current colour and icon. Any other
        // clickable label gets the accent colour and, for state 0 or 1, a leading icon with 10dp
        // padding.
        if (label.isClickable()) {
            if (label.getLabelType() != ContentLevel.BASIC) {
                Drawable icon;
                switch (label.getState()) {
                    case 0:
                        icon = ContextCompat.getDrawable(getContext(), DrawableRes.labelStateZeroIcon);
                        break;
                    case 1:
                        icon = ContextCompat.getDrawable(getContext(), DrawableRes.labelStateOneIcon);
                        break;
                    // For states other than 0 and 1 the compound drawable is not touched, so any
                    // icon set by an earlier setLabel on this view stays.
                    default:
                        icon = null;
                        break;
                }
                binding.title.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor));
                if (icon != null) {
                    binding.title.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    binding.title.setCompoundDrawablePadding((int) DisplayUtils.dpToPx(getContext(), 10.0F));
                }
            }
        } else {
            binding.title.setTextColor(ContextCompat.getColor(getContext(), ColorRes.disabledColor));
            binding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    public void setListener(OnPositionChangeListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
