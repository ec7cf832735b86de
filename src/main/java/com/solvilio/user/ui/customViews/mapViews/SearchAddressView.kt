/*
 * Shows the address entry form on the map screen: a house-number field, a street/city autocomplete
 * field, a shared alert label and a submit button, plus a dropdown popup of suggestions. Callers
 * pass an AddressError to showLocationError, which turns the matching fields red, records which
 * ones are flagged and writes one message into the shared label. The clear methods undo this for
 * one field at a time. Suggestions flow in through showAutocompleteResults, which builds the popup
 * content, then refreshAutocomplete or showPopup/hidePopup, which toggle the popup based on the
 * list and the alert state.
 */
package com.solvilio.user.ui.customViews.mapViews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import app.maps.AddressError
import app.models.ProfileListener
import app.popup.BaseFrameView
import app.ui.binding.AutoCompleteFormBinding
import app.util.DisplayUtils.dpToPx
import app.util.Logger.logEvent
import autocomplete.AutocompleteResultsView
import com.solvilio.user.ui.customViews.InstantAutoComplete
import com.solvilio.user.ui.screens.mapScreen.MapActivity
import com.solvilio.user.utils.BackpressEditText
import resources.DrawableRes
import resources.ResourceIdsSecondary

class SearchAddressView : BaseFrameView {

    /**
     * Inflated and attached to this view at construction; the getter properties below hand its
     * widgets straight to callers, so they share this one binding.
     */
    private val binding = AutoCompleteFormBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One popup window is reused for the whole life of the view; showAutocompleteResults swaps its
     * content and showPopup/hidePopup only change its visibility.
     */
    val autocompletePopup = PopupWindow(context)
    /**
     * Assigned only in showAutocompleteResults; refreshAutocomplete reads it whenever its list is
     * non-null, so calling that first throws UninitializedPropertyAccessException.
     */
    lateinit var  autocompleteResultsView: AutocompleteResultsView
    /**
     * Set to true by setHouseNumberAlert and setAddressAlert, back to false by the matching clear
     * method, and read through isHouseNumberAlerted and isAddressAlerted.
     */
    private var houseNumberAlerted: Boolean = false
    private var addressAlerted: Boolean = false

    val findProBtn: Button
        get() = binding.submitButton

    val generalAlertTv: TextView
        get() = binding.label

    val houseNumberAc: BackpressEditText
        get() = binding.input

    val streetCityAc: InstantAutoComplete
        get() = binding.autoComplete

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    fun showLocationError(locationError: AddressError, screenState : MapActivity.ScreenState) {
        // For example, NoHouseNumberFieldInputError flags only the house-number field and shows
        // enter_house_number_famy, while any error not listed falls to the else branch and changes
        // neither the fields nor the label.
        when(locationError) {
            AddressError.EmptyAddressFieldError,
            AddressError.AddressInputNotMatchingError -> {
                setAddressAlert(screenState)
                setAlertText(context.getString(ResourceIdsSecondary.enter_valid_address))
            }
            AddressError.LocationServiceFailedGettingLocationError,
            AddressError.NoAddressFieldAndNoHouseNumberFieldInputError -> {
                setAddressAlert(screenState)
                setHouseNumberAlert(screenState)
                setAlertText(context.getString(ResourceIdsSecondary.enter_pickup_address_to_find_driver))
            }
            AddressError.NoHouseNumberFieldInputError -> {
                setHouseNumberAlert(screenState)
                setAlertText(context.getString(ResourceIdsSecondary.enter_house_number_famy))
            }
            AddressError.NoCityAndNoStreetUserInputError -> {
                setAddressAlert(screenState)
                setAlertText(context.getString(ResourceIdsSecondary.enter_pickup_address))
            }
            else -> {}
        }
    }

    fun hidePopup() {
        if (autocompletePopup.isShowing) {
            autocompletePopup.dismiss()
        }
    }

    val isPopupShowing: Boolean
        get() = autocompletePopup.isShowing

    fun isHouseNumberAlerted(): Boolean {
        return houseNumberAlerted
    }

    fun isAddressAlerted(): Boolean {
        return addressAlerted
    }

    /**
     * A null list does nothing; an empty list hides the popup; a non-empty list shows it unless
     * alertedState is true; in both non-null cases the current results view is cleared afterwards.
     */
    fun refreshAutocomplete(items: List<*>?, alertedState: Boolean = false) {
        items?.let {
            if (it.isEmpty()) {
                hidePopup()
            } else if(! alertedState){
                showPopup()
            }
            autocompleteResultsView.clear()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when an
     * alert appears or clears.
     */
    fun clearAlert() {
        binding.label.visibility = View.INVISIBLE
        binding.label.text = ""
    }

    fun clearHouseNumberAlert() {
        houseNumberAlerted = false
        binding.inputFrame.setBackgroundResource(DrawableRes.sh_orange_bg_square_edit_text)
        // The label is shared, so clearing one field's alert also blanks the message even if the
        // address alert is still flagged; the same applies in clearAddressAlert.
        clearAlert()
    }

    fun clearAddressAlert() {
        addressAlerted = false
        binding.footerFrame.setBackgroundResource(DrawableRes.sh_orange_bg_address_edit_text)
        clearAlert()
    }

    fun showAutocompleteResults(items: List<*>, listener: ProfileListener) {
        // A new results view is built on every call, but the popup is not shown here; showPopup or
        // refreshAutocomplete does that.
        autocompleteResultsView = AutocompleteResultsView(context, null)
        autocompleteResultsView.setItems(items, listener)
        autocompletePopup.contentView = autocompleteResultsView
        autocompletePopup.width = ViewGroup.LayoutParams.MATCH_PARENT
        autocompletePopup.update()
        // The height is fixed at 160 dp converted to pixels, so longer result lists must scroll
        // inside the popup.
        autocompletePopup.height = dpToPx(context, 160f).toInt()
        autocompletePopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showPopup() {
        if (! autocompletePopup.isShowing) {
            // Anchored just below dropdownFrame; the isShowing guard keeps repeated calls from
            // showing the window again.
            autocompletePopup.showAsDropDown(binding.dropdownFrame)
        }
    }

    fun setAddressAlert(screenState: MapActivity.ScreenState) {
        // An analytics event is logged only while the screen is in TopEdit, with the localized
        // string used as the event name; other states still set the alert.
        if(screenState == MapActivity.ScreenState.TopEdit) {
            val string1 = context.getString(ResourceIdsSecondary.point_fr_addr_edit)
            logEvent(string1)

        }
        addressAlerted = true
        binding.footerFrame.setBackgroundResource(DrawableRes.sh_red_bg_square_edit_text)
        // Focus moves to the street/city field so the user can correct it at once;
        // setHouseNumberAlert makes no such focus change.
        binding.autoComplete.requestFocus()
    }

    fun setAlertText(string: String?) {
        binding.label.visibility = View.VISIBLE
        binding.label.text = string
    }

    fun setHouseNumberAlert(screenState: MapActivity.ScreenState) {
        if(screenState == MapActivity.ScreenState.TopEdit) {
            val string = context.getString(ResourceIdsSecondary.point_house_edit  )
            logEvent(string)
        }
        houseNumberAlerted = true
        binding.inputFrame.setBackgroundResource(DrawableRes.sh_red_bg_square_edit_text)
    }
}
