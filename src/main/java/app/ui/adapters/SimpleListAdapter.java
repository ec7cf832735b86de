/*
 * Shows a plain list of objects as single-label rows, reusing recycled rows through a ViewHolder
 * stored as the view's tag. Only StringHolder elements get text, and other elements show an empty
 * label. A click on a row goes to the ItemClickListener with the element and its position.
 */
package app.ui.adapters;

import resources.IdRes;
import resources.ResourceIdsPrimary;

import app.model.StringHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SimpleListAdapter extends BaseAdapter {

    private ArrayList items;
    private ItemClickListener listener;
    private Context context;
    private LayoutInflater inflater;

    public SimpleListAdapter(Context context, ArrayList items, ItemClickListener listener){
        this.listener = listener;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A view with no tag has no ViewHolder to cast, so a new row is inflated instead.
        if (convertView == null || convertView.getTag() == null) {

            convertView = inflater.inflate(ResourceIdsPrimary.simple_list_row, null);


            holder = new ViewHolder();
            holder.label = (TextView) convertView
                    .findViewById(IdRes.row_label);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Cleared first, so a recycled row that showed a StringHolder shows nothing when it now
        // holds a non-StringHolder element.
        holder.label.setText("");

        if (items.get(position) instanceof StringHolder) {
            StringHolder element = (StringHolder) items.get(position);
            holder.label.setText(element.getValue());
        }


        // A new click listener is set on every call, so a click reports the position the row shows
        // now, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, items.get(position), position);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public TextView label;
    }

    /**
     * This adapter uses the interface raw, so obj arrives as the list element with no type check.
     */
    public interface ItemClickListener<T> {
        void onItemClick(View v, T obj, int pos);
    }
}
