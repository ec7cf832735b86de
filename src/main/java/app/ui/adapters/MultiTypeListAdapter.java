/*
 * Turns a list of BaseItem into RecyclerView rows of many kinds: business, category, schedule,
 * order, profile, label and empty-state rows. The number each item's getType returns picks both
 * the layout and the holder class in onCreateViewHolder. Binding then hands the item and its
 * position to that holder. One OnPositionChangeListener serves most holders, while the
 * TripListener goes only to business card rows.
 */
package app.ui.adapters;

import app.ui.holder.BaseViewHolder2;
import app.ui.holder.BusinessCardViewHolder;
import app.ui.holder.ProfileViewHolder;
import app.ui.holder.TitleSubtitleViewHolder;
import app.ui.holder.BusinessDetailViewHolder;
import app.ui.holder.CategoryViewHolder;
import app.ui.holder.CategoryRowViewHolder;
import app.ui.holder.ScheduleViewHolder;
import app.ui.holder.BusinessActionViewHolder;
import app.ui.holder.SchedulePreviewViewHolder;
import app.ui.holder.FutureOrderViewHolder;
import app.ui.holder.EmptyStateViewHolder;
import app.ui.holder.OrderSummaryViewHolder;
import app.ui.holder.PastOrderViewHolder;
import app.ui.holder.LabelViewHolder;
import app.ui.holder.BusinessRowViewHolder;
import app.ui.holder.ListHeaderViewHolder;
import app.ui.holder.JobViewHolder;

import resources.ResourceIdsPrimary;

import app.model.BaseItem;
import app.model.TextLabel;
import app.models.TripListener;

import com.solvilio.user.ui.customViews.customJobListViews.FutureOrderListItem;
import com.solvilio.user.ui.customViews.customJobListViews.PastOrderListItem;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MultiTypeListAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied, so changes made by the owner need a notify call before
     * RecyclerView sees them.
     */
    private final List<BaseItem> items;
    private final OnPositionChangeListener listener;
    /**
     * Only the business card holder uses this, for types 6 and 61.
     */
    private final TripListener helper;

    public MultiTypeListAdapter(List<BaseItem> items, LayoutInflater inflater, OnPositionChangeListener listener, TripListener helper) {
        this.items = items;
        this.inflater = inflater;
        this.listener = listener;
        this.helper = helper;
    }

    public void bindItem(BaseViewHolder2 holder, int i) {
        holder.bind(items.get(i), i);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder2 holder = null;
        View view;
        // Several numbers share one layout and holder: 10, 11 and 111 all build a business detail
        // row, and 6 and 61 a business card row.
        switch (viewType) {
            case 1:
                view = inflater.inflate(ResourceIdsPrimary.category_row_item, viewGroup, false);
                holder = new CategoryRowViewHolder(view, listener);
                break;
            // TextLabel.TYPE is a constant case label, so it must not equal any other number in
            // this switch, or the code will not compile.
            case TextLabel.TYPE:
                view = inflater.inflate(ResourceIdsPrimary.label_item, viewGroup, false);
                holder = new LabelViewHolder(view, listener);
                break;
            case 3:
                view = inflater.inflate(ResourceIdsPrimary.category_list_item, viewGroup, false);
                holder = new CategoryViewHolder(view, listener);
                break;

            case 4:
                view = inflater.inflate(ResourceIdsPrimary.business_row_item, viewGroup, false);
                // The business row and list header holders get null instead of the listener, and
                // the empty-state holder below gets no listener at all.
                holder = new BusinessRowViewHolder(view, null);
                break;
            case 5:
                view = inflater.inflate(ResourceIdsPrimary.list_header_item, viewGroup, false);
                holder = new ListHeaderViewHolder(view, null);
                break;
            case 10:
            case 11:
            case 111:
                view = inflater.inflate(ResourceIdsPrimary.business_detail_item, viewGroup, false);
                holder = new BusinessDetailViewHolder(view, listener);
                break;


            case 12:
                view = inflater.inflate(ResourceIdsPrimary.business_action_item, viewGroup, false);
                holder = new BusinessActionViewHolder(view, listener);
                break;
            case 13:
                view = inflater.inflate(ResourceIdsPrimary.schedule_item, viewGroup, false);
                holder = new ScheduleViewHolder(view, listener);
                break;
            case 14:
                view = inflater.inflate(ResourceIdsPrimary.schedule_preview_item, viewGroup, false);
                holder = new SchedulePreviewViewHolder(view, listener);
                break;
            case 15:
                view = inflater.inflate(ResourceIdsPrimary.empty_state_item, viewGroup, false);
                holder = new EmptyStateViewHolder(view);
                break;
            //////////// ORDER ITEMS
            case 18:
                view = inflater.inflate(ResourceIdsPrimary.job_item, viewGroup, false);
                holder = new JobViewHolder(view, listener);
                break;
            case 17:
                view = inflater.inflate(ResourceIdsPrimary.future_order_item, viewGroup, false);
                // The shared listener is cast to FutureOrderListItem.JobSelectionListener here,
                // and to PastOrderListItem.JobSelectionListener for type 16. Creating these rows
                // therefore throws ClassCastException unless the listener object implements that
                // interface.
                holder = new FutureOrderViewHolder(view, (FutureOrderListItem.JobSelectionListener) listener);
                break;
            case 16:
                view = inflater.inflate(ResourceIdsPrimary.past_order_item, viewGroup, false);
                holder = new PastOrderViewHolder(view, (PastOrderListItem.JobSelectionListener) listener);
                break;
            case 9:
                view = inflater.inflate(ResourceIdsPrimary.order_summary_item, viewGroup, false);
                holder = new OrderSummaryViewHolder(view, listener);
                break;
            case 6:
            case 61:
                view = inflater.inflate(ResourceIdsPrimary.business_card_item, viewGroup, false);
                holder = new BusinessCardViewHolder(view, listener, helper);
                break;
            case 8:
                view = inflater.inflate(ResourceIdsPrimary.profile_item, viewGroup, false);
                holder = new ProfileViewHolder(view, listener);
                break;
            case 7:
                view = inflater.inflate(ResourceIdsPrimary.title_subtitle_item, viewGroup, false);
                holder = new TitleSubtitleViewHolder(view, listener);
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This one number decides the holder. For example, an item whose getType returns 111 gets
        // a business detail row, and one returning 9 gets an order summary row.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 baseViewHolder, int i) {
        bindItem(baseViewHolder, i);
    }
}
