/*
 * Row made of an image and a text. The image comes from the lineView image attribute or from
 * setTitleAndIcon, and text exposes what the label currently shows.
 */
package com.solvilio.user.ui.customViews.lines

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.popup.BaseFrameView
import app.ui.binding.ImageTextCardBinding
import resources.StyleableAttributes

class LineImageAndText6(
    context: Context,
    attrs: AttributeSet?,
) : BaseFrameView(context, attrs) {

    private val binding = ImageTextCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttributes.lineView,
            0,
            0
        )

        try {
            if (attributes.getDrawable(StyleableAttributes.image) != null) {
                binding.imageViewFirst.setImageDrawable(attributes.getDrawable(StyleableAttributes.image))
            }
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Read from the label on each access, so it reflects the latest setTitleAndIcon call.
     */
    val text: CharSequence
        get() = binding.textViewSecondImage.text

    fun setTitleAndIcon(text: String?, iconRes: Int) {
        binding.textViewSecondImage.text = text
        // An iconRes of 0 or below keeps the current image, while the text is still replaced.
        if (iconRes > 0) {
            binding.imageViewFirst.setImageResource(iconRes)
        }
    }
}
