/*
 * Binds a TextLabel into a category label row. On each bind, the row receives the position
 * listener stored at construction, the current adapter position, and the label.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.CategoryLabelRowBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import app.model.TextLabel;

public class LabelViewHolder extends BaseViewHolder2 {
    private CategoryLabelRowBinding binding;
    private final OnPositionChangeListener listener;

    public LabelViewHolder(View view, OnPositionChangeListener listener) {
        super(view);
        binding = CategoryLabelRowBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must supply a TextLabel here; other models throw ClassCastException.
        bindLabel((TextLabel) object, position);
    }

    public void bindLabel(TextLabel item, int position) {
        // Sets the listener, position, and item
        binding.row.setListener(listener);
        // Set on every bind because RecyclerView can reuse this holder at a different index.
        binding.row.setPosition(position);
        binding.row.setLabel(item);
    }
}
