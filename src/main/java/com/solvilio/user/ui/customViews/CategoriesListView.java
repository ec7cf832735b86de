/*
 * Wraps a RecyclerView inflated from a frame layout and exposes it through getRv. Callers supply
 * the adapter and layout manager; the view adds no behaviour of its own.
 */
package com.solvilio.user.ui.customViews;

import app.popup.BaseFrameView;
import app.ui.binding.FrameRecyclerBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CategoriesListView extends BaseFrameView {

    private FrameRecyclerBinding binding;

    public CategoriesListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context, attrs, 0);
    }

    private void initBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = FrameRecyclerBinding.inflate(LayoutInflater.from(context), this, true);
    }
    /**
     * Available right after construction, because the binding is inflated in the constructor.
     */
    public RecyclerView getRv() {
        return binding.recyclerView;
    }
}
