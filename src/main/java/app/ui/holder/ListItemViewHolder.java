/*
 * Shows a DisplayItem as a payment-method row. On each bind, the listener stored at construction
 * is attached to the row and then the item is set; the adapter position is not forwarded.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.PaymentMethodBinding;
import com.solvilio.user.utils.listeners.ItemListener;
import app.model.DisplayItem;

public class ListItemViewHolder extends BaseViewHolder2 {
    private PaymentMethodBinding binding;
    private final ItemListener listener;

    public ListItemViewHolder(View view, ItemListener listener) {
        super(view);
        binding = PaymentMethodBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must send only DisplayItem models here, or this cast throws
        // ClassCastException.
        bindListItem((DisplayItem) object, position);
    }

    public void bindListItem(DisplayItem item, int position) {
        // Sets the listener and item
        binding.paymentMethod.setListener(listener);
        binding.paymentMethod.setItem(item);
    }
}
