/*
 * Renders a Review in a profile review row. Bind casts the model to Review and passes only the
 * review to the row, so the stored listener and the position do not affect the display.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.ProProfileReviewBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import model.Review;

public class ProfileViewHolder extends BaseViewHolder2 {
    private ProProfileReviewBinding binding;
    private final OnPositionChangeListener listener;

    public ProfileViewHolder(View view, OnPositionChangeListener listener) {
        super(view);
        binding = ProProfileReviewBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must send a Review here; other models throw ClassCastException.
        bindProfile((Review) object, position);
    }

    public void bindProfile(Review item, int position) {
        binding.reviewView.setViewProfile(item);
    }
}
