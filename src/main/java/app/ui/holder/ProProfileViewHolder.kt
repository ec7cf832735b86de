package app.ui.holder

import android.view.View
import app.models.BaseModel
import app.models.TripDetails
import app.models.TripListener
import com.solvilio.user.ui.customViews.proProfile.ProProfileListRow
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.IdRes

class ProProfileViewHolder(itemView: View, private val listener: ListenerMarker) : BaseViewHolder<BaseModel>(itemView) {

    override fun bind(type: BaseModel) {
        itemView.apply {
            bindProfile(type)
        }
    }

    /**
     * Throws ClassCastException unless type is TripDetails and the listener passed in is a
     * TripListener; the layout must contain proProfileRow.
     */
    private fun BaseViewHolder<*>.bindProfile(type: BaseModel) = with(type as TripDetails)
    {
        itemView.findViewById<ProProfileListRow>(IdRes.proProfileRow).bindUseCase(type, listener as TripListener)
    }
}
