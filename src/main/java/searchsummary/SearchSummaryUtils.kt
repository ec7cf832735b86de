package searchsummary

import android.content.Context
import analytics.AnalyticsTracker
import analytics.LocationStore
import api.request.CreateOrderRequest
import app.model.DayPart
import app.model.SearchDetails
import com.solvilio.user.R
import model.WorkHour
import model.WorkingHourRanges

/**
 * Texts of the summary lines and the create-search request, all read from the order in progress.
 */
object SearchSummaryUtils {

    fun buildRequest(order: SearchDetails, comments: String?) = CreateOrderRequest().apply {
        val place = LocationStore.getInstance()
        setLatlng(order.defaultLocationText)
        setStreet(place.street)
        setHouseNumber(place.houseNumber)
        setCity(place.city)
        setCategoryId(order.addressNumber)
        setProblem(order.location?.problemId ?: 0)
        setDateWhen(order.dateLabel)
        setHourWhen(order.timeLabel)
        setScheduledMeetingTime(order.timestamp)
        setUrgent(order.isFlag)
        setOptionalMeetingTime(order.optionalMeetingTime)
        setPayType(order.count)
        setCardToken(order.cardNumber)
        setComments(comments ?: "")
    }

    /** The category, then the chosen problem when there is one. */
    fun categoryTitle(order: SearchDetails): String =
        listOfNotNull(order.addressText, order.location?.fullName).joinToString(" - ")

    fun categoryIcon(order: SearchDetails) = order.address?.icon ?: -1

    /** Urgent orders read "now"; others the day and date, then the chosen time slots. */
    fun formatDateAndTime(context: Context, order: SearchDetails, slots: WorkingHourRanges?): String {
        if (order.isFlag) return context.getString(R.string.date_row_urgent)
        val ranges = order.optionalMeetingTime?.getSelectedSlots().orEmpty().mapNotNull { part ->
            when (part) {
                DayPart.EarlyMorning -> slots?.earlyMorning
                DayPart.Morning -> slots?.morning
                DayPart.Noon -> slots?.noon
                DayPart.AfterNoon -> slots?.afternoon
                else -> slots?.evening
            }?.let { format(it) }
        }
        return listOfNotNull(order.subtitle, order.dateLabel).joinToString(" ") + ranges.joinToString("") { ", $it" }
    }

    private fun format(hours: WorkHour) = "%02d:00-%02d:00".format(hours.startTime, hours.endTime)

    /** Pay type 1 is cash and 2 a card, either a saved one or one given later. */
    fun formatPaymentText(order: SearchDetails, context: Context): String = when {
        order.count == 1 -> context.getString(R.string.summary_pay_cash)
        order.count == 2 && order.cardNumber.isEmpty() -> context.getString(R.string.summary_pay_card_later)
        order.count == 2 -> context.getString(R.string.summary_pay_card, order.cardType ?: "")
        else -> context.getString(R.string.summary_pay_choose)
    }

    /** The payment line shows no icon. */
    fun paymentIcon(order: SearchDetails) = -1

    fun trackSummaryView(context: Context) =
        AnalyticsTracker.trackScreenView("SearchSummary", context.getString(R.string.summary_screen_title))
}
