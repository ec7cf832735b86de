/*
 * Header showing a sort label with the account name that, when the account has several linked
 * vehicles, opens a PopupWindow list of them below itself. bind fills dropDownUseCases and wires
 * the header click. Each click rebuilds the list and toggles the popup, and the popup's
 * outside-touch handling closes it. A selection comes back through onAccountDetailsLoaded, which
 * closes the popup and forwards the choice. The StatusListener hears onOnlineChanged(true) on
 * opening and false on closing.
 */
package com.solvilio.user.ui.customViews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.models.Account
import app.models.AccountDetails
import app.models.AccountListener
import app.models.StatusListener
import app.popup.BaseFrameView
import app.ui.adapters.BaseListAdapter
import app.ui.binding.ImageTextBinding
import app.util.onClick
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.IdRes
import resources.ResourceIdTriple
import resources.ResourceIdsPrimary
import resources.ResourceIdsSecondary
import java.util.Locale

class SortListDropdownView(context: Context, attrs: AttributeSet?) : BaseFrameView(context, attrs),
        ListenerMarker, AccountListener {
  private val tag: String = SortListDropdownView::class.java.simpleName
  /**
   * The single popup instance is reused for every open. Each click replaces its content view.
   */
  val popup = PopupWindow(this)
  /**
   * Backs the dropdown adapter. It is refilled on each bind from the account's linkedVehicles.
   */
  var dropDownUseCases = mutableListOf<AccountDetails>()
  private val binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)
  var listener: StatusListener? = null
  /**
   * Tracks whether the dropdown is open separately from popup.isShowing, because it is cleared 200
   * ms after an outside dismissal.
   */
  var showingDropdown: Boolean = false
  lateinit var dropdownRv : RecyclerView


  fun bind(useCase: Account, listener: StatusListener) {
    this.listener = listener
    dropDownUseCases.clear()
    dropDownUseCases.addAll(useCase.linkedVehicles)

    // With one vehicle, the label is set and the icon hidden, and no click handler is added. With
    // zero vehicles, neither the label nor the click handler is touched.
    if(dropDownUseCases.size == 1){
      binding.label.text = String.format(
          Locale.ENGLISH, "%s %s", context.getString(ResourceIdsSecondary.sort_label),
          useCase.accountDetails?.accountName
      )
      binding.icon.visibility = View.GONE

    }else if(dropDownUseCases.size > 1){
      binding.label.text = String.format(
          Locale.ENGLISH, "%s %s", context.getString(ResourceIdsSecondary.sort_label),
          useCase.accountDetails?.accountName
      )

      // The list view, adapter and popup settings are rebuilt on every tap, including the tap that
      // closes the popup.
      binding.container.onClick {
        val view =
            LayoutInflater.from(context).inflate(ResourceIdsPrimary.dropdown_list_layout, null)
        for (item in dropDownUseCases) {
          item.setVersionCode(27)
        }
        dropdownRv = view.findViewById(IdRes.dropdown_rv)
        dropdownRv.layoutManager = LinearLayoutManager(context)


        // This view is passed as the AccountListener, so tapping a row lands in
        // onAccountDetailsLoaded.
        dropdownRv.adapter = BaseListAdapter(
            dropDownUseCases,
            LayoutInflater.from(context),
            this@SortListDropdownView
        )
        (dropdownRv.adapter as BaseListAdapter).notifyItemRangeInserted(0, dropDownUseCases.size)

        popup.contentView = view
        popup.width = WindowManager.LayoutParams.MATCH_PARENT
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popup.animationStyle = ResourceIdTriple.DropdownAnimation
        popup.elevation = 10F
        popup.isOutsideTouchable = true

        
        // Toggle: when the popup is open, or the flag is still set, it closes; otherwise it opens
        // anchored below the header.
        if (popup.isShowing || showingDropdown) {
          showingDropdown = false
          popup.dismiss()
        } else {
          listener.onOnlineChanged(true)

          showingDropdown = true
          popup.showAsDropDown(binding.container)
        }
        // An outside touch closes the popup at once but clears the flag only 200 ms later. A tap
        // on the header that caused that outside touch therefore reaches the click handler with
        // the flag still true, and the dropdown stays closed instead of reopening.
        popup.setTouchInterceptor { _, event ->
          if (event.action == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss()
            Handler().postDelayed({
              showingDropdown = false
              listener.onOnlineChanged(false)
            }, 200)
            true
          } else {
            false
          }
        }
      }

    }

  }

  /**
   * Handles a row selection. The popup is closed if it is open, then the listener receives the
   * chosen AccountDetails and onOnlineChanged(false), with no delay. Both listener calls are
   * skipped if bind has never set a listener.
   */
  override fun onAccountDetailsLoaded(useCase: AccountDetails) {
    if (popup.isShowing) {
      showingDropdown = false
      popup.dismiss()
    }
    listener?.onAccountChanged(useCase)
    listener?.onOnlineChanged(false)


  }

}
