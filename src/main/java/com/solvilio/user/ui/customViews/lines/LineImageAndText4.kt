/*
 * Review-style row with an avatar, review text, a hidden name and a hidden rating text. init
 * applies the lineView attributes and setContent fills the row later. setContent changes only what
 * it is given, so a row can be updated piece by piece without resetting earlier values.
 */
package com.solvilio.user.ui.customViews.lines

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.popup.BaseFrameView
import app.ui.binding.ProfileCardBinding2
import resources.FontIds
import resources.StyleableAttributes

class LineImageAndText4(
    context: Context,
    attrs: AttributeSet?,
) : BaseFrameView(context, attrs) {

    private val binding = ProfileCardBinding2.inflate(LayoutInflater.from(context), this, true)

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
            // showHeader overrides hideDivider: a shown header always hides the divider.
            if (attributes.getBoolean(StyleableAttributes.showHeader, false)) {
                binding.divider.visibility = View.GONE
                binding.header.visibility = View.VISIBLE
            } else {
                binding.header.visibility = View.GONE
            }
            if (attributes.getString(StyleableAttributes.text) != null) {
                binding.reviewText.text = attributes.getString(StyleableAttributes.text)
            }
            if (attributes.getDrawable(StyleableAttributes.image) != null) {
                binding.avatar.setImageDrawable(attributes.getDrawable(StyleableAttributes.image))
            }
            // Lets ratingText scroll its own content when the text is taller than the view.
            binding.ratingText.movementMethod = ScrollingMovementMethod()
        } finally {
            attributes.recycle()
        }
    }


    fun setContent(message: String? = null, description: String? = null, avatarRes: Int = 0, showName: Boolean = false) {
        // Text set in code switches to the title font; text from the XML attribute keeps the
        // layout's font.
        message?.let {
            binding.reviewText.text = it
            binding.reviewText.typeface = ResourcesCompat.getFont(context, FontIds.titleFont)
        }

        if (avatarRes > 0) {
            binding.avatar.setImageResource(avatarRes)
        }

        // A non-null description makes ratingText visible. Null leaves its text and visibility
        // unchanged.
        if (description != null) {
            binding.ratingText.visibility = View.VISIBLE
            binding.ratingText.text = description
        }

        // showName can only show the name; passing false never hides it again.
        if (showName) {
            binding.nameText.visibility = View.VISIBLE
        }
    }
}
