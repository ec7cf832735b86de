/*
 * ArrayAdapter whose filter hands back the same item list whatever the typed prefix is, then
 * refreshes the views, so the shown rows stay unchanged.
 */
package app.util;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

public class FilterableListAdapter<T> extends ArrayAdapter<T> {
    private Filter filter = new ListFilter();
    public List<T> items;

    public FilterableListAdapter(Context context, int resource, int textViewResourceId, List<T> items) {
        super(context, resource, textViewResourceId, items);
        // The field refers to the same list the superclass was given, not a copy.
        this.items = items;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class ListFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The prefix is ignored, and the full list and its size are returned.
            results.values = items;
            results.count = items.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            FilterableListAdapter.this.notifyDataSetChanged();
        }
    }
}
