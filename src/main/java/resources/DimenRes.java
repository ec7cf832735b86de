/*
 * Static fields hand code the dimension resource ids for avatar and profile image sizes, each
 * copied from R.dimen.
 */
package resources;

import com.solvilio.user.R;

/** Dimensions read by the code. */
public abstract class DimenRes {
	public static int avatarSize = R.dimen.avatarSize;
	public static int profile_image_big = R.dimen.profile_image_big;
	public static int profile_image_default = R.dimen.profile_image_default;
	public static int proImageSize = R.dimen.proImageSize;
}
