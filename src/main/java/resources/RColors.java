/*
 * highlightColor holds the same highlight colour id that ColorRes.highlight holds.
 */
package resources;

import com.solvilio.user.R;

/** Rating screen colours. */
public abstract class RColors {
	public static int highlightColor = R.color.highlight;
}
