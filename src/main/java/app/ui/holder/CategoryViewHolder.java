/*
 * Binds a Category into a category result row. On each bind, the row receives the stored position
 * listener, the adapter position, and the item, in that order.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.CategoryResultRowBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import model.Category;

public class CategoryViewHolder extends BaseViewHolder2 {
    private CategoryResultRowBinding binding;
    private final OnPositionChangeListener listener;

    public CategoryViewHolder(View view, OnPositionChangeListener listener) {
        super(view);
        binding = CategoryResultRowBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must supply a Category here; other models throw ClassCastException.
        bindCategory((Category) object, position);
    }

    public void bindCategory(Category item, int position) {
        // Sets the listener, position, and item
        binding.row.setListener(listener);
        // Set on every bind because a recycled holder may now stand at a different adapter index.
        binding.row.setPosition(position);
        binding.row.setCategory(item);
    }
}
