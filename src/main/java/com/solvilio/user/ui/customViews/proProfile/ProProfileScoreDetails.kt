/*
 * Fills three score boxes for passengers, trip total and rate, with values from the trip only when
 * it is scheduled.
 */
package com.solvilio.user.ui.customViews.proProfile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.models.TripDetails
import app.popup.BaseFrameView
import app.ui.binding.ProScoreBoxesBinding
import resources.ResourceIdsSecondary

class ProProfileScoreDetails : BaseFrameView {

    private val binding = ProScoreBoxesBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setView(useCase: TripDetails) {
        if (useCase.isScheduled) {
            binding.firstScoreBox.setScore(context.getString(ResourceIdsSecondary.passengers), useCase.passengerCount)
            binding.secondScoreBox.setScore(context.getString(ResourceIdsSecondary.trip_total), useCase.fareCents)
            binding.thirdScoreBox.setScore(context.getString(ResourceIdsSecondary.rate), useCase.rating)
        } else {
            // Leaving out the score makes each box use its -1 default, so all three show dimmed
            // dashes with just their labels.
            binding.firstScoreBox.setScore(context.getString(ResourceIdsSecondary.passengers))
            binding.secondScoreBox.setScore(context.getString(ResourceIdsSecondary.trip_total))
            binding.thirdScoreBox.setScore(context.getString(ResourceIdsSecondary.rate))
        }
    }

}
