/*
 * Drives a RecyclerView from a list of DisplayItem, where the number each item's getType returns
 * picks the row layout and holder class built in onCreateViewHolder. Binding passes the item and
 * its position to that holder's bind. Every holder gets the same ItemListener.
 */
package app.ui.adapters;

import app.model.DateTimeItem;
import app.model.DisplayItem;
import app.ui.holder.BaseViewHolder2;
import app.ui.holder.ItemActionViewHolder;
import app.ui.holder.ItemViewHolder;
import app.ui.holder.ListItemViewHolder;
import app.ui.holder.SimpleItemViewHolder;
import app.ui.holder.CategoryItemViewHolder;

import resources.ResourceIdsPrimary;

import com.solvilio.user.utils.listeners.ItemListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private final LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy, so after changing it the caller must notify
     * the adapter before RecyclerView re-reads counts and types.
     */
    private final List<DisplayItem> items;
    private final ItemListener listener;

    public ItemListAdapter(List<DisplayItem> items, LayoutInflater inflater, ItemListener listener) {
        this.items = items;
        this.inflater = inflater;
        this.listener = listener;
    }

    public void bindItem(BaseViewHolder2 holder, int i) {
        holder.bind(items.get(i), i);
    }


    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder2 holder = null;
        View view;
        // viewType is the value getType returned for some position. For example, an item whose
        // getType is 19 gets a SimpleItemViewHolder on simple_item. Case labels must be distinct
        // constants, so DateTimeItem.TYPE must differ from 21, 22, 19 and 1, or the switch will
        // not compile.
        switch (viewType) {
            case 21:
                view = inflater.inflate(ResourceIdsPrimary.list_item, viewGroup, false);
                holder = new ListItemViewHolder(view, listener);
                break;
            case DateTimeItem.TYPE:
                view = inflater.inflate(ResourceIdsPrimary.item_action, viewGroup, false);
                holder = new ItemActionViewHolder(view, listener);
                break;
            case 22:
                view = inflater.inflate(ResourceIdsPrimary.item_alt, viewGroup, false);
                holder = new ItemViewHolder(view, listener);
                break;
            case 19:
                view = inflater.inflate(ResourceIdsPrimary.simple_item, viewGroup, false);
                holder = new SimpleItemViewHolder(view, listener);
                break;
            case 1:
                view = inflater.inflate(ResourceIdsPrimary.category_item, viewGroup, false);
                holder = new CategoryItemViewHolder(view, listener);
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
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 baseViewHolder, int i) {
        // Binding goes through bindItem, which outside code can also call to rebind a holder with
        // the item at a position.
        bindItem(baseViewHolder, i);
    }
}
