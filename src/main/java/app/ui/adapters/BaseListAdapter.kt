/*
 * A RecyclerView adapter over an untyped list whose items must all be BaseModel. Each item's type
 * field doubles as the view type. onCreateViewHolder builds every row view in code instead of
 * inflating a layout, and row() gives that view its id and full-width layout params before a
 * holder wraps it with the shared listener. Binding casts the item at that position again and
 * hands it to its holder.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.models.BaseModel
import app.ui.holder.AddressAutocompleteViewHolder
import app.ui.holder.BaseViewHolder
import app.ui.holder.CreditCardViewHolder
import app.ui.holder.PaymentMethodProViewHolder
import app.ui.holder.PaymentMethodViewHolder
import app.ui.holder.SortItemViewHolder
import app.ui.holder.SuggestedPriceViewHolder
import com.solvilio.user.ui.customViews.PaymentMethodListItemView
import com.solvilio.user.ui.customViews.PaymentMethodProListItemView
import com.solvilio.user.ui.customViews.SuggestedPriceListItem
import com.solvilio.user.ui.customViews.customPaymentMethodsViews.CreditCardListItem
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.IdRes

/**
 * Each item's type picks its row: 24 a payment method, 25 a payment method for the pro list, 26 a
 * suggested price, 27 a sort choice, 28 an address suggestion and any other type a saved card. Every holder gets listener.
 */
open class BaseListAdapter(
    private val items: List<*>,
    private val inflater: LayoutInflater,
    private val listener: ListenerMarker
) : RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {

    override fun getItemCount() = items.size

    /**
     * This cast throws for a null element or any element that is not a BaseModel, so the list must
     * hold BaseModel items only.
     */
    override fun getItemViewType(position: Int) = (items[position] as BaseModel).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        // Rows are built from the inflater's context; parent is used neither for inflation nor for
        // layout params.
        val context = inflater.context
        return when (viewType) {
            24 -> PaymentMethodViewHolder(row(PaymentMethodListItemView(context, null), IdRes.paymentMethodItem), listener)
            25 -> PaymentMethodProViewHolder(row(PaymentMethodProListItemView(context, null), IdRes.paymentMethodItem), listener)
            26 -> SuggestedPriceViewHolder(row(SuggestedPriceListItem(context, null), IdRes.suggestedPriceItem), listener)
            // Sort and address rows have no custom view class. Each is a container holding one
            // TextView carrying the id that its holder finds.
            27 -> SortItemViewHolder(row(FrameLayout(context).apply {
                addView(TextView(context).apply { id = IdRes.sortItemText })
            }, IdRes.sortItemContainer), listener)
            28 -> AddressAutocompleteViewHolder(row(ConstraintLayout(context).apply {
                addView(TextView(context).apply { id = IdRes.addressText })
            }, IdRes.addressContainer), listener)
            else -> CreditCardViewHolder(row(CreditCardListItem(context, null), IdRes.creditCardItem), listener)
        }
    }

    /**
     * The row view is its own item view, so the holder's lookup by id finds it.
     */
    private fun row(view: View, id: Int) = view.apply {
        this.id = id
        // Views built in code start without layout params. These make each row span the list's
        // width and take its content's height, instead of whatever defaults the layout manager
        // would give.
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        // The item is read from the list at bind time, so a changed list shows only after the
        // adapter is notified, as AutocompleteResultsView.clear does.
        holder.bind(items[position] as BaseModel)
    }
}

/**
 * The same rows and binding under another name; it overrides nothing.
 */
class PaymentMethodAdapter(items: List<*>, inflater: LayoutInflater, listener: ListenerMarker) :
    BaseListAdapter(items, inflater, listener)
