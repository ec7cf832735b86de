/*
 * Shows one stored payment card in a profile-header layout and reports taps on its edit button.
 * bind picks the card icon by passing item.email to IconResolver.getCardTypeRes and fills the
 * three text fields from the user fields.
 */
package com.solvilio.user.ui.customViews.customPaymentMethodsViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import analytics.IconResolver
import app.models.DurationListener
import app.models.UserInfo
import app.popup.BaseFrameView
import app.ui.binding.ProfileHeaderBinding

class CreditCardListItem(
    context: Context,
    attrs: AttributeSet?,
) : BaseFrameView(context, attrs) {

    private val binding = ProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        item: UserInfo,
        listener: DurationListener?,
    ) = with(binding) {
        avatar.setImageResource(IconResolver.getCardTypeRes(item.email))
        balance1.text = item.lastName
        name.text = item.phone
        email.text = item.firstName

        // With a null listener the tap does nothing; otherwise the item's userId goes to
        // onDurationChanged.
        editProfileBtn.setOnClickListener {
            listener?.onDurationChanged(item.userId)
        }
    }
}
