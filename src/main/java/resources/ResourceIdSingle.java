/*
 * Static menu resource IDs: one fixed literal and one entry read from R.
 */
package resources;

import com.solvilio.user.R;

public abstract class ResourceIdSingle {
	public static int res_7f100000 = 2131755008;

	public static int confirm_menu_row = R.menu.confirm_menu_row;
}
