/*
 * Shows a category name in a tappable container and, on tap, reports the bound category and
 * position to an OnPositionChangeListener.
 */
package com.solvilio.user.ui.customViews;

import model.Category;
import app.ui.binding.FrameTextContainerBinding;
import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CategoryResultRow extends BaseFrameView {

    private com.solvilio.user.utils.listeners.OnPositionChangeListener listener;
    private Category category;
    private FrameTextContainerBinding binding;
    private int position;

    public CategoryResultRow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context, attrs, 0);
    }

    private void initBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = FrameTextContainerBinding.inflate(LayoutInflater.from(context), this, true);
        setClickListeners();
    }


    private void setClickListeners() {
        binding.container.setOnClickListener(this::onResultClicked);
    }

    private void onResultClicked(View v) {
        notifyListener();
    }

    /**
     * Passes the last non-null category that was set, or null if setCategory never received one;
     * without a listener the tap is dropped.
     */
    public void notifyListener() {
        if (listener != null) {
            listener.onPositionChanged(category, position);
        }
    }

    /**
     * A null category is ignored, so the row keeps showing and reporting whatever it had before.
     */
    public void setCategory(Category category) {
        if (category != null) {
            this.category = category;
            binding.label.setText(category.getName());
        }
    }

    public void setListener(com.solvilio.user.utils.listeners.OnPositionChangeListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
