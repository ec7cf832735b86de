/*
 * Shows a lazy-loading row. Bind casts the model to ExtraDataItem but only tells the row view to
 * show itself, so neither the item's content nor the position affects the display.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.LazyLoadingRowBinding;
import app.model.ExtraDataItem;

public class EmptyStateViewHolder extends BaseViewHolder2 {
    private LazyLoadingRowBinding binding;

    public EmptyStateViewHolder(View view) {
        super(view);
        binding = LazyLoadingRowBinding.bind(view);
    }

    @Override
    public void bind(Object object, int position) {
        bindEmptyState((ExtraDataItem) object, position);
    }

    public void bindEmptyState(ExtraDataItem item, int position) {
        binding.rowView.show();
    }
}
