/*
 * Shows a DisplayItem as a problem item row. On each bind, the listener stored at construction is
 * reattached to the row before the item is set; the adapter position is not passed on.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.ProblemItemBinding;
import com.solvilio.user.utils.listeners.ItemListener;
import app.model.DisplayItem;

public class SimpleItemViewHolder extends BaseViewHolder2 {
    private ProblemItemBinding binding;
    private final ItemListener listener;

    public SimpleItemViewHolder(View view, ItemListener listener) {
        super(view);
        binding = ProblemItemBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must route only DisplayItem models here, or this cast throws
        // ClassCastException.
        bindSimpleItem((DisplayItem) object, position);
    }

    public void bindSimpleItem(DisplayItem item, int position) {
        // Sets the listener and item
        binding.problemItem.setListener(listener);
        binding.problemItem.setItem(item);
    }
}
