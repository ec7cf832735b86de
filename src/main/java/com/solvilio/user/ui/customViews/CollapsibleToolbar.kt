/*
 * MotionLayout subclass that can be inflated from XML or created in code, because @JvmOverloads
 * generates the one-, two- and three-argument constructors.
 */
package com.solvilio.user.ui.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

class CollapsibleToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parent as? CollapsibleToolbar
    }
}
