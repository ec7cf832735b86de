/*
 * Popup view that shows an address under a label, styled bold and underlined, and forwards clicks
 * on two controls to a two-action listener. showNotice builds the text and styles it through
 * createSpannabletext. setListener wires labelThree to the second action and actionButton to the
 * first.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.popup.BaseFrameView
import app.ui.binding.ConstraintButtonBinding
import app.util.TypefaceSpan
import resources.FontIds
import resources.ResourceIdsSecondary

class AddressNoticeView(context: Context) : BaseFrameView(context) {

    private val binding: ConstraintButtonBinding

    init {
        binding = ConstraintButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * target must occur in text, because indexOf gives -1 otherwise and setSpan rejects that
     * range. Only the first case-sensitive match is styled.
     */
    private fun createSpannabletext(text: String, target: String): SpannableString {
        // Bold form of the app font family. If ResourcesCompat.getFont returns null,
        // Typeface.create falls back to the default family.
        val typeface =
            Typeface.create(
                ResourcesCompat.getFont(context, FontIds.FONT_FAMILY),
                Typeface.BOLD
            )

        val spannable = SpannableString(text)
        val start = text.indexOf(target, 0, false)
        spannable.setSpan(
            TypefaceSpan(typeface),
            start, start + target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            UnderlineSpan(),
            start, start + target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun onSecondaryClick(listener: ActionDialog.TwoActionListener, view: View) {
        listener.onSecondAction()
    }

    private fun onPrimaryClick(listener: ActionDialog.TwoActionListener, view: View) {
        listener.onFirstAction()
    }

    fun showNotice(noticeText: String, address: String) {
        // Example: with the label "Deliver to", the text is "Deliver to\n5 Main St" and the span
        // covers indexes 11 to 20. An address that also appears inside the label would be styled
        // there instead, because the first match wins.
        val editAddress = context.getString(ResourceIdsSecondary.ADDRESS_LABEL) + "\n" + address
        binding.labelTwo.text = createSpannabletext(editAddress, address)
    }

    fun setListener(listener: ActionDialog.TwoActionListener) {
        binding.labelThree.setOnClickListener { view -> onSecondaryClick(listener, view) }
        binding.actionButton
            .setOnClickListener { view -> onPrimaryClick(listener, view) }
    }
}
