/*
 * Holds the id of the view that hosts the rating screen's fragments.
 */
package resources;

import com.solvilio.user.R;

/** Rating screen ids. */
public abstract class RIds {
	public static int fragmentContainer = R.id.fragmentContainer;
}
