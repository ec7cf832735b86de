/*
 * Renders one trip row: a header, a row of three score boxes and an action button whose text,
 * icon, tint and click handling depend on the trip's state. Two public entry points, bindUseCase
 * and configure, fill the header and scores and then let bindPhoneButton decide through bindRow
 * whether the button is active. Taps notify the TripListener, and a long press opens a menu to
 * copy the pickup address, start the trip or end it. Because rows may be bound again, configure
 * resets layout values that an earlier call could have changed.
 */
package com.solvilio.user.ui.customViews.proProfile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import app.models.TripDetails
import app.models.TripListener
import app.popup.BaseFrameView
import app.ui.binding.CardProProfileBinding
import app.util.DisplayUtils
import app.util.onClick
import com.solvilio.user.utils.listeners.OnPositionChangeListener
import resources.ColorRes
import resources.DrawableRes
import resources.IdRes
import resources.ResourceIdSingle
import resources.ResourceIdsSecondary
import resources.ResourceIdTriple

class ProProfileListRow : BaseFrameView {

    private val binding = CardProProfileBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Captured from the inflated layout at construction, so configure can restore it for type 6
     * after a type 61 call set it to 200 dp.
     */
    private val defaultContentMinHeight = binding.contentLayout.minHeight

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Both phone states in bindPhoneButton come through here, so every button attribute is set on
     * each call and nothing is left over from a previous trip.
     */
    private fun bindRow(useCase: TripDetails, tripListener: TripListener? = null, rowListener: ProProfileRowListener? = null, clickable:Boolean, titleVisible: Boolean, highlight: Boolean, icon: Drawable?, text: String, buttonAlpha: Float = 1f) {
        binding.actionButton.text = text
        binding.actionButton.isEnabled = clickable
        binding.actionButton.isClickable = clickable
        binding.actionButton.alpha = buttonAlpha
        binding.actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        binding.titleView.visibility = if(titleVisible) View.VISIBLE else View.INVISIBLE
        // The long-press menu is attached even when the button is disabled for clicks, so its
        // actions stay reachable for completed trips.
        binding.actionButton.setOnLongClickListener { showPhoneMenu(it, useCase, tripListener); true }
        if (clickable) {
            binding.actionButton.onClick { onCallClick(tripListener, useCase, rowListener, it) }
        } else {
            // The click listener is cleared explicitly; otherwise a listener set by an earlier
            // binding of this row would still fire.
            binding.actionButton.setOnClickListener(null)
        }

        // highlight is true only for the disabled completed-trip state, giving it the neutral
        // tint; the active call state gets the leaf tint.
        if (highlight) {
            binding.actionButton.backgroundTintList = ContextCompat.getColorStateList(context, ColorRes.palid_netural1)
        } else {
            binding.actionButton.backgroundTintList = ContextCompat.getColorStateList(context, ColorRes.leaf)
        }

    }

    private fun onCallClick(tripListener: TripListener?, useCase: TripDetails, rowListener: ProProfileRowListener?, view: View) {
        tripListener?.onTripStarted(useCase)

        rowListener?.onPhoneCall()
    }

    private fun bindPhoneButton(useCase: TripDetails, tripListener: TripListener? = null, rowListener: ProProfileRowListener? = null) {
        // A paid trip or one that is no longer active gets a disabled button with no icon and the
        // completed-trip text; otherwise the call icon and a tappable button are used.
        if (useCase.isPaid || ! useCase.isActive) {
            val text: String = context.getString(ResourceIdsSecondary.actions_disabled_for_completed_trip)
            bindRow(useCase, tripListener, rowListener, false, false, true, null, text)
        } else {
            val icon = ContextCompat.getDrawable(context, DrawableRes.mapitem_call)
            // Falls back to the call_the_driver string when the trip has no pickup address.
            val pickupHeading = useCase.pickupAddress ?: context.getString(ResourceIdsSecondary.call_the_driver)
            bindRow(useCase, tripListener, rowListener, true, false, false, icon, pickupHeading)
        }
    }

    private fun onHeaderClick(tripListener: TripListener?, useCase: TripDetails, view: View) {
        tripListener?.onTripUpdated(useCase)
    }

    private fun onScoreClick(tripListener: TripListener?, useCase: TripDetails, view: View) {
        tripListener?.onTripUpdated(useCase)
    }

    private fun showPhoneMenu(view: View, useCase: TripDetails, tripListener: TripListener?) {
        val wrapper = ContextThemeWrapper(context, ResourceIdTriple.popupMenuStyle)
        val popup = PopupMenu(wrapper, view)
        popup.inflate(ResourceIdSingle.confirm_menu_row)
        // The handler returns true for every item, so the menu always treats a selection as
        // consumed.
        popup.setOnMenuItemClickListener { onPhoneMenuItemClick(it, useCase, tripListener) }
        popup.show()
    }

    private fun onPhoneMenuItemClick(item: MenuItem, useCase: TripDetails, tripListener: TripListener?): Boolean {
        when (item.itemId) {
            IdRes.copy_phone_number -> {
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Puts the trip's pickup address on the clipboard under the label "phone".
                val clip = ClipData.newPlainText("phone", useCase.pickupAddress);
                manager.setPrimaryClip(clip);
            }
            IdRes.pick_up_driver -> tripListener?.onTripStarted(useCase)
            IdRes.end_trip -> tripListener?.onTripEnded(useCase)
        }
        return true

    }

    fun bindUseCase(useCase: TripDetails, tripListener: TripListener?) {
        binding.profileHeader.setView(useCase)
        binding.scoreDetails.setView(useCase)
        // This text is overwritten right away by bindPhoneButton, which sets the button text for
        // both of its states.
        binding.actionButton.setText(useCase.pickupAddress)
        bindPhoneButton(useCase, tripListener)
        binding.profileHeader.onClick { onHeaderClick(tripListener, useCase, it) }
        binding.scoreDetails.onClick { onScoreClick(tripListener, useCase, it) }
    }

    fun configure(useCase: TripDetails, listener: OnPositionChangeListener, tripListener: TripListener?) {
        // The trip is reloaded before any field is read, so the header, scores and button reflect
        // its refreshed values.
        useCase.reload()
        binding.profileHeader.setView(useCase)
        binding.scoreDetails.setView(useCase)
        // Type 6 shows the action button at its default height; type 61 hides the button and title
        // and enlarges the content to 200 dp; any other type leaves these views as an earlier call
        // set them.
        if (useCase.type == 6) {
            binding.actionButton.visibility = View.VISIBLE
            binding.contentLayout.minHeight = defaultContentMinHeight
            binding.actionButton.text = useCase.pickupAddress
            bindPhoneButton(useCase, tripListener)
        } else if (useCase.type == 61) {
            binding.actionButton.visibility = View.GONE
            binding.titleView.visibility = View.GONE
            binding.contentLayout.minHeight = DisplayUtils.dpToPx(context, 200f).toInt()
        }
        // The card is flattened on every call: no elevation, padding, corner overlap or radius.
        binding.headerCard.cardElevation = 0f
        binding.headerCard.useCompatPadding = false
        binding.headerCard.preventCornerOverlap = false
        binding.headerCard.radius = 0f
        // New match-parent params with 32 dp side margins replace whatever layout params the
        // content had before.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.marginStart = DisplayUtils.dpToPx(context, 32f).toInt()
        params.marginEnd = DisplayUtils.dpToPx(context, 32f).toInt()
        binding.contentLayout.layoutParams = params
        binding.headerCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.aphid_bg))

    }

    interface ProProfileRowListener : OnPositionChangeListener {

        fun onPhoneCall()

    }


}
