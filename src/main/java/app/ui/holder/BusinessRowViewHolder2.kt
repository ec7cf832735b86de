/*
 * Wraps a layout that holds a BusinessRow under the listRow id. bind accepts any BaseModel without
 * a cast, so it never throws ClassCastException, and it only looks the row view up by id.
 */
package app.ui.holder

import android.view.View
import app.models.BaseModel
import com.solvilio.user.ui.customViews.BusinessRow
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.IdRes

class BusinessRowViewHolder2(itemView: View, private val  listener: ListenerMarker) : BaseViewHolder<BaseModel>(itemView) {
    override fun bind(type: BaseModel) {
        itemView.apply {
            bindBusiness(type)

        }
    }

    private fun BaseViewHolder<*>.bindBusiness(type: BaseModel) = with(type)
    {
        itemView.findViewById<BusinessRow>(IdRes.listRow)
    }
}
