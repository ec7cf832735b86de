/*
 * Each mapper reads one booking field and turns it into display text; the last three cast the
 * booking to Job, and two of them hand it to the ui.format helpers.
 */
package job

import android.content.Context
import app.models.BookingInfo
import app.util.DateUtils
import model.Job
import ui.format.formatAddressLine
import ui.format.getStatusLabel
import java.util.Locale

/**
 * Texts of a finished job's detail lines. The booking is always a Job.
 */
object JobMappers {
    fun getTitle(useCase: BookingInfo): String = DateUtils.formatDate(useCase.createdAt, true)

    /**
     * Prefixes durationMinutes with a shekel sign, and Locale.ENGLISH keeps the digits ASCII: 90
     * becomes "₪90".
     */
    fun getSubtitle(useCase: BookingInfo): String = String.format(Locale.ENGLISH, "₪%d", useCase.durationMinutes)

    /**
     * A null userProblem becomes an empty string, never null.
     */
    fun getTripTitle(useCase: BookingInfo): String = (useCase as Job).userProblem.orEmpty()

    fun getAddressTitle(context: Context, useCase: BookingInfo): String = formatAddressLine(useCase as Job)

    fun getPaymentInfo(context: Context, useCase: BookingInfo): Pair<String, Int> = getStatusLabel(useCase as Job, context)
}
