/*
 * Maps transition names to eight animation resources: the forward and back enter and exit pairs,
 * fade in and out, and slide up and down. Most names are aliases of the forward or back pair. All
 * fields are public, static and not final, so code can reassign one at run time and every later
 * reader gets the new id.
 */
package resources;

import com.solvilio.user.R;

/** Screen transition and view animations. */
public abstract class AnimRes {
	/**
	 * backEnter, closeEnter and enterBack all name R.anim.back_enter, so changing that resource
	 * changes all three.
	 */
	public static int backEnter = R.anim.back_enter;
	public static int backExit = R.anim.back_exit;
	/**
	 * calendarIn and calendarOut are the only fields that use slide_up and slide_down.
	 */
	public static int calendarIn = R.anim.slide_up;
	public static int calendarOut = R.anim.slide_down;
	public static int closeEnter = R.anim.back_enter;
	public static int closeExit = R.anim.back_exit;
	/**
	 * enter and exit are the fade pair, unlike enterAnim and exitAnim, which point to the forward
	 * pair.
	 */
	public static int enter = R.anim.fade_in;
	public static int enterAnim = R.anim.forward_enter;
	public static int enterBack = R.anim.back_enter;
	public static int enterForward = R.anim.forward_enter;
	public static int enterSearch = R.anim.forward_enter;
	public static int exit = R.anim.fade_out;
	public static int exitAnim = R.anim.forward_exit;
	public static int exitBack = R.anim.back_exit;
	public static int exitForward = R.anim.forward_exit;
	public static int exitSearch = R.anim.forward_exit;
	public static int forwardEnter = R.anim.forward_enter;
	public static int forwardExit = R.anim.forward_exit;
	public static int launchEnter = R.anim.forward_enter;
	public static int launchExit = R.anim.forward_exit;
	public static int openEnter = R.anim.forward_enter;
	public static int openExit = R.anim.forward_exit;
	public static int transitionEnter = R.anim.forward_enter;
	public static int transitionExit = R.anim.forward_exit;
}
