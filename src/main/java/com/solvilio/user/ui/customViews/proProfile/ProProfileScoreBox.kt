/*
 * Shows one labelled score; a missing score is shown as dimmed dashes instead of a number.
 */
package com.solvilio.user.ui.customViews.proProfile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.popup.BaseFrameView
import app.ui.binding.LinearTwoTextBinding

class ProProfileScoreBox : BaseFrameView {

    private val binding = LinearTwoTextBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    fun setScore(label: String, score: Int = -1) {
        // Only positive scores count: 85 becomes "85%" at full opacity, while the default -1 and
        // also 0 show "--" with both texts at 0.3 alpha.
        if (score > 0) {
            binding.subtitleView.text = score.toString().plus("%")
            binding.subtitleView.alpha = 1f
            binding.titleView.alpha = 1f
        } else {
            binding.subtitleView.text = "--"
            binding.subtitleView.alpha = 0.3f
            binding.titleView.alpha = 0.3f
        }
        binding.titleView.text = label
    }
}
