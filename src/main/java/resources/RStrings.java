/*
 * String ids for the rating screen's page counter and for the messages about a missing listener or
 * missing callbacks.
 */
package resources;

import com.solvilio.user.R;

/** Rating screen texts. */
public abstract class RStrings {
	public static int listenerRequired = R.string.listenerRequired;
	public static int mustImplementCallbacks = R.string.mustImplementCallbacks;
	public static int reviewPageCounter = R.string.reviewPageCounter;
}
