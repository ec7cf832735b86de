/*
 * Shows a message with two clickable views and forwards their clicks to a header action listener.
 * actionButton calls onFirstAction, and footerView calls onSecondAction.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.popup.BaseFrameView
import app.ui.binding.LinearButtonTextBinding
import app.util.onClick

class ConfirmView : BaseFrameView {

    private val binding: LinearButtonTextBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LinearButtonTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * setListener must run before either view is clicked. Reading this lateinit field earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: MessageHeaderView.HeaderActionListener

    fun setListener(listener: MessageHeaderView.HeaderActionListener) {
        this.listener = listener
    }

    fun setView(bodyText: SpannableString) {
        binding.titleView.text = bodyText

        // Click handlers are only attached once setView runs.
        binding.actionButton.onClick { view -> onFirstButtonClick(view) }
        binding.footerView.onClick { view -> onSecondButtonClick(view) }
    }

    private fun onFirstButtonClick(view: View) {
        listener.onFirstAction()
    }

    private fun onSecondButtonClick(view: View) {
        listener.onSecondAction()
    }
}
