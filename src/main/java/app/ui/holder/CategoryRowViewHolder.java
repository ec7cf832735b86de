/*
 * Binds a Category into a wrapped category row. On each bind, the row receives the position
 * listener captured at construction, the current adapter position, and the category item.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.CategoryRowWrapperBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import model.Category;

public class CategoryRowViewHolder extends BaseViewHolder2 {
    private CategoryRowWrapperBinding binding;
    private final OnPositionChangeListener listener;

    public CategoryRowViewHolder(View view, OnPositionChangeListener listener) {
        super(view);
        binding = CategoryRowWrapperBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must supply a Category here; any other model throws ClassCastException.
        bindCategoryRow((Category) object, position);
    }

    public void bindCategoryRow(Category item, int position) {
        // Sets the listener, position, and item
        binding.row.setListener(listener);
        // Refreshed on each bind because a recycled holder can be reused at another adapter index.
        binding.row.setPosition(position);
        binding.row.setCategory(item);
    }
}
