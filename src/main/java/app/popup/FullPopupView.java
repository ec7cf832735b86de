package app.popup;

import app.ui.ActionDialog;
import app.ui.binding.OrderSummaryBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Summary view whose image area fires the first action and whose title text fires the second.
 */
public class FullPopupView extends BaseFrameView {

    private OrderSummaryBinding binding;
    private ActionDialog.TwoActionListener listener;

    public FullPopupView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        binding = OrderSummaryBinding.inflate(
                LayoutInflater.from(context), this, true);

        // Taps on the image container map to onFirstAction and taps on the title text map to
        // onSecondAction.
        binding.imageContainer.setOnClickListener(this::onPrimaryClick);
        binding.titleText.setOnClickListener(this::onSecondaryClick);
    }

    private void onPrimaryClick(View v) {
        fireFirstAction();
    }

    private void onSecondaryClick(View v) {
        fireSecondAction();
    }

    protected void fireSecondAction() {
        if (listener != null) {
            listener.onSecondAction();
        }
    }

    protected void fireFirstAction() {
        if (listener != null) {
            listener.onFirstAction();
        }
    }

    /**
     * All four strings must be non-null; an empty string hides its part, and hidden views keep
     * whatever text they had before.
     */
    public void bind(String dateText, String totalPrice, String priceExplanation,
                              String secondTitle, Drawable iconMode, Drawable secondaryIcon) {
        if (!dateText.isEmpty()) {
            binding.badgeContainer.setVisibility(VISIBLE);
            binding.dateText.setText(dateText);
        } else {
            binding.badgeContainer.setVisibility(GONE);
        }

        if (!totalPrice.isEmpty()) {
            binding.iconContainer.setVisibility(VISIBLE);
            binding.totalText.setText(totalPrice);
        } else {
            binding.iconContainer.setVisibility(GONE);
        }

        if (!priceExplanation.isEmpty()) {
            binding.subtitleText.setVisibility(VISIBLE);
            binding.subtitleText.setText(priceExplanation);
            if (iconMode != null) {
                binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                        iconMode, null, null, null);
            } else {
                // Clearing the drawable stops an icon from an earlier bind from staying.
                binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null);
            }
        } else {
            binding.subtitleText.setVisibility(GONE);
        }

        if (!secondTitle.isEmpty()) {
            binding.titleText.setVisibility(VISIBLE);
            binding.titleText.setText(secondTitle);
            if (secondaryIcon != null) {
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, secondaryIcon, null);
            } else {
                // Clearing the drawable stops an earlier secondary icon from staying.
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null);
            }
        } else {
            binding.titleText.setVisibility(GONE);
        }
    }

    public void setListener(ActionDialog.TwoActionListener listener) {
        this.listener = listener;
    }
}
