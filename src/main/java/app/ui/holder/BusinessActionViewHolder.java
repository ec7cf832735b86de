/*
 * Shows a Job in the open-job row of a list. The view binding is created once in the constructor,
 * and each bind casts the model to Job and hands it, with the stored position listener and the
 * current adapter position, to the row view.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.DrawerMenuOpenJobBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import model.Job;

public class BusinessActionViewHolder extends BaseViewHolder2 {
    private DrawerMenuOpenJobBinding binding;
    private final OnPositionChangeListener listener;

    public BusinessActionViewHolder(View view, OnPositionChangeListener listener) {
        super(view);
        binding = DrawerMenuOpenJobBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must route only Job models to this holder; any other type throws
        // ClassCastException here.
        bindBusinessAction((Job) object, position);
    }

    public void bindBusinessAction(Job item, int position) {
        binding.openJobView.setJob(item, listener, position);
    }
}
