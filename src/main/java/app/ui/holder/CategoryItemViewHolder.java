/*
 * Shows a DisplayItem in a category row. On each bind, the listener kept from construction is
 * reattached to the row before the item is set. The adapter position is not passed on.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.CategoryRowBinding;
import com.solvilio.user.utils.listeners.ItemListener;
import app.model.DisplayItem;

public class CategoryItemViewHolder extends BaseViewHolder2 {
    private CategoryRowBinding binding;
    private final ItemListener listener;

    public CategoryItemViewHolder(View view, ItemListener listener) {
        super(view);
        binding = CategoryRowBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must route only DisplayItem models here, or this cast throws
        // ClassCastException.
        bindCategoryItem((DisplayItem) object, position);
    }

    public void bindCategoryItem(DisplayItem item, int position) {
        // Sets the listener and item
        binding.row.setListener(listener);
        binding.row.setCategory(item);
    }
}
