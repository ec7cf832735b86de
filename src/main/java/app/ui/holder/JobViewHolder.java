/*
 * Shows a Job in a cancelled-order row. Bind casts the model to Job and passes only the job to the
 * row, so neither the stored listener nor the position changes what is displayed.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.CancelledOrderItemBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import model.Job;

public class JobViewHolder extends BaseViewHolder2 {
    private CancelledOrderItemBinding binding;
    private final OnPositionChangeListener listener;

    public JobViewHolder(View view, OnPositionChangeListener listener) {
        super(view);
        binding = CancelledOrderItemBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must send only Job models here; any other type throws ClassCastException.
        bindJob((Job) object, position);
    }

    public void bindJob(Job item, int position) {
        binding.item.setJob(item);
    }
}
