/*
 * A frame view that inflates a single-text layout into itself at construction and lets callers
 * replace the text. setText works right after the constructor because the binding is created
 * there.
 */
package app.popup;

import app.ui.binding.LinearTextBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class MessageView extends BaseFrameView {

    private LinearTextBinding binding;

    public MessageView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        binding = LinearTextBinding.inflate(
                LayoutInflater.from(context), this, true);
    }

    public void setText(String text) {
        binding.textView.setText(text);
    }
}
