/*
 * Animates view visibility and height and hides the soft keyboard. hideWithScale plays a scale
 * animation and then marks the view invisible. expandHeight grows a view from 1 pixel to its
 * measured content height, and animateHeight tweens the layout height to a target with a
 * ValueAnimator. The two height methods report through AnimationCallback, and the scale method
 * reports through CompletionCallback.
 */
package app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;

public abstract class ViewAnimations {

    private static final String TAG = "c0";

    public static void hideWithScale(final View viewToAnimate, final CompletionCallback callback) {
        // Both axes scale from 0 to 1 around the view's center over 240 ms. Only at the end is the
        // view set INVISIBLE and the callback invoked, so callback must not be null.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(240);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewToAnimate.setVisibility(View.INVISIBLE);
                callback.onComplete();
            }
        });

        viewToAnimate.setAnimation(anim);
        viewToAnimate.animate();
        anim.start();
    }

    public static void expandHeight(final View viewToAnimate, final int duration,
                                    final AnimationCallback callback) {
        // measure the full height
        viewToAnimate.measure(View.MeasureSpec.makeMeasureSpec(((View) viewToAnimate.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int fullHeight = viewToAnimate.getMeasuredHeight();

        // set height 1px to be visible
        viewToAnimate.getLayoutParams().height = 1;
        viewToAnimate.setVisibility(View.VISIBLE);

        Animation expand = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame sets the height to fullHeight times progress, so 200 px at 0.5 gives
                // 100 px; the last frame switches to WRAP_CONTENT so that later content changes
                // can resize the view.
                viewToAnimate.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT :
                        (int) (fullHeight * interpolatedTime);
                viewToAnimate.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        expand.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.log(getTag(), "onAnimationEnd: ");
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // 1dp/ms
        expand.setDuration((int) (fullHeight / viewToAnimate.getContext().getResources().getDisplayMetrics().density));
        // The caller's duration is set last, so it is the one the animation runs with.
        expand.setDuration(duration);
        viewToAnimate.startAnimation(expand);
    }


    public static void animateHeight(final View viewToAnimate, final int duration,
                                     final int height, final AnimationCallback callback) {

        // Starts from the current laid-out height, so a view that has not been laid out yet begins
        // at 0.
        ValueAnimator collapseAnimation = ValueAnimator.ofInt(viewToAnimate.getHeight(), height);

        collapseAnimation.setInterpolator(new DecelerateInterpolator());
        collapseAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedHeight = (Integer) animation.getAnimatedValue();
                viewToAnimate.getLayoutParams().height = animatedHeight;
                viewToAnimate.requestLayout();
                if (callback != null) {
                    // onEnd fires on the frame whose value equals the target, and the listener is
                    // removed and the animator cancelled so that it is not reported twice. Without
                    // a callback the animation simply runs to completion.
                    if (animatedHeight == height) {
                        animation.removeUpdateListener(this);
                        animation.cancel();
                        callback.onEnd();
                    }
                }
            }
        });
        collapseAnimation.setInterpolator(new DecelerateInterpolator());
        collapseAnimation.setDuration(duration);
        if (callback != null) {
            callback.onStart();
        }
        collapseAnimation.start();
    }

    public static void hideKeyboard(Activity activity) {

        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public interface AnimationCallback {
        void onStart();

        void onEnd();
    }

    public interface CompletionCallback {
        void onComplete();
    }

    /**
     * Supplies the tag used by the expand animation's log line.
     */
    static String getTag() {
        return TAG;
    }

}
