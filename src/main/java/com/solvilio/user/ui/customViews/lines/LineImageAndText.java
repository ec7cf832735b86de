/*
 * A compound row view that inflates a header layout into itself and sets its image, padding and
 * title font from XML attributes. Callers can then replace the title and, if they choose, the
 * image at runtime. The binding is created in the constructor, so setIconAndText works only on a
 * fully constructed view.
 */
package com.solvilio.user.ui.customViews.lines;

import resources.FontIds;
import resources.StyleableAttributes;

import app.ui.binding.RelativeHeaderBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.popup.BaseFrameView;

public class LineImageAndText extends BaseFrameView {

    public interface Listener {

    }

    private RelativeHeaderBinding binding;

    public LineImageAndText(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(context, attrs, 0);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);

        binding = RelativeHeaderBinding.inflate(inflater, this, true);

        // Reads this view's styled attributes against the current theme. The array must be
        // recycled, and the finally block does that even when a lookup throws.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableAttributes.LineImageAndText, 0, 0);

        try {
            // The icon is replaced only when the attribute is present; otherwise the image from
            // the layout stays.
            if (array.getDrawable(StyleableAttributes.LineImageAndText_icon) != null)
                binding.avatar.setImageDrawable(array.getDrawable(StyleableAttributes.LineImageAndText_icon));

            boolean noPadding = array.getBoolean(StyleableAttributes.LineImageAndText_noPadding, false);
            if (noPadding)
                binding.layout.setPadding(0, 0, 0, 0);

            if (array.getBoolean(StyleableAttributes.LineImageAndText_customFont, false)) {
                binding.title.setTypeface(ResourcesCompat.getFont(context, FontIds.titleFont));
            }
        } finally {
            array.recycle();
        }
    }

    /**
     * Passing -1 for iconDrawable keeps the current image and changes only the title. Any other
     * value is used as a drawable resource id and resolved against the view's context.
     */
    public void setIconAndText(String iconText, int iconDrawable) {
        if (iconDrawable != -1) {
            binding.avatar.setImageDrawable(ContextCompat.getDrawable(getContext(), iconDrawable));
        }
        binding.title.setText(iconText);
    }

    public void setListener(Listener listener) {

    }
}
