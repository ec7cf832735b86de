/*
 * Maps each text role to one of two font resources, bold or regular. Fields share ids, so changing
 * one font changes every role that uses it.
 */
package resources;

import com.solvilio.user.R;

/** Font resources. */
public abstract class FontIds {
	public static int amountFont = R.font.bold;
	public static int b = R.font.bold;
	public static int collapsedTitleFont = R.font.regular;
	public static int expandedTitleFont = R.font.bold;
	public static int FONT_FAMILY = R.font.regular;
	public static int highlighted = R.font.bold;
	public static int regular = R.font.regular;
	public static int titleFont = R.font.bold;
}
