/*
 * Row with a title and a checkbox. The title comes from the lineView text attribute or from
 * setCheckboxText, and callers read the checked state through isChecked.
 */
package com.solvilio.user.ui.customViews.lines

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.popup.BaseFrameView
import app.ui.binding.ConstraintCheckBinding
import app.util.onClick
import resources.StyleableAttributes

class LineImageAndCheckbox(
    context: Context,
    attrs: AttributeSet?,
) : BaseFrameView(context, attrs) {

    private val binding = ConstraintCheckBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttributes.lineView,
            0,
            0
        )

        // Styled attributes must be recycled once they are read, and finally does this even if a
        // lookup throws. A missing text attribute leaves the layout's own title.
        try {
            if (attributes.getString(StyleableAttributes.text) != null) {
                binding.titleView.text = attributes.getString(StyleableAttributes.text)
            }
        } finally {
            attributes.recycle()
        }

        // A tap anywhere on the row flips the checkbox, so the small box itself need not be hit.
        binding.checkLayout.onClick {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
    }

    fun isChecked(): Boolean = binding.checkBox.isChecked

    fun setCheckboxText(text: String) {
        binding.titleView.text = text
    }
}
