/*
 * Footer view with two clickable controls that report to a two-action listener. priceView triggers
 * onSecondAction through onFirstClick, and actionButton triggers onFirstAction through
 * onSecondClick.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.popup.BaseFrameView
import app.ui.binding.ProgressFooterBinding

class ButtonBarView : BaseFrameView {

    private val binding: ProgressFooterBinding

    constructor(context: Context) : super(context) {
        binding = ProgressFooterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun onFirstClick(listener: ActionDialog.TwoActionListener, view: View) {
        listener.onSecondAction()
    }

    private fun onSecondClick(listener: ActionDialog.TwoActionListener, view: View) {
        listener.onFirstAction()
    }

    fun setListener(listener: ActionDialog.TwoActionListener) {
        binding.priceView.setOnClickListener { view -> onFirstClick(listener, view) }
        binding.actionButton.setOnClickListener { view -> onSecondClick(listener, view) }
    }
}
