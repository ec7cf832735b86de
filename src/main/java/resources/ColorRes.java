/*
 * Static fields hold Android colour resource ids for code that applies colours. Each is assigned
 * once from R.color, and several fields share one resource, so changing a colour in resources
 * changes every field that points at it.
 */
package resources;

import com.solvilio.user.R;

/** Colours the code applies. */
public abstract class ColorRes {
	/**
	 * a holds the same id as accentColor.
	 */
	public static int a = R.color.accentColor;
	public static int accentColor = R.color.accentColor;
	public static int aphid_bg = R.color.aphid_bg;
	public static int colorFive = R.color.colorFive;
	public static int colorFour = R.color.colorFour;
	public static int colorOne = R.color.colorOne;
	public static int colorSix = R.color.colorSix;
	public static int colorThree = R.color.colorThree;
	public static int colorTwo = R.color.colorTwo;
	public static int disabledColor = R.color.disabledColor;
	public static int divider = R.color.divider;
	public static int highlight = R.color.highlight;
	public static int infoIconColor = R.color.infoIconColor;
	/**
	 * j holds the same id as divider.
	 */
	public static int j = R.color.divider;
	public static int leaf = R.color.leaf;
	public static int noVoteText = R.color.noVoteText;
	/**
	 * p holds the cancelledText colour, which no other field here refers to.
	 */
	public static int p = R.color.cancelledText;
	public static int palid_blue_network = R.color.palid_blue_network;
	public static int palid_netural = R.color.palid_netural;
	public static int palid_netural1 = R.color.palid_netural1;
	public static int palid_netural3 = R.color.palid_netural3;
	public static int selectedCircleText = R.color.selectedCircleText;
	public static int selectedStarText = R.color.selectedStarText;
	public static int textColor = R.color.textColor;
	public static int unselectedRatingText = R.color.unselectedRatingText;
	public static int verifiedText = R.color.verifiedText;
}
