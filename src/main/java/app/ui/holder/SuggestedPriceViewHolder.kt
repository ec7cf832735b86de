/*
 * Binds a Session row by handing the model and a SessionListener to the SuggestedPriceListItem
 * found under the suggestedPriceItem id, which receives both.
 */
package app.ui.holder

import android.view.View
import app.models.BaseModel
import app.models.Session
import app.models.SessionListener
import com.solvilio.user.ui.customViews.SuggestedPriceListItem
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.IdRes

class SuggestedPriceViewHolder(itemView: View, private val listener: ListenerMarker): BaseViewHolder<BaseModel>(itemView) {

    override fun bind(type: BaseModel) {
        itemView.apply {
            bindSuggestedPrice(type)
        }
    }

    /**
     * type must be a Session and listener a SessionListener; otherwise the casts
     * throw during bind.
     */
    private fun BaseViewHolder<*>.bindSuggestedPrice(type: BaseModel) = with(type as Session)
    {
        // The lookup runs on every bind. If the layout lacks suggestedPriceItem, findViewById
        // returns null and calling bind on it throws NullPointerException.
        itemView.findViewById<SuggestedPriceListItem>(IdRes.suggestedPriceItem).bind(type, listener as SessionListener)
    }
}
