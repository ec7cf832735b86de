/*
 * Binds a ProfileInfo to an address suggestion row by showing its displayName. A click on the
 * address container passes that same ProfileInfo to the listener's onProfileChanged. bind calls
 * bindAddress, and the click handler it installs calls onAddressClicked, so both casts of the
 * model and listener run again on every bind and every tap.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.models.BaseModel
import app.models.ProfileInfo
import app.models.ProfileListener
import app.util.onClick
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.IdRes

/**
 * listener is nullable here, but bind casts it to ProfileListener, so a null listener
 * throws on first bind.
 */
class AddressAutocompleteViewHolder(addressAutocompleteView: View, private val listener: ListenerMarker?) : BaseViewHolder<BaseModel>(addressAutocompleteView) {

    private val addressView = addressAutocompleteView

    /**
     * The view argument is ignored. This throws ClassCastException if the holder's listener is not
     * a ProfileListener or the model is not a ProfileInfo.
     */
    private fun AddressAutocompleteViewHolder.onAddressClicked(holder: AddressAutocompleteViewHolder, type: BaseModel, view: View) {
        (holder.listener as ProfileListener).onProfileChanged(type as ProfileInfo)
    }

    override fun bind(type: BaseModel) {
        addressView.apply {
            bindAddress(type)
        }
    }

    private fun BaseViewHolder<*>.bindAddress(type: BaseModel) = with(type as ProfileInfo)
    {
        val eventListener = listener as ProfileListener
        val clicker = addressView.findViewById<ConstraintLayout>(IdRes.addressContainer)
        addressView.findViewById<TextView>(IdRes.addressText).text = displayName
        clicker.onClick {
            onAddressClicked(this@AddressAutocompleteViewHolder, type, it)
        }
    }
}
