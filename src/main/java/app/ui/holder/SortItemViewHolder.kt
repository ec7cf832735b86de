/*
 * Shows an AccountDetails as one sort option with its accountName as the label. The font is
 * highlighted when isVerified is true and regular otherwise. A tap on the container sends the same
 * AccountDetails to the listener's onAccountDetailsLoaded. Fonts are loaded through the app-wide
 * ProApp.globalContext rather than the view's own context.
 */
package app.ui.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.models.AccountDetails
import app.models.BaseModel
import app.models.AccountListener
import app.util.onClick
import com.solvilio.user.utils.ProApp
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.FontIds
import resources.IdRes

class SortItemViewHolder(sortItemViewHolder: View, private val listener: ListenerMarker) : BaseViewHolder<BaseModel>(sortItemViewHolder) {

    private fun BaseViewHolder<*>.onSortItemClicked(itemListener: AccountListener, useCase: AccountDetails, view: View) {
        itemListener.onAccountDetailsLoaded(useCase)
    }

    override fun bind(type: BaseModel) {

        itemView.apply {
            bindSortItem(type)
        }
    }

    private fun BaseViewHolder<*>.bindSortItem(type: BaseModel) = with(type as AccountDetails)
    {
        val clicker = itemView.findViewById<FrameLayout>(IdRes.sortItemContainer)
        // listener must be an AccountListener, otherwise this cast throws ClassCastException at
        // bind time.
        val itemListener = listener as AccountListener
        val text = itemView.findViewById<TextView>(IdRes.sortItemText)
        text.text = accountName
        // The flagged item is drawn with a different font than the others
        if(isVerified) {
            // Both branches set a typeface because holders are recycled. Without the else, a row
            // bound after a verified one would keep the highlighted font.
            text.typeface= ResourcesCompat.getFont(ProApp.globalContext,FontIds.highlighted)
        } else{
            text.typeface= ResourcesCompat.getFont(ProApp.globalContext,FontIds.regular)
        }
        clicker.onClick {
            // Inside with, this is the AccountDetails cast above, so the click reports the model
            // from this bind.
            onSortItemClicked(itemListener, this, it)
        }
    }
}
