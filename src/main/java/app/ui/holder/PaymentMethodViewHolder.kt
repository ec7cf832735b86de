package app.ui.holder

import android.view.View
import app.models.BaseModel
import app.models.MenuItem2
import app.models.MenuItemListener
import com.solvilio.user.ui.customViews.PaymentMethodListItemView
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.IdRes

class PaymentMethodViewHolder(itemView: View, private val listener: ListenerMarker) : BaseViewHolder<BaseModel>(itemView) {

    override fun bind(type: BaseModel) {

        itemView.apply {
            bindPaymentMethod(type)
        }
    }

    /**
     * type must be a MenuItem2 and listener a MenuItemListener; same
     * paymentMethodItem id as the pro holder, different view class.
     */
    private fun BaseViewHolder<*>.bindPaymentMethod(type: BaseModel) = with(type as MenuItem2)
    {
        itemView.findViewById<PaymentMethodListItemView>(IdRes.paymentMethodItem).bind(type, listener as MenuItemListener)

    }
}
