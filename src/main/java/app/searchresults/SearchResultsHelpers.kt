package app.searchresults

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import at.grabner.circleprogress.CircleProgressView
import at.grabner.circleprogress.TextMode
import app.models.Vehicle
import app.ui.adapters.ResultsPagerAdapter
import ui.pager.ZoomOutPageTransformer
import app.util.DisplayUtils.dpToPx
import app.util.DateUtils.formatDate
import app.util.DateUtils.formatSlotLabel
import com.solvilio.user.R
import com.solvilio.user.ui.adapters.SearchResultsViewPager
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity
import model.Business
import model.SearchEngine
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Extension helpers for [SearchResultsActivity] and related components.
 */

// ==================== Extension Functions on LinearLayout ====================

/** Appends a small circle view with a right margin. */
fun LinearLayout.addDivider(context: Context) {
    // Children are appended in call order, so their indices are the ones highlightSteps addresses.
    val divider = View(context)
    divider.setBackgroundResource(R.drawable.shape_black_circle)
    val lp = LinearLayout.LayoutParams(
        resources.getDimensionPixelSize(R.dimen.circle_size),
        resources.getDimensionPixelSize(R.dimen.circle_size)
    )
    lp.rightMargin = resources.getDimensionPixelSize(R.dimen.margin_regular)
    divider.layoutParams = lp
    addView(divider)
}

// ==================== Extension Functions on SearchResultsViewPager ====================

/** Locks the pager to left-swipe only when [locked], otherwise allows all directions. */
fun SearchResultsViewPager.restrictSwipeDirection(locked: Boolean) {
    // When locked only left swipes are allowed; otherwise every direction is.
    if (locked) {
        this.allowedSwipeDirection = SearchResultsViewPager.SwipeDirection.left
    } else {
        this.allowedSwipeDirection = SearchResultsViewPager.SwipeDirection.all
    }
}

// ==================== Extension Functions on SearchResults-specific components ====================

/** Highlights the child at [currentIndex] and dims the child at [previousIndex]. */
fun LinearLayout.highlightSteps(currentIndex: Int, previousIndex: Int) {
    // getChildAt returns null for an out-of-range index, and the exception is caught and printed.
    // The current child is set first, so it stays black even if the previous index fails. If both
    // indices are equal, the child ends gray.
    try {
        this.getChildAt(currentIndex).setBackgroundResource(R.drawable.shape_black_circle)
        this.getChildAt(previousIndex).setBackgroundResource(R.drawable.shape_gray_circle)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Whether [previous] comes directly before [current]. */
fun isPreviousIndex(current: Int, previous: Int): Boolean {
    // For example, (3, 2) gives true, while (2, 3) and (3, 1) give false.
    return (current - 1) == previous
}

/** Builds a list of business detail fragments from a search, followed by one without details. */
fun SearchEngine.buildBookingItems(): List<BizDetailsFragment> {
    val items = ArrayList<BizDetailsFragment>()
    // A null list gives an empty result with no trailing page. Otherwise there is one page per
    // business plus a final details-less page, so an empty list still yields one item.
    this.optionalBusinesses?.let {
        for (business in it) {
            // business is set on a new SearchEngine built from this one; this receiver's business
            // field is not reassigned.
            val useCase = SearchEngine(this)
            useCase.businessApproved = business as Business
            items.add(BizDetailsFragment.newInstance(useCase))
        }
        items.add(BizDetailsFragment.newInstance(null))
    }
    return items
}

// ==================== SearchResultsActivity Extensions ====================

/** Inflates a 28dp circular progress view with 1dp rim and bar and an empty text. */
fun SearchResultsActivity.createProgressView(): CircleProgressView {
    val progressView = LayoutInflater.from(this).inflate(
        R.layout.circle_progress_view, null, false
    ) as CircleProgressView
    // toInt truncates; at density 2.0 this is 56px, and the 1dp widths below become 2px.
    val size = dpToPx(this, 28F).toInt()
    val lp = FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER }
    progressView.layoutParams = lp
    progressView.setFillCircleColor(Color.TRANSPARENT)
    progressView.setRimWidth(dpToPx(this, 1F).toInt())
    progressView.setBarWidth(dpToPx(this, 1F).toInt())
    progressView.setTextMode(TextMode.TEXT)
    progressView.setText("")
    return progressView
}

// ==================== Vehicle Extension Functions ====================

/** Formats the registration date for electric vehicles, otherwise the odometer slot label. */
fun Vehicle.formatPriceLabel(context: Context): String {
    val sb = StringBuilder()
    if (this.isElectric) {
        sb.append(context.getString(R.string.description_date, formatDate(this.registeredAt, false)))
    } else {
        sb.append(formatSlotLabel(this.odometer, true))
    }
    return sb.toString()
}

/** Formats the last service timestamp (in seconds) as dd/MM/yyyy, or an empty string if unset. */
fun Vehicle.formatLastServiceDate(): String {
    val sb = StringBuilder()
    if (this.lastServiceAt > 0) {
        // lastServiceAt is in seconds and Date takes milliseconds; for example, 86400 becomes
        // 86400000. Formatting uses the default time zone. Zero or negative values return an empty
        // string.
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date(this.lastServiceAt * 1000))
        sb.append(date)
    }
    return sb.toString()
}

/** Formats available capacity count with label. */
fun Vehicle.formatBidCount(context: Context): String {
    val sb = StringBuilder()
    // For example, 3 gives "3 " followed by the accounts string. Zero or negative values show
    // no_capacity.
    if (this.year > 0) {
        sb.append(String.format(Locale.ENGLISH, "%d %s", this.year, context.getString(R.string.accounts)))
    } else {
        sb.append(context.getString(R.string.no_capacity))
    }
    return sb.toString()
}

// ==================== View Extension Functions ====================

/** Configures ViewPager margins, clipping, and page transformer. */
fun ViewPager.setupPager(pagerAdapter: ResultsPagerAdapter) {
    val horSpace = resources.getDimensionPixelSize(R.dimen.margin_horizontal_normal)
    val verSpace = resources.getDimensionPixelSize(R.dimen.margin_vertical_normal)
    // With clipping off and padding set, neighbouring pages are drawn in the padding around the
    // current one.
    clipToPadding = false
    clipChildren = false
    setPadding(horSpace, verSpace, horSpace, verSpace)
    pageMargin = resources.getDimensionPixelSize(R.dimen.margin_small)
    // Keeps three pages on each side of the current one alive.
    offscreenPageLimit = 3
    adapter = pagerAdapter
    setPageTransformer(false, ZoomOutPageTransformer())
}
