/*
 * Shows a Business in a profile row. The constructor binds the inflated view once and keeps both
 * listeners. Each bind casts the model to Business and forwards it, with those two listeners, to
 * the row's configure call.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.ProProfileRowBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import app.models.TripListener;
import model.Business;

public class BusinessCardViewHolder extends BaseViewHolder2 {
    private ProProfileRowBinding binding;
    private final OnPositionChangeListener listener;
    private final TripListener resolver;

    public BusinessCardViewHolder(View view, OnPositionChangeListener listener, TripListener resolver) {
        super(view);
        this.listener = listener;
        this.resolver = resolver;
        binding = ProProfileRowBinding.bind(view);
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must send only Business models here; other types throw ClassCastException.
        bindBusiness((Business) object, position);
    }

    public void bindBusiness(Business item, int position) {
        // The position argument is not forwarded, so the row gets only the item and the listeners
        // captured at construction.
        binding.profileRow.configure(item, listener, resolver);
    }
}
