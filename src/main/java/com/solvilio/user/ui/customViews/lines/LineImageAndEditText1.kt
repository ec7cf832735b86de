/*
 * Search-style input row set up from lineView XML attributes: it can hide the divider and set an
 * icon, a hint and a maximum length. Callers reach the EditText through et to read or change its
 * contents.
 */
package com.solvilio.user.ui.customViews.lines

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.popup.BaseFrameView
import app.ui.binding.SearchFieldBinding
import resources.StyleableAttributes

class LineImageAndEditText1(
    context: Context,
    attrs: AttributeSet?,
) : BaseFrameView(context, attrs) {

    private val binding = SearchFieldBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The getter goes to the binding on each call, so it always returns the inflated input view.
     */
    val et: EditText get() = binding.searchInput

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttributes.lineView,
            0,
            0
        )

        try {
            // The divider stays visible unless the attribute is true.
            if (attributes.getBoolean(StyleableAttributes.hideDivider, false)) {
                binding.divider.visibility = View.GONE
            }

            if (attributes.getDrawable(StyleableAttributes.image) != null) {
                binding.searchIcon.setImageDrawable(attributes.getDrawable(StyleableAttributes.image))
            }

            if (attributes.getString(StyleableAttributes.hint) != null) {
                binding.searchInput.hint = attributes.getString(StyleableAttributes.hint)
            }

            // -1 marks the attribute as absent; a maxLength of 20 installs a 20-character
            // LengthFilter. Assigning filters replaces any filters the layout set rather than
            // adding to them.
            if (attributes.getInteger(StyleableAttributes.maxLength, -1) != -1) {
                binding.searchInput.filters = arrayOf(
                    InputFilter.LengthFilter(attributes.getInteger(StyleableAttributes.maxLength, 0))
                )
            }

        } finally {
            attributes.recycle()
        }
    }
}
