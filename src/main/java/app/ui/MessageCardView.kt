/*
 * Card with an optional footer, title, button, body text and image. The button and text report to
 * a two-action listener that may be null. The handlers read the listener at click time, so
 * setListener can run before or after bind, and clicks do nothing while it is null.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.popup.BaseFrameView
import app.ui.binding.RowActionBinding
import app.util.onClick

class MessageCardView : BaseFrameView {

    private val binding: RowActionBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = RowActionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var listener: ActionDialog.TwoActionListener? = null

    fun bind(
        footer: String?,
        title: String?,
        buttonText: String?,
        text: String?,
        image: Int?
    ) {
        // A null footer, title or image hides that view. A non-null one sets content but never
        // resets visibility, so a view hidden by an earlier bind stays hidden.
        if (footer != null) binding.footer.text = footer else binding.footer.visibility = GONE

        if (title != null) binding.title.text = title else binding.title.visibility = GONE

        // button fires the primary action and text the secondary one.
        if (buttonText != null) {
            binding.button.text = buttonText
            binding.button.onClick {
                onFirstClick(it)
            }
        } else binding.button.text = ""

        // For text, as for buttonText, null blanks the view but keeps it visible and attaches no
        // click handler.
        if (text != null) {
            binding.text.text = text
            binding.text.onClick {
                onSecondClick(it)
            }
        } else binding.text.text = ""

        if (image != null) binding.image.setImageResource(image) else binding.image.visibility =
            GONE
    }

    private fun onFirstClick(view: View) {
        listener?.onFirstAction()
    }

    private fun onSecondClick(view: View) {
        listener?.onSecondAction()
    }

    fun setListener(listener: ActionDialog.TwoActionListener?) {
        this.listener = listener
    }
}
