/*
 * Shows an icon and a label in a grid cell, bound either from a Category or from a DisplayItem,
 * and reports taps to one of two listener types. Each setListener overload stores its listener and
 * then wires the click, so taps do nothing until one of them is called. When both listeners are
 * set, the position listener is used and the ItemListener is skipped.
 */
package com.solvilio.user.ui.customViews;

import app.popup.BaseFrameView;
import app.model.DisplayItem;
import app.ui.binding.ImageGridBinding;
import analytics.IconResolver;
import app.util.ViewUtils;
import com.solvilio.user.utils.listeners.ItemListener;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import model.Category;
import resources.ResourceIdsSecondary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

/**
 * A category row that will load and display a category
 */
public class CategoryRow extends BaseFrameView {

    private OnPositionChangeListener listener;
    private ImageGridBinding binding;
    private int position;
    private Category category;
    private DisplayItem displayItem;
    private ItemListener itemListener;

    public CategoryRow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context, attrs, 0);
    }

    private void initBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = ImageGridBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The Unit return type fits the Kotlin function that ViewUtils.onClick takes. The position
     * listener gets the Category; the ItemListener gets the DisplayItem only when no position
     * listener is set.
     */
    private Unit onItemClicked(View itemView) {
        if (listener != null) {
            listener.onPositionChanged(category, position);
        } else if(itemListener != null){
            itemListener.onItemSelected(displayItem);
        }
        return null;
    }

    private void bindClick() {
        ViewUtils.onClick(binding.overlayLayout, this::onItemClicked);
    }

    public void setCategory(Category category) {
        if (category != null) {
            this.category = category;

            binding.labelText.setText(category.getAppName());
            // The numeric id is turned into a string because IconResolver looks up icons by string
            // id.
            String categoryId = String.valueOf(category.getCategoryId());
            int iconRes = IconResolver.getCategoryIconRes(categoryId);
            binding.imageBadge.setImageResource(iconRes);
        }
    }

    public void setListener(OnPositionChangeListener listener) {
        this.listener = listener;
        bindClick();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(ItemListener listener) {
        this.itemListener = listener;
        bindClick();
    }
    /**
     * The label is built from a format string resource with the item's text as its argument, and
     * the icon is the item's own resource id. Binding a DisplayItem does not clear category, so
     * with a position listener set, taps still report the earlier Category.
     */
    public void setCategory(DisplayItem categoryItem) {
        if (categoryItem != null) {
            this.displayItem = categoryItem;
            binding.labelText.setText(getContext().getString(ResourceIdsSecondary.categoryItemFormat, categoryItem.getText()));
            binding.imageBadge.setImageResource(categoryItem.getIcon());
        }
    }
}
