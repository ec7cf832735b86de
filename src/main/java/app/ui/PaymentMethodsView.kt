/*
 * Shows payment methods in a vertical RecyclerView inside a content area whose height depends on
 * the item count. bind sizes the area first. It then sets a PaymentMethodAdapter built from the
 * list, an inflater and the listener, and finally sets a LinearLayoutManager.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.popup.BaseFrameView
import app.ui.adapters.PaymentMethodAdapter
import app.ui.binding.LinearListRecyclerBinding
import app.util.DisplayUtils
import app.models.MenuItemListener
import com.solvilio.user.utils.listeners.ListenerMarker

class PaymentMethodsView : BaseFrameView {

    private val binding: LinearListRecyclerBinding

    private val TAG: String = PaymentMethodsView::class.java.simpleName

    constructor(context: Context) : super(context) {
        binding = LinearListRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(list: List<Any>, listener: ListenerMarker?) {
        // Two items or fewer give 220dp, and more give 320dp. For example, 3 items give 320dp,
        // which dpToPx turns into pixels for the current display.
        val height = if (list.size <= 2) {
            220f
        } else {
            320f
        }

        // The width always matches the parent, and any earlier layout params on contentLayout are
        // replaced.
        binding.contentLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dpToPx(context, height).toInt()
        )

        val inflater = LayoutInflater.from(context)

        // The listener must implement MenuItemListener. A null listener or any other
        // type makes this cast throw.
        binding.recyclerView.setAdapter(
            PaymentMethodAdapter(list, inflater, listener as MenuItemListener)
        )

        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
    }
}
