/*
 * Turns a Job into card display strings and defines the cancel-reason lists. For a null job, each
 * formatter returns an empty string, or the empty label with the grey background. Dates are built
 * from the job's scheduled meeting time through DateUtils, and Context supplies the localized
 * pieces. getItems maps each CancelJobType to a fixed, ordered list of CancelReason entries whose
 * codes come from the constants at the end.
 */
package ui.format

import android.content.Context
import app.util.DateUtils
import model.Job
import com.solvilio.user.R
import java.util.Locale

/**
 * Any address part missing on the job or its address object becomes an empty string. For example,
 * street "Elm", no house number and city "Rome" give "Elm , Rome".
 */
fun formatAddressLine(job: Job?): String {
    if (job == null) return ""
    val street = job.getAddressObject()?.getStreetText().orEmpty()
    val number = job.getAddressObject()?.getHouseNumberValue().orEmpty()
    val city = job.getAddressObject()?.getCityText().orEmpty()
    return String.format(Locale.ENGLISH, "%s %s, %s",street,number,city)
}

fun formatDisplayDate(job: Job?, forWorker: Boolean, context: Context): String {
    if (job == null) return ""
    // Only an explicit true counts as urgent; a null flag falls through to the slot label.
    return if (job.isUrgent() == true) {
        // Urgent jobs scheduled for today show the day label, the date, the range text and a time
        // part, with no urgent prefix.
        if (DateUtils.isToday(job.getScheduledMeetingTimeMillis())) {
            String.format(
                Locale.ENGLISH,
                "%s - %s - %s - %s",
                DateUtils.formatDayLabel(job.getScheduledMeetingTimeMillis()),
                DateUtils.formatDate(job.getScheduledMeetingTimeMillis(), false),
                context.getString(R.string.global_range),
                if (forWorker) {
                    // Workers get an hour range from the meeting time, while other viewers get
                    // only the single time.
                    DateUtils.formatHourRange(
                        job.getScheduledMeetingTimeMillis()
                    )
                } else {
                    DateUtils.formatTime(job.getScheduledMeetingTimeMillis())
                }
            )
        } else {
            // On other days the same four parts are preceded by the urgent label, joined to the
            // day label by a space rather than a dash.
            String.format(
                Locale.ENGLISH,
                "%s %s - %s - %s - %s",
                context.getString(R.string.schedule_urgent),
                    DateUtils.formatDayLabel(job.getScheduledMeetingTimeMillis()),
                    DateUtils.formatDate(job.getScheduledMeetingTimeMillis(), false),
                context.getString(R.string.global_range),
                if (forWorker) {
                    DateUtils.formatHourRange(
                        job.getScheduledMeetingTimeMillis()
                    )
                } else {
                    DateUtils.formatTime(job.getScheduledMeetingTimeMillis())
                }
            )
        }
    } else {
        DateUtils.formatSlotLabel(
            job.getScheduledMeetingTimeMillis(),
            true
        )
    }
}

fun getStatusLabel(job: Job?, context: Context): Pair<String, Int> {
    if (job == null) return "" to R.drawable.bg_status_grey
    // Pay type 1 gives the cash label on the grey background and 2 gives a card label on the light
    // grey one. Any other value gives an empty label.
    return when (job.getPayTypeValue()) {
        1 -> context.getString(R.string.payment_cash_upon_request) to R.drawable.bg_status_grey
        2 -> {
            val paymentMethod = job.getPaymentMethodObject()
            // A method with a user id renders as its subtitle plus a masked value; for example,
            // "Card" and "4242" give "Card ****4242". Otherwise the placeholder string is shown.
            if (paymentMethod?.getUserId() != null) {
                String.format("%s ****%s", paymentMethod.getSubtitle(), paymentMethod.getValue()) to R.drawable.bg_status_grey_light
            } else {
                context.getString(R.string.payment_card_placeholder) to R.drawable.bg_status_grey_light
            }
        }
        else -> "" to R.drawable.bg_status_grey
    }
}

enum class CancelJobType { Base, Extended, Search }

/**
 * A cancel option: the string resource of its label and the reason code sent to the server.
 */
data class CancelReason(val labelRes: Int, val code: Int)

/**
 * The admin label appears in all three lists with a different code each time (2, 6, 14), so the
 * code, not the label, identifies the choice. Base codes are not sequential: 1, -1, 2.
 */
fun getItems(cancelJobType: CancelJobType): List<CancelReason> =
    when (cancelJobType) {
        CancelJobType.Base -> listOf(
            CancelReason(R.string.job_canceled_client_reason, BASE_FIRST),
            CancelReason(R.string.job_canceled_worker_reason, BASE_SECOND),
            CancelReason(R.string.job_canceled_admin_reason, BASE_THIRD)
        )

        CancelJobType.Extended -> listOf(
            CancelReason(R.string.job_canceled_reason_client, EXTENDED_FIRST),
            CancelReason(R.string.job_canceled_reason_worker, EXTENDED_SECOND),
            CancelReason(R.string.job_canceled_reason_not_offered, EXTENDED_THIRD),
            CancelReason(R.string.job_canceled_admin_reason, EXTENDED_FOURTH)
        )

        CancelJobType.Search -> listOf(
            CancelReason(R.string.job_canceled_client_reason, SEARCH_FIRST),
            CancelReason(R.string.job_canceled_worker_reason, SEARCH_SECOND),
            CancelReason(R.string.job_canceled_search_window_reason, SEARCH_THIRD),
            CancelReason(R.string.job_canceled_admin_reason, SEARCH_FOURTH)
        )
    }

private const val BASE_FIRST = 1
private const val BASE_SECOND = -1
private const val BASE_THIRD = 2

private const val EXTENDED_FIRST = 3
private const val EXTENDED_SECOND = 4
private const val EXTENDED_THIRD = 5
private const val EXTENDED_FOURTH = 6

private const val SEARCH_FIRST = 11
private const val SEARCH_SECOND = 12
private const val SEARCH_THIRD = 13
private const val SEARCH_FOURTH = 14
