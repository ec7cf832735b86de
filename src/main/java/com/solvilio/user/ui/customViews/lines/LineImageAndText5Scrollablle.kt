/*
 * Review row like the others, except that the description goes to a view that receives a line
 * limit and two widths read from XML. init stores maxLines, firstWidth and secondWidth in fields,
 * with -1 meaning absent. setContent hands these fields to description.setText on each call with a
 * non-null description, so the XML values shape every later description.
 */
package com.solvilio.user.ui.customViews.lines

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.popup.BaseFrameView
import app.ui.binding.ScrollableDetailBinding
import resources.FontIds
import resources.StyleableAttributes

class LineImageAndText5Scrollablle(
    context: Context,
    attrs: AttributeSet?,
) : BaseFrameView(context, attrs) {

    private val tag = LineImageAndText5Scrollablle::class.java.simpleName

    private val binding = ScrollableDetailBinding.inflate(LayoutInflater.from(context), this, true)
    private val defaultLines = 4

    /**
     * Stays -1 when maxLines is not given and is passed on unchanged.
     */
    private var lineLimit = -1
    /**
     * Both widths are pixel dimensions from the attributes, or -1f when absent.
     */
    private var firstWidth = -1f
    private var secondWidth = -1f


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
            // A shown header wins over hideDivider.
            if (attributes.getBoolean(StyleableAttributes.showHeader, false)) {
                binding.divider.visibility = View.GONE
                binding.header.visibility = View.VISIBLE
            } else {
                binding.header.visibility = View.GONE
            }
            if (attributes.getString(StyleableAttributes.text) != null) {
                binding.ratingText.text = attributes.getString(StyleableAttributes.text)
            }
            if (attributes.getDrawable(StyleableAttributes.image) != null) {
                binding.avatar.setImageDrawable(attributes.getDrawable(StyleableAttributes.image))
            }
            // Reading with a default of -1 separates "not given" from a real value; for example,
            // maxLines 3 sets lineLimit to 3.
            if (attributes.getInteger(StyleableAttributes.maxLines, -1) != -1) {
                lineLimit = attributes.getInteger(StyleableAttributes.maxLines, -1)
            }
            if (attributes.getDimension(StyleableAttributes.firstWidth, -1f) != -1f) {
                firstWidth = attributes.getDimension(StyleableAttributes.firstWidth, -1f)
            }
            if (attributes.getDimension(StyleableAttributes.secondWidth, -1f) != -1f) {
                secondWidth = attributes.getDimension(StyleableAttributes.secondWidth, -1f)
            }
        } finally {
            attributes.recycle()
        }
    }


    fun setContent(message: String? = null, description: String? = null, avatarRes: Int = 0, showName: Boolean = false) {
        // A message set in code uses the title font; null leaves the text and the font as they
        // are.
        message?.let {
            binding.ratingText.text = it
            binding.ratingText.typeface = ResourcesCompat.getFont(context, FontIds.titleFont)
        }

        if (avatarRes > 0) {
            binding.avatar.setImageResource(avatarRes)
        }

        if (showName) {
            binding.nameText.visibility = View.VISIBLE
        }

        // A null description keeps the previous one. Otherwise the text goes to description with
        // the stored limit and widths.
        if (description != null) {
            binding.description.setText(description, lineLimit, firstWidth, secondWidth)
        }
    }
}
