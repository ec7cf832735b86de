/*
 * Lists cancellation reasons as buttons and reports the picked reason, or a cancel tap, to a
 * listener. bind asks getItems for the reasons of a CancelJobType and creates a labelled button
 * for each. It records each button with its reason in a map that the click handlers look up. The
 * title view triggers onCancel.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.popup.BaseFrameView
import app.ui.binding.HeaderBinding
import app.widget.CancelJobButton
import ui.format.CancelJobType
import ui.format.CancelReason
import ui.format.getItems

class CancelJobsView : BaseFrameView {

    private val binding: HeaderBinding

    private val tag: String = CancelJobsView::class.java.simpleName

    constructor(context: Context) : super(context) {
        binding = HeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Callbacks for bind: onJobSelected receives the reason of the tapped button, and onCancel
     * fires on a title tap.
     */
    interface CancelJobViewListener {
        fun onJobSelected(item: CancelReason)
        fun onCancel()
    }

    /**
     * Adds one button per reason from getItems to contentLayout. Earlier children are
     * never removed, so each call adds another full set.
     */
    fun bind(
        cancelJobType: CancelJobType,
        cancelJobViewListener: CancelJobViewListener
    ) {
        val items = getItems(cancelJobType)
        // Created afresh on each bind call and captured by that call's click handlers, so buttons
        // from earlier calls keep their own map.
        val map = HashMap<CancelJobButton, CancelReason>()
        for (item in items) {
            val button = CancelJobButton(context)
            map[button] = item

            button.text = context.getString(item.labelRes)
            button.setOnClickListener { view ->
                onItemClick(map, button, cancelJobViewListener, view)
            }
            binding.contentLayout.addView(button)
        }

        binding.titleView.setOnClickListener { view ->
            onCancelClick(
                cancelJobViewListener,
                view
            )
        }
    }

    private fun onItemClick(
        map: HashMap<CancelJobButton, CancelReason>,
        it: CancelJobButton,
        cancelJobViewListener: CancelJobViewListener,
        view: View
    ) {
        // A button missing from the map returns without calling the listener.
        cancelJobViewListener.onJobSelected(map[it] ?: return)
    }

    private fun onCancelClick(
        cancelJobViewListener: CancelJobViewListener,
        view: View
    ) {
        cancelJobViewListener.onCancel()
    }
}
