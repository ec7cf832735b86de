/*
 * Binds a load-more row. Bind casts the model to ExtraDataItem but gives the row only the adapter
 * position and the position listener kept from construction, so the item's content is never read.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.LoadMoreBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import app.model.ExtraDataItem;

public class OrderSummaryViewHolder extends BaseViewHolder2 {
    private LoadMoreBinding binding;
    private final OnPositionChangeListener listener;

    public OrderSummaryViewHolder(View view, OnPositionChangeListener listener) {
        super(view);
        binding = LoadMoreBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must send an ExtraDataItem here; any other type throws ClassCastException.
        bindOrderSummary((ExtraDataItem) object, position);
    }

    public void bindOrderSummary(ExtraDataItem item, int position) {
        binding.loadMoreRow.setup(position, listener);
    }
}
