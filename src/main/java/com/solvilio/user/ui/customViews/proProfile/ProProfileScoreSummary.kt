/*
 * Shows a trip's rating area: a value text, a star bar and a caption, either filled from the trip
 * or set to a faded empty state.
 */
package com.solvilio.user.ui.customViews.proProfile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.models.TripDetails
import app.popup.BaseFrameView
import app.ui.binding.RatingBinding
import resources.ColorRes
import resources.ResourceIdsSecondary

class ProProfileScoreSummary : BaseFrameView {


    private val binding = RatingBinding.inflate(LayoutInflater.from(context), this, true)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun showEmptyScore() {
        binding.valueText.alpha = 0.1f
        binding.valueText.text = "--"
        binding.valueText.setTextColor(ContextCompat.getColor(context, ColorRes.palid_netural))
        // The empty string together with false puts the star bar in its unrated state, to match
        // the dashed value.
        binding.stars.setRating("", false)
        binding.titleText.text = context.getString(ResourceIdsSecondary.score_not_yet_received)
        binding.titleText.setTextColor(ContextCompat.getColor(context, ColorRes.palid_netural3))
    }

    fun setView(useCase: TripDetails) {
        // For example, 4.5 gives "4.5" of length 3 and becomes "4.50", while 12.5 gives "12.5" and
        // is left as it is.
        var value = useCase.distanceKm.toString()
        // Pad a one-decimal value to two decimals
        if (value.length == 3) {
            value = value.plus("0")
        }
        binding.valueText.visibility = View.VISIBLE
        binding.valueText.text = value
        binding.valueText.setTextColor(ContextCompat.getColor(context, ColorRes.palid_blue_network))
        binding.valueText.alpha = 1f
        // The stars get the same padded string; their flag is true only when the trip's status is
        // positive.
        binding.stars.setRating(value, useCase.status > 0)
        // The status number is formatted into the star_score string to make the caption.
        binding.titleText.text = context.getString(ResourceIdsSecondary.star_score, useCase.status)
        binding.titleText.setTextColor(ContextCompat.getColor(context, ColorRes.palid_blue_network))
    }
}
