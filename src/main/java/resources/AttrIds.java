package resources;

import com.solvilio.user.R;

/** Attributes of the font library. */
public abstract class AttrIds {
	public static int fontPath = R.attr.fontPath;
}
