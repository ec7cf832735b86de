/*
 * Material Components styleable arrays and indices for reading a line height, either from a text
 * appearance or from a text view's own attributes.
 */
package styles;

import com.google.android.material.R;

/**
 * Styleable ids for the line height of a text appearance and of a text view.
 */
public final class StyleIds {
    public static final int[] LINE_HEIGHT_STYLEABLE = R.styleable.MaterialTextAppearance;
    /**
     * An index is valid only against the array declared with it. The android:lineHeight index is
     * the primary one, and the app-namespace lineHeight is the fallback.
     */
    public static final int LINE_HEIGHT_ATTRS_PRIMARY = R.styleable.MaterialTextAppearance_android_lineHeight;
    public static final int LINE_HEIGHT_ATTRS_FALLBACK = R.styleable.MaterialTextAppearance_lineHeight;
    public static final int[] STYLE_ATTRS = R.styleable.MaterialTextView;
    public static final int STYLE_RES_ATTR = R.styleable.MaterialTextView_android_textAppearance;
    public static final int HAS_LINE_HEIGHT_PRIMARY = R.styleable.MaterialTextView_android_lineHeight;
    public static final int HAS_LINE_HEIGHT_FALLBACK = R.styleable.MaterialTextView_lineHeight;
}
