/*
 * Fills a session row from a Session and sends taps to a SessionListener. bind writes the id, the
 * retry counts and the tokens into labels, then sets the icon, the click handling and the expanded
 * frame from isActive and isExpired. For active sessions it calls setInformationMode, which
 * replaces the id label with a styled version that ends in an info icon. bind also calls
 * onSessionEnded itself when an active session is already expired, so the listener hears about it
 * on every bind and not only on a tap.
 */
package com.solvilio.user.ui.customViews

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.models.Session
import app.models.SessionListener
import app.popup.BaseFrameView
import app.ui.binding.DetailRowBinding2
import app.util.onClick
import java.util.Locale
import resources.ColorRes
import resources.DrawableRes
import resources.ResourceIdsSecondary

class SuggestedPriceListItem(
    context: Context,
    attrs: AttributeSet?
) : BaseFrameView(context, attrs) {

    private val binding = DetailRowBinding2.inflate(LayoutInflater.from(context), this, true)
    private val tag = SuggestedPriceListItem::class.java.simpleName

    /**
     * Builds the id followed by the suffix resource twice, then styles only the last character: a
     * colour, 80% size and an image span that draws the icon in that character's place. For id
     * "A1" and a one-character suffix the text has length 4, so the spans cover index 3 to 4. The
     * combined text must not be empty, because an empty text gives a start index of -1.
     */
    private fun setInformationMode(useCase: Session) {
        val sequence = context.getString(ResourceIdsSecondary.infoSuffix)
        val fullSequence = "${useCase.sessionId}${sequence}$sequence"

        val image = ImageSpan(context, DrawableRes.infoIcon, ImageSpan.ALIGN_BASELINE)
        val color = ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.infoIconColor))
        val size = RelativeSizeSpan(0.8f)
        // The last character is replaced by the info icon
        val builder = SpannableString(fullSequence).run {
            setSpan(color, this.length - 1, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(size, this.length - 1, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(image, this.length - 1, this.length, 0)
            this
        }
        binding.labelFive.text = builder
    }

    fun bind(useCase: Session, listener: SessionListener) = with(binding) {
        labelFive.text = useCase.sessionId
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is. A maxRetries of 5
        // and a retryCount of 2 give "5-2".
        labelFour.text = "%s-%s".format(
            Locale.ENGLISH, useCase.maxRetries, useCase.retryCount
        )

        labelThree.text = useCase.sessionToken
        // A null refresh token clears the label, so text from an earlier bind does not stay.
        useCase.refreshToken?.let { content ->
            labelOne.text = content
        } ?: run {
            labelOne.text = ""
        }

        if (useCase.isActive) {
            // Overwrites the plain id written above with the icon-suffixed text.
            setInformationMode(useCase)

            if (useCase.isExpired) {
                iconImage.setImageResource(DrawableRes.iconActive)
                listener.onSessionEnded(useCase)
            } else {
                iconImage.setImageResource(DrawableRes.iconInactive)
            }

            rowsLayout.onClick {
                // isExpired is read when the tap happens, not when bind runs.
                if (useCase.isExpired) {
                    listener.onSessionStarted(useCase)
                } else {
                    listener.onSessionRefreshed(useCase)
                }
            }
        } else {
            iconImage.setImageResource(DrawableRes.iconDisabled)
            // Removes any click handler left by an earlier bind of an active session.
            rowsLayout.setOnClickListener(null)
        }

        // The frame follows isExpired alone, whether or not the session is active.
        if (useCase.isExpired) {
            contentFrame.visibility = View.VISIBLE
        } else {
            contentFrame.visibility = View.GONE
        }
    }
}
