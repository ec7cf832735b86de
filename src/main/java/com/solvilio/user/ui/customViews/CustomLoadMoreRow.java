/*
 * A row with one button that asks its listener to load more items for the row's position.
 */
package com.solvilio.user.ui.customViews;

import app.ui.binding.FrameButtonBinding;
import app.popup.BaseFrameView;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomLoadMoreRow extends BaseFrameView {

    private LoadMoreListener listener;
    private FrameButtonBinding binding;
    private int position;

    public CustomLoadMoreRow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context, attrs, 0);
    }


    private void initBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = FrameButtonBinding.inflate(LayoutInflater.from(context), this, true);
        setListeners();
    }

    private void setListeners() {
        binding.button.setOnClickListener(this::onLoadMoreClicked);
    }

    private void onLoadMoreClicked(View v) {
        loadMore();
    }

    /**
     * The listener must implement LoadMoreListener, or this cast throws ClassCastException. A null
     * listener passes the cast and makes loadMore do nothing.
     */
    public void setup(int position, OnPositionChangeListener listener) {
        this.position = position;
        this.listener = (LoadMoreListener) listener;
    }

    /**
     * Reports the position given to setup, which is 0 if setup was never called.
     */
    public void loadMore() {
        if (listener != null) {
            listener.onLoadMore(position);
        }
    }

    public interface LoadMoreListener extends OnPositionChangeListener {
        void onLoadMore(int position);
    }
}
