/*
 * Header spacer row: bind accepts any BaseModel and changes nothing, so the view keeps its
 * inflated layout. The listener is not kept.
 */
package app.ui.holder

import android.view.View
import app.models.BaseModel
import com.solvilio.user.utils.listeners.ListenerMarker

class HeaderSpaceViewHolder(headerSpace: View, listener: ListenerMarker) : BaseViewHolder<BaseModel>(headerSpace) {

    override fun bind(type: BaseModel) {
        itemView.apply {
            bindHeader(type)
        }
    }

    private fun BaseViewHolder<*>.bindHeader(type: BaseModel) = with(type)
    {
    }
}
