package app.ui.holder

import android.view.View
import app.models.Account
import app.models.BaseModel
import app.models.StatusListener
import com.solvilio.user.ui.customViews.SortListDropdownView
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.IdRes

class SortDropdownViewHolder(itemView: View, private val listener: ListenerMarker): BaseViewHolder<BaseModel>(itemView) {

    override fun bind(type: BaseModel) {
        itemView.apply {
            bindSortDropdown(type)
        }
    }

    /**
     * Throws ClassCastException unless type is Account and listener is a StatusListener; the
     * dropdown view does the actual binding.
     */
    private fun BaseViewHolder<*>.bindSortDropdown(type: BaseModel) = with(type as Account)
    {
        itemView.findViewById<SortListDropdownView>(IdRes.sortDropdown).bind(type, listener as StatusListener)
    }
}
