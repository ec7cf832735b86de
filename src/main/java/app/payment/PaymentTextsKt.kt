/*
 * Builds display strings and styled spans for a payment screen from a ServiceInfo. Format strings
 * come from resource IDs, and the two span builders apply a typeface span or a relative-size span
 * to part of the text.
 */
package app.payment

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.core.content.res.ResourcesCompat
import app.models.ServiceInfo
import app.util.TypefaceSpan
import com.solvilio.user.ui.screens.paymentScreen.PaymentActivity
import com.solvilio.user.utils.ProApp
import domain.pro.PaymentType
import resources.FontIds
import resources.ResourceIdsSecondary
import java.text.NumberFormat
import java.util.Locale

fun ServiceInfo.boldAmountText(context: Context) : SpannableString {
    // The font is loaded from the application context; the passed-in context is used only for
    // strings.
    val font = ResourcesCompat.getFont(ProApp.getAppContext(), FontIds.amountFont)

    val highlight = context.getString(ResourceIdsSecondary.chargeHighlight)
    val paymentType = serviceType.toString()
    val chargeText = context.getString(ResourceIdsSecondary.chargeAmountText,
        paymentType, highlight)

    val spannable = SpannableString(chargeText)
    // Both spans use the same font and each covers the first occurrence of its substring within
    // the formatted charge text.
    spannable.setSpan(TypefaceSpan(font), spannable.indexOf(highlight), spannable.indexOf(highlight) + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(TypefaceSpan(font), spannable.indexOf(paymentType), spannable.indexOf(paymentType)+paymentType.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

fun getUseCaseLabel(activity: PaymentActivity, useCase: ServiceInfo) : String{
    return activity.getString(ResourceIdsSecondary.useCaseLabel, useCase.displayOrder)
}

fun getPaymentTypeLabel(activity: PaymentActivity, job: ServiceInfo) : String {
    return when(job.priceInfo) {
        PaymentType.Credit -> activity.getString(ResourceIdsSecondary.paymentTypeCredit, job.name)
        PaymentType.Cash -> activity.getString(ResourceIdsSecondary.paymentTypeCash)
        PaymentType.FutureCredit -> activity.getString(ResourceIdsSecondary.paymentTypeFutureCredit)
        else -> ""
    }
}

fun formatAmountSpan(activity: PaymentActivity, useCase: ServiceInfo): SpannableString {
    val prefix = activity.getString(ResourceIdsSecondary.amountPrefix)
    // An integer instance with the US locale groups thousands with commas, so 12345 is appended to
    // the prefix as "12,345".
    val amountText = SpannableString(prefix + NumberFormat.getIntegerInstance(Locale.US).format(useCase.serviceType))
    // Shrinks only the first character of the combined text to 70 percent of normal size.
    amountText.setSpan(RelativeSizeSpan(.70f), 0, 1, 0 /* flags */)
    return amountText
}

fun getCountText(activity: PaymentActivity, job:ServiceInfo) : String {
    // A positive iconRes is formatted as the count; zero or a negative value picks the no-count
    // text.
    return if(job.iconRes > 0){
        activity.getString(ResourceIdsSecondary.countText, job.iconRes)
    }else
        activity.getString(ResourceIdsSecondary.noCountText)
}

fun joinStrings(job: ServiceInfo) : String {
    val joined = StringBuilder()
    // The separator goes only between items, so options a, b, c give "a, b, c", and a single
    // option gets no separator.
    for ((index, option) in job.options.withIndex()){
        joined.append(option)
        if (job.options.lastIndex != index)
            joined.append(", ")
    }
    return joined.toString()
}
