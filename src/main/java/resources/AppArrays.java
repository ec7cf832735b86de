/*
 * Gives code the weekdays string-array resource id through a static field.
 */
package resources;

import com.solvilio.user.R;

/** String arrays. */
public abstract class AppArrays {
	public static int weekdays = R.array.weekdays;
}
