/*
 * Text view that, unless a theme boolean turns it off, takes its line height from a text
 * appearance style. The constructor wraps the context with a Material theme overlay; then, if the
 * view's own attributes give no line height, it looks up the appearance style resource and applies
 * that style's line height. setTextAppearance repeats the step for styles set later. Every lookup
 * goes through readLineHeight, which tries a primary attribute and then a fallback.
 */
package app.widget;

import styles.StyleIds;

import app.resources.AttrIds;

import app.ui.attrs.ThemeAttributes;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StyledTextView extends AppCompatTextView {
    public StyledTextView(Context context, AttributeSet attributeSet) {
        // Uses the platform textViewStyle as the default style attribute.
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    @Override
    public void setTextAppearance(Context context, int styleResId) {
        super.setTextAppearance(context, styleResId);
        // Runs after super applies the appearance, so the style's line height is set last.
        if (isLineHeightEnabled(context)) {
            applyLineHeightStyle(context.getTheme(), styleResId);
        }
    }

    private void applyLineHeightStyle(Resources.Theme theme, int styleResId) {
        TypedArray style = theme.obtainStyledAttributes(styleResId, StyleIds.LINE_HEIGHT_STYLEABLE);
        int lineHeight = readLineHeight(getContext(), style, StyleIds.LINE_HEIGHT_ATTRS_PRIMARY, StyleIds.LINE_HEIGHT_ATTRS_FALLBACK);
        style.recycle();
        // A result of -1 means neither attribute was found, and the current line height is kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    public StyledTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The overlay must wrap the context inside the super call, because nothing can run before
        // the superclass constructor.
        super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, 0), attributeSet, defStyleAttr);
        applyStyleFromAttrs(attributeSet, defStyleAttr, 0);
    }

    private void applyStyleFromAttrs(AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isLineHeightEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            // An explicit line height on the view or its default style wins; the appearance style
            // is used only when none is set.
            if (!hasLineHeightAttr(context, theme, attributeSet, defStyleAttr, defStyleRes)) {
                int styleResId = getLineHeightStyleResId(theme, attributeSet, defStyleAttr, defStyleRes);
                if (styleResId != -1) {
                    applyLineHeightStyle(theme, styleResId);
                }
            }
        }
    }

    private static boolean isLineHeightEnabled(Context context) {
        // Defaults to true when the theme does not define the attribute.
        return ThemeAttributes.resolveBoolean(context, AttrIds.LINE_HEIGHT_ENABLED, true);
    }

    private static int getLineHeightStyleResId(Resources.Theme theme, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray attrs = theme.obtainStyledAttributes(attributeSet, StyleIds.STYLE_ATTRS, defStyleAttr, defStyleRes);
        int styleResId = attrs.getResourceId(StyleIds.STYLE_RES_ATTR, -1);
        attrs.recycle();
        return styleResId;
    }

    // Returns the first non-negative value found among the given attribute indices, or -1.
    private static int readLineHeight(Context context, TypedArray typedArray, int... attrResIds) {
        int lineHeight = -1;
        // Stops at the first non-negative value; for example, primary missing (-1) and fallback 24
        // gives 24, while a primary of 0 counts as found.
        for (int index = 0; index < attrResIds.length && lineHeight < 0; index++) {
            lineHeight = MaterialResources.getDimensionPixelSize(context, typedArray, attrResIds[index], -1);
        }
        return lineHeight;
    }

    private static boolean hasLineHeightAttr(Context context, Resources.Theme theme, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray attrs = theme.obtainStyledAttributes(attributeSet, StyleIds.STYLE_ATTRS, defStyleAttr, defStyleRes);
        // Only checks whether either attribute is present; the value itself is discarded.
        boolean hasHeight = readLineHeight(context, attrs, StyleIds.HAS_LINE_HEIGHT_PRIMARY, StyleIds.HAS_LINE_HEIGHT_FALLBACK) != -1;
        attrs.recycle();
        return hasHeight;
    }
}
