/*
 * Shows a Credentials model's apiKey in the rowText TextView. bind casts the model to Credentials,
 * so any other BaseModel throws ClassCastException.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView
import app.models.BaseModel
import app.models.Credentials
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.IdRes

class TextRowViewHolder(itemView: View, private val listener: ListenerMarker) : BaseViewHolder<BaseModel>(itemView){
    override fun bind(type: BaseModel) {
        itemView.apply {
            bindText(type)
        }
    }

    private fun BaseViewHolder<*>.bindText(type: BaseModel) = with(type as Credentials)
    {
        itemView.findViewById<TextView>(IdRes.rowText).text = type.apiKey
    }
}
