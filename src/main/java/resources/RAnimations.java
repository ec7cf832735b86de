/*
 * Animation ids for the rating screens: fragment and pager transitions reuse fade_in and fade_out,
 * and only pagerSlideIn uses forward_enter.
 */
package resources;

import com.solvilio.user.R;

/** Rating screen animations. */
public abstract class RAnimations {
	public static int fadeIn = R.anim.fade_in;
	public static int fadeOut = R.anim.fade_out;
	public static int fragmentEnter = R.anim.fade_in;
	public static int fragmentExit = R.anim.fade_out;
	public static int pagerFadeOut = R.anim.fade_out;
	public static int pagerSlideIn = R.anim.forward_enter;
}
