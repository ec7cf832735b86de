/*
 * Tints a card color by elevation using shadow colors resolved from the theme. applyIfEnabled
 * changes only cards whose opaque color equals the theme key color, and only when the theme
 * enables shadows. applyShadow blends toward the ambient color by a ratio derived from elevation,
 * lays a faint spot color over the result when one is set, and keeps the card's own alpha.
 */
package app.shadow;

import app.resources.AttrIds;
import app.ui.attrs.ThemeAttributes;
import app.ui.color.ThemeColors;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.graphics.Color;

public class ElevationShadow {
    /**
     * Rounds to 5, the 0 to 255 alpha given to the spot color.
     */
    private static final int SHADOW_ALPHA = (int) Math.round(5.1000000000000005);

    private final boolean enabled;
    private final int ambientColor;
    private final int spotColor;
    private final int keyColor;
    private final float density;

    /**
     * Theme values that are missing fall back to disabled and color 0, and a spot color of 0 skips
     * the spot layer.
     */
    public ElevationShadow(Context context) {
        this(
                ThemeAttributes.resolveBoolean(context, AttrIds.shadowEnabled, false),
                ThemeColors.resolveColorOrDefault(context, AttrIds.shadowAmbientColor, 0),
                ThemeColors.resolveColorOrDefault(context, AttrIds.shadowSpotColor, 0),
                ThemeColors.resolveColorOrDefault(context, AttrIds.shadowKeyColor, 0),
                context.getResources().getDisplayMetrics().density
        );
    }

    public ElevationShadow(boolean enabled, int ambientColor, int spotColor,
                           int keyColor, float density) {
        this.enabled = enabled;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
        this.keyColor = keyColor;
        this.density = density;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private boolean matchesKeyColor(int color) {
        // The card's alpha is forced to 255 before comparing, so 0x80RRGGBB matches key
        // 0xFFRRGGBB.
        return (ColorUtils.setAlphaComponent(color, 255)) == keyColor;
    }

    public float elevationToAlpha(float elevation) {
        if (density <= 0f || elevation <= 0f) {
            return 0f;
        }
        // Converts pixels to dp. Example: 8 px at density 2 gives e = 4, ln(5) ≈ 1.609, and (2 +
        // 7.24) / 100 ≈ 0.092; the cap of 1 is reached only for very large e.
        float e = elevation / density;
        return Math.min((2f + 4.5f * (float) Math.log1p(e)) / 100f, 1f);
    }

    public int applyShadow(int card, float elevation) {
        float alpha = elevationToAlpha(elevation);
        int cardAlpha = Color.alpha(card);
        // Blends on an opaque copy of the card; the original alpha is put back on the result.
        int opaqueCard = ColorUtils.setAlphaComponent(card, 255);
        int shadow = ThemeColors.blendColors(opaqueCard, ambientColor, alpha);
        if (alpha > 0f && spotColor != 0) {
            shadow = ThemeColors.compositeOver(shadow,
                    ColorUtils.setAlphaComponent(spotColor, SHADOW_ALPHA));
        }
        return ColorUtils.setAlphaComponent(shadow, cardAlpha);
    }

    public int applyIfEnabled(int card, float elevation) {
        return (enabled && matchesKeyColor(card))
                ? applyShadow(card, elevation)
                : card;
    }
}
