/*
 * Image-and-caption row whose look is set mostly in init from lineView XML attributes: divider,
 * header, image, margins around the body, and frame sizing. Attributes are applied in order, so
 * later ones win. showHeader hides the divider even when hideDivider is false, altImage replaces
 * image, and noMargins replaces the frame params that wrapHeight may have set. After inflation,
 * callers can only hide the badge or change the caption and icon.
 */
package com.solvilio.user.ui.customViews.lines

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.popup.BaseFrameView
import app.ui.binding.FrameDetailBinding
import app.util.DisplayUtils.dpToPx
import resources.StyleableAttributes

class LineImageAndText3(
    context: Context,
    attrs: AttributeSet?,
) : BaseFrameView(context, attrs) {

    private val binding = FrameDetailBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttributes.lineView,
            0,
            0
        )

        try {
            if (attributes.getBoolean(StyleableAttributes.hideDivider, false)) {
                binding.divider.visibility = View.GONE
            }
            // Header and divider never show together: a shown header always hides the divider.
            if (attributes.getBoolean(StyleableAttributes.showHeader, false)) {
                binding.divider.visibility = View.GONE
                binding.header.visibility = View.VISIBLE
            } else {
                binding.header.visibility = View.GONE
            }
            if (attributes.getDrawable(StyleableAttributes.image) != null) {
                binding.image.setImageDrawable(attributes.getDrawable(StyleableAttributes.image))
            }
            // -1 means the attribute is absent. Dimensions come back in pixels, so a marginTop of
            // 8dp on a 2x screen gives a top margin of 16.
            if (attributes.getDimension(StyleableAttributes.marginTop, -1f) != -1f) {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )

                params.setMargins(
                    0, attributes.getDimension(StyleableAttributes.marginTop, -1f).toInt(),
                    0, 0
                )
                binding.body.layoutParams = params
            }
            // When marginBottom is set, these params replace the ones built above. That is why
            // this branch reads marginTop again, with 0 when it is absent, to keep the top margin.
            if (attributes.getDimension(StyleableAttributes.marginBottom, -1f) != -1f) {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )

                params.setMargins(
                    0, attributes.getDimension(StyleableAttributes.marginTop, 0f).toInt(),
                    0, attributes.getDimension(StyleableAttributes.marginBottom, -1f).toInt()
                )
                binding.body.layoutParams = params
            }
            // This runs after image, so altImage wins when both are given.
            if (attributes.getDrawable(StyleableAttributes.altImage) != null) {
                binding.image.setImageDrawable(attributes.getDrawable(StyleableAttributes.altImage))
            }
            if (attributes.getBoolean(StyleableAttributes.wrapHeight, false)) {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )

                // Clearing the minimum height lets wrap_content shrink the frame below any minimum
                // that the layout sets.
                binding.frame.minimumHeight = 0
                binding.frame.layoutParams = params
            }
            // This runs after wrapHeight and installs its own params. With both set, noMargins'
            // params stay and the minimum height stays 0.
            if (attributes.getBoolean(StyleableAttributes.noMargins, false)) {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )

                params.setMargins(0, 0, 0, 0)
                binding.frame.layoutParams = params
            }
        } finally {
            attributes.recycle()
        }
    }

    fun hideProgress() {
        binding.badge.visibility = View.GONE
    }

    fun setTitleAndIcon(text: String?, iconRes: Int) {
        binding.caption.text = text
        // An iconRes of 0 or less keeps the current image. The caption is always set, and null
        // clears it.
        if (iconRes > 0) {
            binding.image.setImageResource(iconRes)
        }
    }
}
