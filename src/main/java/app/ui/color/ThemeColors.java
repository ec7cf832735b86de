/*
 * Resolves theme attributes to ARGB colors or color state lists through ThemeAttributes, and
 * blends colors with ColorUtils. Whenever a resolved TypedValue names a resource, that resource is
 * looked up through ContextCompat; otherwise its raw data word is used as the color. The blending
 * helpers first scale a color's alpha, then composite the foreground over the background.
 */
package app.ui.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.ui.attrs.ThemeAttributes;

/**
 * Helpers for resolving theme colors and blending them.
 */
public abstract class ThemeColors {

    /**
     * Scales the existing alpha by alphaFactor/255 using integer division: alpha 200 with factor
     * 128 gives 200*128/255 = 100.
     */
    public static int withAlphaFactor(int color, int alphaFactor) {
        int baseAlpha = Color.alpha(color);
        int adjustedAlpha = baseAlpha * alphaFactor / 255;
        return ColorUtils.setAlphaComponent(color, adjustedAlpha);
    }

    /**
     * Falls back to defaultColor only when the attribute does not resolve at all.
     */
    public static int resolveColorOrDefault(Context context, int attributeResId, int defaultColor) {
        Integer resolvedColor = resolveThemeColor(context, attributeResId);
        return resolvedColor != null ? resolvedColor : defaultColor;
    }

    public static int resolveColorByName(Context context, int namespaceResId, String resourceName) {
        TypedValue value = ThemeAttributes.resolveNamed(context, namespaceResId, resourceName);
        return resolveTypedValueColor(context, value);
    }

    public static int resolveViewColor(View view, int attributeResId) {
        TypedValue value = ThemeAttributes.resolveFromView(view, attributeResId);
        return resolveTypedValueColor(view.getContext(), value);
    }

    /**
     * Resolves through the view's Context, not through ThemeAttributes.resolveFromView as
     * resolveViewColor does.
     */
    public static int resolveViewColorOrDefault(View view, int attributeResId, int defaultColor) {

        return resolveColorOrDefault(view.getContext(), attributeResId, defaultColor);
    }

    public static Integer resolveThemeColor(Context context, int attributeResId) {
        TypedValue value = ThemeAttributes.resolve(context, attributeResId);
        return value != null ? Integer.valueOf(resolveTypedValueColor(context, value)) : null;
    }

    public static ColorStateList resolveColorStateList(Context context, int attributeResId) {
        TypedValue value = ThemeAttributes.resolve(context, attributeResId);
        if (value == null) {
            return null;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        }
        // With no resource ID and a zero data word the value counts as unresolved, so an inline
        // fully transparent black yields null rather than a list.
        if (value.data != 0) {
            return ColorStateList.valueOf(value.data);
        }
        return null;
    }

    public static boolean isLightColor(int color) {
        // Zero is never treated as light; any other color counts as light when its luminance
        // exceeds 0.5, so white (1.0) is light and 0xFF808080 (about 0.22) is not.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5d;
    }

    public static int compositeOver(int background, int foreground) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int blendColors(int background, int foreground, float foregroundAlpha) {
        // Multiplies the foreground's own alpha by the factor and rounds it: alpha 255 with 0.4f
        // gives 102.
        int alpha = Math.round(Color.alpha(foreground) * foregroundAlpha);
        int transparentForeground = ColorUtils.setAlphaComponent(foreground, alpha);
        return compositeOver(background, transparentForeground);
    }

    public static int blendViewColors(View view, int backgroundAttrResId, int foregroundAttrResId, float foregroundAlpha) {
        int background = resolveViewColor(view, backgroundAttrResId);
        int foreground = resolveViewColor(view, foregroundAttrResId);
        return blendColors(background, foreground, foregroundAlpha);
    }

    /**
     * Prefers the referenced color resource when resourceId is non-zero; otherwise the inline data
     * word is returned as the color.
     */
    private static int resolveTypedValueColor(Context context, TypedValue value) {

        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
