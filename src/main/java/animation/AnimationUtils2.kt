/*
 * Fades views in or out with a one-shot alpha animation and passes the animation's start and end
 * events on to an AnimationCallback. fadeIn and fadeOut build the animation, attach the callback
 * through addAnimationListener when one is given, and only then start it, so the listener is in
 * place before the animation runs. A separate helper builds a scene-transition options bundle for
 * an activity.
 */
package animation

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Interpolator

import androidx.core.app.ActivityOptionsCompat
import app.util.ViewAnimations.AnimationCallback

fun View.fadeIn(
    duration: Long = 200L,
    alpha: Float = 1F,
    interpolator: Interpolator = AccelerateInterpolator(),
    listener: AnimationCallback? = null
) {
    // The view fades from fully transparent to the given alpha over duration milliseconds.
    val animation = AlphaAnimation(0f, alpha)
    animation.duration = duration
    animation.interpolator = interpolator
    // With a null callback the animation runs with no listener at all.
    listener?.let {
        animation.addAnimationListener(it)
    }
    startAnimation(animation)
}

fun View.fadeOut(
    duration: Long = 200L,
    alpha: Float = 0F,
    interpolator: Interpolator = AccelerateInterpolator(),
    listener: AnimationCallback? = null
) {
    // The view fades from fully opaque to the given alpha.
    val animation = AlphaAnimation(1f, alpha)
    animation.duration = duration
    animation.interpolator = interpolator
    listener?.let {
        animation.addAnimationListener(it)
    }
    startAnimation(animation)
}

fun Activity.getActivityOptionsBundle(): Bundle {
    return ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()!!
}

fun Animation.addAnimationListener(callback: AnimationCallback) {
    // setAnimationListener holds a single listener, so this replaces any listener already set on
    // the animation.
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            callback.onStart()
        }

        override fun onAnimationEnd(animation: Animation?) {
            callback.onEnd()
        }

        // Repeats are ignored, so the callback only ever hears start and end.
        override fun onAnimationRepeat(animation: Animation?) {}
    })
}
