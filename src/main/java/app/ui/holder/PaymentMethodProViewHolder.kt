package app.ui.holder

import android.view.View
import app.models.BaseModel
import app.models.Option
import app.models.OptionListener
import com.solvilio.user.ui.customViews.PaymentMethodProListItemView
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.IdRes

class PaymentMethodProViewHolder(itemView: View, private val listener: ListenerMarker) : BaseViewHolder<BaseModel>(itemView) {

    override fun bind(type: BaseModel) {

        itemView.apply {
            bindPaymentMethodPro(type)
        }
    }

    /**
     * type must be an Option and listener a OptionListener; a mismatch throws
     * ClassCastException when the row is bound.
     */
    private fun BaseViewHolder<*>.bindPaymentMethodPro(type: BaseModel) = with(type as Option)
    {
        itemView.findViewById<PaymentMethodProListItemView>(IdRes.paymentMethodItem).bind(type, listener as OptionListener)

    }
}
