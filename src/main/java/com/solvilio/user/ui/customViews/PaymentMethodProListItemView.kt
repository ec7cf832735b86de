/*
 * Card row that shows an Option's icon and text and passes taps on the row to an optional
 * OptionListener. Rebinding replaces the click listener, so only the latest item is reported.
 */
package com.solvilio.user.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.models.Option
import app.models.OptionListener
import app.popup.BaseFrameView
import app.ui.binding.CardItemBinding

class PaymentMethodProListItemView(context: Context, attrs: AttributeSet?) :
    BaseFrameView(context, attrs) {
    private val binding: CardItemBinding =
        CardItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(item: Option, listener: OptionListener?) {
        binding.imageTwo.setImageResource(item.icon)
        binding.label.setText(item.text)
        binding.row.setOnClickListener {
            dispatchItemClick(listener, item, it)
        }
    }

    private fun dispatchItemClick(listener: OptionListener?, item: Option, it: View) {
        // A null listener makes the tap a no-op.
        listener?.onOptionSelected(item)
    }
}
