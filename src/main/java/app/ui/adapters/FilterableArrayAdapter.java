/*
 * Shows a list of ListHeader entries in a filterable list widget, but only the entries accepted by
 * the last filter run. The shown list (items) starts empty and fills only when publishResults
 * copies a filter's matches into it, so getCount is 0 until a filter has run once. Every filter
 * searches the full list kept in originalItems. Filtering happens on Filter's worker thread and
 * publishing on the main thread, and each row draws the spannable that the filter stored on its
 * entry.
 */
package app.ui.adapters;

import resources.ColorRes;
import resources.IdRes;
import resources.ResourceIdsPrimary;

import app.model.ListHeader;
import app.util.SpanUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class FilterableArrayAdapter extends ArrayAdapter<ListHeader> {

    /**
     * This is the list passed to the constructor, kept by reference, and every ItemFilter reads it
     * as its source.
     */
    private final List originalItems;
    private List items = new ArrayList();

    public FilterableArrayAdapter(@NonNull Context context, @NonNull List<ListHeader> objects) {
        super(context, 0, objects);
        originalItems = objects;
    }

    @Nullable
    @Override
    public ListHeader getItem(int position) {
        return (ListHeader) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter, but every filter reads and writes the same items and
        // originalItems of this adapter.
        return new ItemFilter(this, originalItems);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(getContext())
                .inflate(ResourceIdsPrimary.filter_list_row, parent, false);

        ListHeader item = (ListHeader) items.get(position);
        TextView tv = view.findViewById(IdRes.row_text);

        tv.setText(item.getSpannable());

        return view;
    }


    static class ItemFilter extends Filter {

        FilterableArrayAdapter adapter;
        List sourceItems;
        List matches;

        public ItemFilter(FilterableArrayAdapter adapter, List items) {
            this.adapter = adapter;
            this.sourceItems = items;
            this.matches = new ArrayList();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((ListHeader) resultValue).getDetail();
        }


        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // matches is replaced with a fresh list on each run of this filter and is also the
            // list handed out as results.values.
            matches = new ArrayList();
            Filter.FilterResults results = new Filter.FilterResults();

            // We implement here the filter logic
            if (constraint == null || constraint.length() == 0) {
                // No filter implemented we return all the list
                matches.addAll(sourceItems);
            } else {
                // Example: the constraint " Ab " becomes "ab", which matches the detail "Cabin"
                // because "cabin" contains "ab".
                String searchString = constraint.toString().toLowerCase().trim();

                for (ListHeader item : (List<ListHeader>) sourceItems) {
                    if (item.getDetail().toLowerCase().contains(searchString)) {
                        // The highlight is stored on the shared entry itself, so it stays for
                        // later draws until another match overwrites it. It is built from the
                        // untrimmed constraint.
                        item.setSpannable(SpanUtils.colorSpan(item.getDetail(), constraint, ContextCompat.getColor(adapter.getContext(), ColorRes.highlight)));
                        // contains uses equals, so repeated or equal source entries appear once
                        // here, while the empty-constraint branch keeps all of them.
                        if (!matches.contains(item)) {
                            matches.add(item);
                        }
                    }
                }
            }

            results.values = matches;
            results.count = matches.size();
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      Filter.FilterResults results) {

            // Now we have to inform the adapter about the new list filtered
            adapter.items.clear();
            // results.values is that run's matches list, a different list from items, so clearing
            // items first does not empty the data being copied.
            adapter.items.addAll((List) results.values);
            adapter.notifyDataSetChanged();
        }

    }

}
