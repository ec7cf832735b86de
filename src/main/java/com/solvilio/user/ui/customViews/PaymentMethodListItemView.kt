/*
 * Row that shows a MenuItem2's icon and text and reports taps on its container to an optional
 * listener. Each bind call replaces the click listener, so a reused row reports only the item it
 * was last bound to.
 */
package com.solvilio.user.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.models.MenuItem2
import app.models.MenuItemListener
import app.popup.BaseFrameView
import app.ui.binding.ImageTextRowBinding

class PaymentMethodListItemView(context: Context, attrs: AttributeSet?) :
    BaseFrameView(context, attrs) {
    /**
     * Inflated with attachToParent true, so the row layout becomes this frame's child during
     * construction.
     */
    private val binding: ImageTextRowBinding =
        ImageTextRowBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(item: MenuItem2, listener: MenuItemListener?) {
        binding.icon.setImageResource(item.icon)
        binding.label.setText(item.text)
        binding.container.setOnClickListener {
            dispatchItemClick(listener, item, it)
        }
    }

    private fun dispatchItemClick(listener: MenuItemListener?, item: MenuItem2, it: View) {
        // With a null listener, a tap does nothing.
        listener?.onMenuItemSelected(item)
    }

}
