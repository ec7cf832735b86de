package app.ui.holder

import android.view.View
import app.models.BaseModel
import app.models.DurationListener
import app.models.UserInfo
import com.solvilio.user.ui.customViews.customPaymentMethodsViews.CreditCardListItem
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.IdRes

class CreditCardViewHolder(itemView: View, private val listener: ListenerMarker) : BaseViewHolder<BaseModel>(itemView){

    override fun bind(type: BaseModel) {

        itemView.apply {
            bindCreditCard(type)
        }
    }

    /**
     * type must be UserInfo and listener a DurationListener; the CreditCardListItem view
     * receives both and does the drawing.
     */
    private fun BaseViewHolder<*>.bindCreditCard(type: BaseModel) = with(type as UserInfo)
    {
        itemView.findViewById<CreditCardListItem>(IdRes.creditCardItem).bind(type, listener as DurationListener)
    }
}
