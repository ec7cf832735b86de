/*
 * A frame view showing an order summary, made of a date badge, total price, price explanation and
 * title, each hidden when its text is empty. Two tap targets relay to one TwoActionListener, and
 * taps are ignored while none is set. bind may be called again to refresh the view, because each
 * branch sets visibility and drawables in both directions.
 */
package app.popup;

import app.ui.ActionDialog;
import app.ui.binding.OrderSummaryBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class FullPopupView extends BaseFrameView {

    private OrderSummaryBinding binding;
    /**
     * Null until setListener is called; the fire methods check it, so clicks before then are
     * dropped.
     */
    private ActionDialog.TwoActionListener listener;

    public FullPopupView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        binding = OrderSummaryBinding.inflate(
                LayoutInflater.from(context), this, true);

        // Taps on the image map to onFirstAction and taps on the title text map to
        // onSecondAction.
        binding.image.setOnClickListener(this::onPrimaryClick);
        binding.orderTitle.setOnClickListener(this::onSecondaryClick);
    }

    private void onPrimaryClick(View v) {
        fireFirstAction();
    }

    private void onSecondaryClick(View v) {
        fireSecondAction();
    }

    /**
     * Protected so subclasses can raise the callbacks without a tap.
     */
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
     * All four strings must be non-null because each is tested with isEmpty; drawables may be
     * null. An empty text hides its view but leaves the old text in place.
     */
    public void bind(String dateText, String totalPrice, String priceExplanation,
                              String secondTitle, Drawable iconMode, Drawable secondaryIcon) {
        if (!dateText.isEmpty()) {
            // The date's badge container is toggled, not the date text itself.
            binding.badge.setVisibility(VISIBLE);
            binding.orderDate.setText(dateText);
        } else {
            binding.badge.setVisibility(GONE);
        }

        if (!totalPrice.isEmpty()) {
            // The total sits in the buttons container, so an empty total hides the whole
            // container.
            binding.buttons.setVisibility(VISIBLE);
            binding.orderSummary.setText(totalPrice);
        } else {
            binding.buttons.setVisibility(GONE);
        }

        if (!priceExplanation.isEmpty()) {
            binding.orderDetails.setVisibility(VISIBLE);
            binding.orderDetails.setText(priceExplanation);
            // iconMode goes at the start (left) edge; null clears it so a reused view drops an
            // earlier icon.
            if (iconMode != null) {
                binding.orderDetails.setCompoundDrawablesWithIntrinsicBounds(
                        iconMode, null, null, null);
            } else {
                binding.orderDetails.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null);
            }
        } else {
            binding.orderDetails.setVisibility(GONE);
        }

        if (!secondTitle.isEmpty()) {
            binding.orderTitle.setVisibility(VISIBLE);
            binding.orderTitle.setText(secondTitle);
            if (secondaryIcon != null) {
                // secondaryIcon goes at the end (right) edge; null clears any earlier one.
                binding.orderTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, secondaryIcon, null);
            } else {
                binding.orderTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null);
            }
        } else {
            binding.orderTitle.setVisibility(GONE);
        }
    }

    public void setListener(ActionDialog.TwoActionListener listener) {
        this.listener = listener;
    }
}
