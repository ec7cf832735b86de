/*
 * A compound row view with an image, two text views and a footer, inflated into itself. Taps on
 * the image and on the footer are forwarded to one optional ClickListener as its first and second
 * actions. Getters expose the bound views so callers can style them directly, and setters change
 * the image, the texts and the subtitle colour.
 */
package com.solvilio.user.ui.customViews.lines;

import app.ui.binding.DetailRowBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.popup.BaseFrameView;

public class LineImageAndText2 extends BaseFrameView {

    public interface ClickListener {
        void onFirstAction();
        void onSecondAction();
    }

    private DetailRowBinding binding;
    /**
     * Stays in place until setListener replaces it. While it is null, taps do nothing.
     */
    private ClickListener listener;

    public LineImageAndText2(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DetailRowBinding.inflate(inflater, this, true);
        // Both taps go through fireFirstAction and fireSecondAction. Callers can also call these
        // directly to produce the same effect as a tap.
        binding.icon.setOnClickListener(this::onFirstClick);
        binding.footer.setOnClickListener(this::onSecondClick);
    }

    private void onFirstClick(View v) {
        fireFirstAction();
    }

    private void onSecondClick(View v) {
        fireSecondAction();
    }

    public void fireFirstAction() {
        if(listener != null) {
            listener.onFirstAction();
        }
    }

    public void fireSecondAction() {
        if(listener != null) {
            listener.onSecondAction();
        }
    }

    public ImageView getIv() {
        return binding.icon;
    }

    /**
     * Returns the titleText view. getTitle and setTitle act on subtitleText, so each of these
     * accessors works on the view with the opposite name.
     */
    public TextView getSubtitle() {
        return binding.titleText;
    }

    public TextView getTitle() {
        return binding.subtitleText;
    }

    public void setIv(int drawable) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), drawable));
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setSubtitle(String subtitle) {
        binding.titleText.setText(subtitle);
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through the view's context.
     */
    public void setSubtitleColor(int colorRes) {
        binding.titleText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTitle(String title) {
        binding.subtitleText.setText(title);
    }
}
