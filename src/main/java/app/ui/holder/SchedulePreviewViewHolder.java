/*
 * Binds an ExtraDataItem into a drawer-menu version row. Each bind hands the row the item, the
 * position listener captured at construction, and the current adapter position.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.DrawerMenuVersionBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import app.model.ExtraDataItem;

public class SchedulePreviewViewHolder extends BaseViewHolder2 {
    private DrawerMenuVersionBinding binding;
    private final OnPositionChangeListener listener;

    public SchedulePreviewViewHolder(View view, OnPositionChangeListener listener) {
        super(view);
        binding = DrawerMenuVersionBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must route only ExtraDataItem models here; other types throw
        // ClassCastException.
        bindSchedulePreview((ExtraDataItem) object, position);
    }

    public void bindSchedulePreview(ExtraDataItem item, int position) {
        binding.versionView.setItem(item, listener, position);
    }
}
