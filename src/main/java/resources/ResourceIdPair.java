/*
 * Static int resource IDs for raw resources: two fixed literals and two entries read from the
 * generated R class.
 */
package resources;

import com.solvilio.user.R;

public abstract class ResourceIdPair {
	public static int res_7f130003 = 2131951619;
	public static int res_7f130004 = 2131951620;

	public static int mapStyle = R.raw.map_style;
	public static int splashAnimation = R.raw.splash_animation;
}
