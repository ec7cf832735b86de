/*
 * Shows a block of text whose box is capped at a height of a given number of lines, with a divider
 * shown when the text overflows. Line count, text size and line spacing first come from XML
 * attributes, and each setText call overwrites them. -1 marks any of them as unset. setText
 * applies the values, then after layout compares the title's measured height with getThreshold and
 * shrinks the content box when the text is taller.
 */
package com.solvilio.user.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.popup.BaseFrameView
import app.ui.binding.SectionBinding
import app.util.DisplayUtils
import androidx.core.content.withStyledAttributes as getStyledAttributes
import resources.StyleableAttributes

class ScrollableTextView(context: Context, attrs: AttributeSet?) : BaseFrameView(context, attrs) {
    private val binding: SectionBinding = SectionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * -1 means unset. getThreshold then uses defaultLines here, and the TextView's own size and
     * spacing for the two fields below.
     */
    private var lines: Int = -1
    private val defaultLines: Int = 4
    private var textSize: Float = -1F
    private var lineSpacing: Float = -1F
    private val tag = ScrollableTextView::class.java.simpleName

    private fun initXmlAttributes(attrs: AttributeSet?) {
        // An attribute is copied, and applied to the title, only when it differs from the -1
        // default, so an absent attribute leaves the sentinel in place.
        context.getStyledAttributes(attrs, StyleableAttributes.LineImageAndText) {
            if (getInteger(StyleableAttributes.LineImageAndText_lines, -1) != -1) {
                lines = getInteger(StyleableAttributes.LineImageAndText_lines, -1)
            }
            if (getDimension(StyleableAttributes.LineImageAndText_textSize, -1F) != -1F) {
                textSize = getDimension(StyleableAttributes.LineImageAndText_textSize, -1F)
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            if (getDimension(StyleableAttributes.LineImageAndText_lineSpacing, -1F) != -1F) {
                lineSpacing = getDimension(StyleableAttributes.LineImageAndText_lineSpacing, -1F)
                binding.titleView.setLineSpacing(lineSpacing, 1F)
            }
        }
    }

    init {
        initXmlAttributes(attrs)
    }

    /**
     * Height in px for the chosen number of lines plus the title's vertical margins. For example,
     * with 4 lines, 40px text, 10px spacing and 8px margins top and bottom: 4*40 + 4*10 + 8 + 8 =
     * 216px.
     */
    private fun getThreshold(): Float {
        val numberOfLines = if (lines == -1) {
            defaultLines
        } else {
            lines
        }
        val textSize = if (textSize == -1F) {
            binding.titleView.textSize
        } else {
            textSize
        }
        val lineSpacing = if (lineSpacing == -1F) {
            binding.titleView.lineSpacingExtra
        } else {
            lineSpacing
        }
        // Requires the title to sit directly in a FrameLayout; any other LayoutParams type throws
        // ClassCastException.
        val layoutParams = (binding.titleView.layoutParams as FrameLayout.LayoutParams)
        val topPadding = layoutParams.topMargin
        val bottomPadding = layoutParams.bottomMargin
        val threshold = (numberOfLines * textSize) + (numberOfLines * lineSpacing) + topPadding + bottomPadding
        return threshold
    }

    /**
     * The arguments replace any XML values, and -1 for lines falls back to defaultLines when the
     * threshold is computed.
     */
    fun setText(status: CharSequence?, lines: Int, textSize: Float, lineSpacing: Float) {
        this.lines = lines
        this.textSize = textSize
        this.lineSpacing = lineSpacing
        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.titleView.setLineSpacing(lineSpacing, 1F)
        binding.titleView.text = status

        // Posted so that it runs after the title has been laid out with the new text; before that,
        // measuredHeight still reflects the previous content.
        binding.titleView.post {
            val textHeight = binding.titleView.measuredHeight
            // When the text overflows, the content box is fixed at the threshold height, the
            // divider is shown, and 20dp of bottom padding is added to the title. Shorter text
            // leaves the layout unchanged.
            if (textHeight > getThreshold()) {
                val contentBoxLayoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getThreshold().toInt())
                binding.contentLayout.layoutParams = contentBoxLayoutParams
                binding.dividerView.isVisible = true
                binding.titleView.setPadding(
                    0,
                    0,
                    0,
                    DisplayUtils.dpToPx(context, 20F).toInt(),
                )
            }
            // The title is made visible only here, after measurement, in both cases.
            binding.titleView.isVisible = true
        }
    }
}
