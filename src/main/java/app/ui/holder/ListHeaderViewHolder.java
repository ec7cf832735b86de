/*
 * Binds a MapItem into a list header view. Each bind sets the header's listener, then its adapter
 * position, then the header data.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.BizListHeaderBinding;
import com.solvilio.user.ui.customViews.BizListHeader;
import app.model.MapItem;

public class ListHeaderViewHolder extends BaseViewHolder2 {
    private BizListHeaderBinding binding;

    public ListHeaderViewHolder(View view, BizListHeader.HeaderListener listener) {
        super(view);
        binding = BizListHeaderBinding.bind(view);
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must route only MapItem models here; other types throw ClassCastException.
        bindHeader((MapItem) object, position);
    }

    public void bindHeader(MapItem item, int position) {
        // Sets the listener, position, and item
        binding.header.setListener(null);
        binding.header.setPosition(position);
        binding.header.setHeader(item);
    }
}
