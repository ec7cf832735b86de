/*
 * Binds a MenuItem2 into a drawer menu item. Each bind forwards the item, the position listener
 * stored at construction, and the current adapter position to the row view.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.DrawerMenuItemBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import model.MenuItem2;

public class ScheduleViewHolder extends BaseViewHolder2 {
    private DrawerMenuItemBinding binding;
    private final OnPositionChangeListener listener;

    public ScheduleViewHolder(View view, OnPositionChangeListener listener) {
        super(view);
        binding = DrawerMenuItemBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must supply a MenuItem2 here; any other model throws ClassCastException.
        bindSchedule((MenuItem2) object, position);
    }

    public void bindSchedule(MenuItem2 item, int position) {
        binding.drawerMenuItem.setMenuItem(item, listener, position);
    }
}
