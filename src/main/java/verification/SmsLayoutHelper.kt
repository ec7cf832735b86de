/*
 * Exposes analytics event names and a button label as read-only top-level properties, plus
 * ConstraintLayout extensions that animate layout changes. animateLayout starts a delayed
 * transition on the layout and then applies an optional ConstraintSet so that the change is
 * animated. setSendSmsButtonVisible calls it with a Fade and reports the transition's start and
 * end to an ActionCallback.
 */
package verification

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import androidx.transition.Fade
import app.util.ActionCallback

val checkSmsValidEvent: String
    get() = EVENT_CHECK_SMS_VALID

val pressSendCellphoneEvent: String
    get() = EVENT_PRESS_SEND_CELLPHONE

val pressSendCellphoneInvalidEvent: String
    get() = EVENT_PRESS_SEND_CELLPHONE_INVALID

val pressSendCellphoneValidEvent: String
    get() = EVENT_PRESS_SEND_CELLPHONE_VALID

val buttonLabel: String
    get() = BUTTON_LABEL

private val EVENT_PRESS_SEND_CELLPHONE = "pressSendCellphone"
private val BUTTON_LABEL = "שלחו לי קוד"
private val EVENT_PRESS_SEND_CELLPHONE_VALID = "pressSendCellphone - Valid"
private val EVENT_PRESS_SEND_CELLPHONE_INVALID = "pressSendCellphone - InValid"
private val EVENT_CHECK_SMS_VALID = "CheckSmsAuthCode - Valid"

fun ConstraintLayout.animateLayout(layoutSet: ConstraintSet? = null, listener: Transition.TransitionListener? = null,
                                   transition: Transition? = null, duration: Long? = null) {
    // When no transition is passed, an AutoTransition is used. The duration and listener are
    // applied to whichever transition is chosen, so a transition passed in is changed in place.
    val targetTransition = transition ?: AutoTransition()

    if (duration != null) {
        targetTransition.setDuration(duration)
    }
    if (listener != null) {
        targetTransition.addListener(listener)
    }
    // beginDelayedTransition must come before applyTo, because it records the current state
    // against which the following constraint change is animated.
    TransitionManager.beginDelayedTransition(this, targetTransition)
    if (layoutSet != null) {
        layoutSet.applyTo(this)
    }
}

fun ConstraintLayout.setSendSmsButtonVisible(mode: SendSmsButtonMode, action: ActionCallback?) {
    val targetSet = ConstraintSet()
    // The set is cloned from the layout's current constraints and applied without edits.
    targetSet.clone(this)
    val transition = Fade()

    // Any other mode leaves the Fade in its default mode, which fades both in and out.
    if (mode == SendSmsButtonMode.ShowSendSmsBtn) {
        transition.setMode(Fade.IN)
    } else if (mode == SendSmsButtonMode.HideSendSmsBtn) {
        transition.setMode(Fade.OUT)
    }

    animateLayout(targetSet, object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
            if (action != null) {
                // onConfirm runs when the fade starts and onCancel when it ends, while a cancelled
                // transition calls neither.
                action.onConfirm()
            }
        }

        override fun onTransitionCancel(transition: Transition) {

        }

        override fun onTransitionEnd(transition: Transition) {
            if (action != null) {
                action.onCancel()
            }
        }

        override fun onTransitionPause(transition: Transition) {

        }

        override fun onTransitionResume(transition: Transition) {

        }
    }, transition)
}
