/*
 * Renders a Business into a text-box profile row. Bind casts the model to Business and passes only
 * the item to the row view, so the position and the stored listener have no effect on what is
 * displayed.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.FrameProfileTextBoxRowBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import model.Business;

public class BusinessDetailViewHolder extends BaseViewHolder2 {
    private FrameProfileTextBoxRowBinding binding;
    private final OnPositionChangeListener listener;

    public BusinessDetailViewHolder(View view, OnPositionChangeListener listener) {
        super(view);
        binding = FrameProfileTextBoxRowBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // A model that is not a Business fails here with ClassCastException.
        bindDetail((Business) object, position);
    }

    public void bindDetail(Business item, int position) {
        binding.textBoxRow.setView(item);
    }
}
