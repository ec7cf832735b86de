/*
 * Dialog body that shows a message under a tappable title. A tap on the title calls
 * Listener.onAction when a listener is set. setMessage always puts a fixed string resource on the
 * line above the caller's text.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import resources.ResourceIdsSecondary;

import app.ui.binding.FrameTextCardBinding;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public class NoResultsView extends BaseFrameView {
    private FrameTextCardBinding binding;
    private Listener listener;
    /**
     * Package-private alias of binding.subtitleView, assigned in initView. It must be set before
     * setMessage is called, which the constructor ensures.
     */
    TextView messageView;

    public NoResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs,0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        binding = FrameTextCardBinding.inflate(LayoutInflater.from(context), this, true);
        messageView = binding.subtitleView;
        binding.titleView.setOnClickListener(v -> onButtonClick(v));
    }

    private void onButtonClick(View v) {
        notifyAction();
    }

    public void notifyAction() {
        if (listener != null)
            listener.onAction();
    }

    public void setMessage(String s) {
        // setMessage("abc") shows the y1 string, a line break, then abc. A null argument is
        // formatted by %s as the text "null".
        messageView.setText(String.format(Locale.ENGLISH,"%s\n%s",getContext().getString(ResourceIdsSecondary.y1),s));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAction();
    }
}
