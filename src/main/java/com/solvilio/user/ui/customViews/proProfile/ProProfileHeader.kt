/*
 * Fills a trip card header: the driver name and drop-off address go into the text views, a round
 * image is loaded, and the embedded summary shows either a score or an empty placeholder.
 */
package com.solvilio.user.ui.customViews.proProfile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.models.TripDetails
import app.popup.BaseFrameView
import app.ui.binding.ConstraintProScoreBinding
import app.util.CircleTransform
import resources.DimenRes

class ProProfileHeader : BaseFrameView {

    private val binding = ConstraintProScoreBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setView(useCase: TripDetails) {
        binding.subtitleView.text = useCase.driverName
        binding.titleView.text = useCase.dropoffAddress

        binding.proImage.loadImage(useCase.vehicleId, useCase.seats, DimenRes.profile_image_big, DimenRes.profile_image_default, CircleTransform(), true)
        // Only scheduled trips get a real score; for any other trip the summary shows its dashed
        // "not yet received" state.
        if (useCase.isScheduled) binding.scoreSummary.setView(useCase)
        else binding.scoreSummary.showEmptyScore()

    }
}
