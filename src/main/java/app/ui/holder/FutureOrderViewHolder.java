/*
 * Displays a Job as a future-order list item. Each bind hands the row the job together with the
 * job-selection listener captured at construction; the position is not forwarded.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.FutureOrderListItemBinding;
import com.solvilio.user.ui.customViews.customJobListViews.FutureOrderListItem;
import model.Job;

public class FutureOrderViewHolder extends BaseViewHolder2 {
    private FutureOrderListItemBinding binding;
    private final FutureOrderListItem.JobSelectionListener listener;

    public FutureOrderViewHolder(View view, FutureOrderListItem.JobSelectionListener listener) {
        super(view);
        binding = FutureOrderListItemBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must send only Job models here; any other type throws ClassCastException.
        bindFutureOrder((Job) object, position);
    }

    public void bindFutureOrder(Job item, int position) {
        binding.orderListItem.bindJob(item, listener);
    }
}
