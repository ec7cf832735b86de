/*
 * Shows one review attribute as a name plus an integer value, or greys both out behind a "--"
 * placeholder when the value is hidden. Both text colours are set on every call, so the same box
 * can be rebound in either mode.
 */
package com.solvilio.user.ui.customViews;

import resources.ColorRes;
import app.ui.binding.TwoLabelBinding;
import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Locale;

public class CustomReviewAttrBox extends BaseFrameView {

    private TwoLabelBinding binding;

    public CustomReviewAttrBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context, attrs, 0);
    }


    private void initBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = TwoLabelBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * When hideValue is true, value is ignored. Otherwise value is printed as a decimal integer in
     * an English locale (for example 7 gives "7") in the accent colour, and the name takes the
     * normal text colour.
     */
    public void setAttribute(String name, int value, boolean hideValue) {
        binding.primaryText.setText(name);
        if (!hideValue) {
            binding.secondaryText.setText(String.format(Locale.ENGLISH, "%d", value));
            binding.secondaryText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor));
            binding.primaryText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.textColor));
        } else {
            binding.secondaryText.setText("--");
            binding.secondaryText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.disabledColor));
            binding.primaryText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.disabledColor));
        }
    }
}
