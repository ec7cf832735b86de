/*
 * Binds a DisplayItem into a timing item row. On each bind, the listener stored at construction is
 * attached to the row before the item is set.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.TimingItemBinding;
import com.solvilio.user.utils.listeners.ItemActionListener;
import com.solvilio.user.utils.listeners.ItemListener;
import app.model.DisplayItem;

public class ItemActionViewHolder extends BaseViewHolder2 {
    private TimingItemBinding binding;
    private final ItemListener listener;

    public ItemActionViewHolder(View view, ItemListener listener) {
        super(view);
        binding = TimingItemBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must send a DisplayItem here, or the cast throws ClassCastException.
        bindItem((DisplayItem) object, position);
    }

    public void bindItem(DisplayItem item, int position) {
        // Sets the listener and item
        binding.timingItem.setListener((ItemActionListener) listener);
        binding.timingItem.setItem(item);
    }
}
