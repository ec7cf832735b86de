/*
 * A frame view with one tappable title. A tap reports onFirstAction to the TwoActionListener if
 * one is set, and nothing here ever calls onSecondAction. Without a listener, taps do nothing.
 */
package app.popup;

import app.ui.ActionDialog;
import app.ui.binding.TextOnlyBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class SingleButtonView extends BaseFrameView {

    private TextOnlyBinding binding;
    private ActionDialog.TwoActionListener listener;

    public SingleButtonView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        binding = TextOnlyBinding.inflate(
                LayoutInflater.from(context), this, true);

        binding.title.setOnClickListener(this::onClick);
    }

    private void onClick(View v) {
        notifyListener();
    }

    /**
     * Public so other code can trigger the same callback a tap would.
     */
    public void notifyListener() {
        if (listener != null) {
            listener.onFirstAction();
        }
    }

    public void setListener(ActionDialog.TwoActionListener listener) {
        this.listener = listener;
    }
}
