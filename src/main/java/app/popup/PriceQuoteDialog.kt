/*
 * Shows a full-width, dimmed dialog that lists the given sessions in a RecyclerView and calls the
 * confirm listener when the action button is pressed. The constructor runs its steps in a fixed
 * order: content view and window attributes, list height by session count, adapter and scroller
 * setup, click handlers, footer visibility, then a screen-view event. The dialog passes itself to
 * the adapter as the SessionListener, and its callbacks change a session's auto-renew flag or
 * scroll the list, notifying the adapter by that session's index in useCases. Delayed work goes
 * through companion helpers that take the dialog as an argument.
 */
package app.popup

import analytics.AnalyticsTracker
import app.models.Session
import app.models.SessionListener
import app.ui.adapters.BaseListAdapter
import app.util.DisplayUtils
import app.util.ViewUtils
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import resources.ResourceIdTriple
import app.ui.binding.LinearButtonRecyclerBinding

class PriceQuoteDialog(context: Context, private val useCases: List<Session>, private val listener: OnConfirmListener
) : Dialog(context, ResourceIdTriple.dialogTheme), SessionListener {

    private val tag = PriceQuoteDialog::class.java.simpleName
    private val binding = LinearButtonRecyclerBinding.inflate(layoutInflater)
    /**
     * Assigned only in setupRecycler, so smoothScrollToPosition must not run before the
     * constructor finishes, or the lateinit access throws.
     */
    lateinit var smoothScroller: RecyclerView.SmoothScroller

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val layoutParams = WindowManager.LayoutParams()
        if (window != null) {
            layoutParams.copyFrom(window?.attributes)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The flags copied from the window's attributes are replaced rather than combined, so
            // FLAG_DIM_BEHIND is the only flag left set.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window?.attributes = layoutParams
        }
        updateListHeight()
        setupRecycler()
        bindClickListeners()
        // INVISIBLE rather than GONE, so the footer still takes its space when there is only one
        // session.
        binding.footerView.visibility = if (useCases.size > 1) View.VISIBLE else View.INVISIBLE
        AnalyticsTracker.trackScreenView("PriceQuote", "Price Quote")
    }

    private fun updateListHeight() {
        // The list height follows the session count: 140dp for one, 190dp for two, and 270dp for
        // any other count, including zero.
        val params = when (useCases.size) {
            1 -> {
                val height = DisplayUtils.dpToPx(context, 140.0f).toInt()
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            }
            2 -> {
                val height = DisplayUtils.dpToPx(context, 190.0f).toInt()
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            }
            else -> {
                val height = DisplayUtils.dpToPx(context, 270.0f).toInt()
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            }
        }
        val margin = DisplayUtils.dpToPx(context, 20.0f).toInt()
        val vMargin = DisplayUtils.dpToPx(context, 10.0f).toInt()
        params.setMargins(margin, vMargin, margin, vMargin)
        binding.recyclerView.layoutParams = params
    }

    private fun bindClickListeners() {
        ViewUtils.onClick(binding.actionButton) {
            AnalyticsTracker.trackButtonClick("Confirm Price Quote", "ConfirmPriceQuote")
            listener.onConfirm()
            dismiss()
        }
        ViewUtils.onClick(binding.iconView) {
            AnalyticsTracker.trackButtonClick("Close Price Quote", "ClosePriceQuote")
            dismiss()
        }
    }

    private fun setupRecycler() {
        for (useCase in useCases) {
            // Every session gets the same priority value before the adapter is built from the
            // list.
            useCase.setPriority(26)
        }
        val baseListAdapter = BaseListAdapter(useCases, layoutInflater, this)
        binding.recyclerView.adapter = baseListAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        smoothScroller = PriceQuoteSmoothScroller(context)
        // Reports the whole list as inserted so that the adapter lays out every item at once.
        baseListAdapter.notifyItemRangeInserted(0, useCases.size)
    }

    private fun smoothScrollToPosition(index: Int) {
        smoothScroller.targetPosition = index
        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    override fun onSessionStarted(useCase: Session) {
        // A started session has auto-renew turned off, and only its own row is redrawn.
        useCase.setAutoRenew(false)
        binding.recyclerView.adapter?.notifyItemChanged(useCases.indexOf(useCase))
    }

    /**
     * If any other session in the list is expired, its auto-renew is turned off, and the row of
     * the last such session is redrawn. The refreshed session is then switched on 300 ms later. If
     * no other session is expired, it is switched on at once.
     */
    override fun onSessionRefreshed(useCase: Session) {
        AnalyticsTracker.trackButtonClick("Price Quote Info", "PriceQuoteInfo")
        var notifyIndex = -1
        useCases.forEach { case ->
            if (case != useCase) {
                if (case.isExpired) {
                    case.setAutoRenew(false)
                    notifyIndex = useCases.indexOf(case)
                }
            }
        }
        if (notifyIndex != -1) {
            binding.recyclerView.adapter?.notifyItemChanged(notifyIndex)
            // The delay lets the row of the expired session redraw before the refreshed session's
            // row changes.
            Handler().postDelayed({ refreshUseCase(useCase, this) }, 300)
        }
        else {
            useCase.setAutoRenew(true)
            binding.recyclerView.adapter?.notifyItemChanged(useCases.indexOf(useCase))
        }
    }

    override fun onSessionEnded(useCase: Session) {
        // The scroll is posted 200 ms later rather than run inside the callback.
        Handler().postDelayed({ scrollToUseCase(this, useCase) }, 200)
    }

    class PriceQuoteSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Milliseconds per pixel fall as screen density rises, so a scroll covers the same
            // physical distance in about the same time on any screen. For example, at 420 dpi, 350
            // / 420 gives about 0.83 ms per pixel.
            return 350f / displayMetrics?.densityDpi?.toFloat()!!
        }

        override fun getVerticalSnapPreference(): Int {
            // Aligns the target item with the top of the list instead of scrolling only until it
            // is visible.
            return SNAP_TO_START
        }
    }

    interface OnConfirmListener { fun onConfirm() }

    companion object {

        /**
         * Receives the dialog explicitly because it is called from a delayed runnable rather than
         * on an instance.
         */
        private fun refreshUseCase(useCase: Session, dialog: PriceQuoteDialog) {
            useCase.setAutoRenew(true)
            dialog.binding.recyclerView.adapter?.notifyItemChanged(dialog.useCases.indexOf(useCase))
        }

        private fun scrollToUseCase(dialog: PriceQuoteDialog, useCase: Session) {
            dialog.smoothScrollToPosition(dialog.useCases.indexOf(useCase))
        }

    }
}
