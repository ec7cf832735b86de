/*
 * Fills a business row with a Business and its adapter position. The view binding is created once,
 * and each bind casts the model and pushes position and data into the row.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.BusinessRowBinding;
import com.solvilio.user.ui.customViews.BusinessRow;
import model.Business;

public class BusinessRowViewHolder extends BaseViewHolder2 {
    private BusinessRowBinding binding;

    public BusinessRowViewHolder(View view, BusinessRow.BusinessRowListener listener) {
        super(view);
        binding = BusinessRowBinding.bind(view);
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must send only Business models here; other types throw ClassCastException.
        bindBusinessRow((Business) object, position);
    }

    public void bindBusinessRow(Business item, int position) {
        // Sets the listener, position, and business
        binding.businessRow.setListener(null);
        // The position is set again on every bind because RecyclerView can reuse this holder at a
        // different index.
        binding.businessRow.setPosition(position);
        binding.businessRow.setBusiness(item);
    }
}
