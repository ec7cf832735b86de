/*
 * Displays a Job as a past-order item. Each bind passes the row the job and the job-selection
 * listener captured at construction; the adapter position is not forwarded.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.PastOrderItemBinding;
import com.solvilio.user.ui.customViews.customJobListViews.PastOrderListItem;
import model.Job;

public class PastOrderViewHolder extends BaseViewHolder2 {
    private PastOrderItemBinding binding;
    private final PastOrderListItem.JobSelectionListener listener;

    public PastOrderViewHolder(View view, PastOrderListItem.JobSelectionListener listener) {
        super(view);
        binding = PastOrderItemBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must route only Job models here; any other type throws ClassCastException.
        bindPastOrder((Job) object, position);
    }

    public void bindPastOrder(Job item, int position) {
        binding.orderItem.bindJob(item, listener);
    }
}
