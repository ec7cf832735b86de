/*
 * Binds a DisplayItem into a work-type row. Each bind reattaches the listener kept from
 * construction and then sets the item; the adapter position is not passed to the row.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.WorkTypeRowBinding;
import com.solvilio.user.utils.listeners.ItemListener;
import app.model.DisplayItem;

public class ItemViewHolder extends BaseViewHolder2 {
    private WorkTypeRowBinding binding;
    private final ItemListener listener;

    public ItemViewHolder(View view, ItemListener listener) {
        super(view);
        binding = WorkTypeRowBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must route only DisplayItem models here; other types throw
        // ClassCastException.
        bindItemView((DisplayItem) object, position);
    }

    public void bindItemView(DisplayItem item, int position) {
        // Sets the listener and item
        binding.view.setListener(listener);
        binding.view.setItem(item);
    }
}
