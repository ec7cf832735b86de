/*
 * Static styleable data for custom views: a literal attribute ID array, an empty array, plain
 * index constants, and the lineView and LineImageAndText arrays with their indices from
 * R.styleable.
 */
package resources;

import com.solvilio.user.R;

public abstract class StyleableAttributes {
	/**
	 * Seven attribute IDs, kept in ascending order because obtainStyledAttributes expects a sorted
	 * array; valid indices into it run from 0 to 6.
	 */
	public static int[] attrs = { 2130968651, 2130968703, 2130968719, 2130969373, 2130969374, 2130969715, 2130969983 };
	/**
	 * A TypedArray obtained with this empty array has length 0, so no index is valid on it.
	 */
	public static int[] noAttrs = {};

	/**
	 * Each attrIndexN simply holds N and is not linked to any array here.
	 */
	public static int attrIndex5 = 5;
	public static int attrIndex6 = 6;
	public static int attrIndex7 = 7;

	public static int attrIndex8 = 8;
	public static int attrIndex9 = 9;
	public static int attrIndex10 = 10;
	
	public static int attrIndex11 = 11;
	public static int attrIndex12 = 12;
	public static int attrIndex13 = 13;
	
	public static int attrIndex14 = 14;
	public static int attrIndex15 = 15;
	public static int attrIndex16 = 16;
	
	public static int attrIndex17 = 17;
	public static int attrIndex18 = 18;
	public static int attrIndex19 = 19;

	/**
	 * Indices into the lineView array below; read them only from a TypedArray obtained with that
	 * array, not with attrs.
	 */
	public static int altImage = R.styleable.lineView_altImage;
	public static int firstWidth = R.styleable.lineView_firstWidth;
	public static int hideDivider = R.styleable.lineView_hideDivider;
	public static int hint = R.styleable.lineView_hint;
	public static int image = R.styleable.lineView_image;
	/**
	 * LineImageAndText pairs with the indices that follow it in the same way.
	 */
	public static int[] LineImageAndText = R.styleable.LineImageAndText;
	public static int LineImageAndText_customFont = R.styleable.LineImageAndText_customFont;
	public static int LineImageAndText_icon = R.styleable.LineImageAndText_icon;
	public static int LineImageAndText_lines = R.styleable.LineImageAndText_lines;
	public static int LineImageAndText_lineSpacing = R.styleable.LineImageAndText_lineSpacing;
	public static int LineImageAndText_noPadding = R.styleable.LineImageAndText_noPadding;
	public static int LineImageAndText_textSize = R.styleable.LineImageAndText_textSize;
	public static int[] lineView = R.styleable.lineView;
	public static int marginBottom = R.styleable.lineView_marginBottom;
	public static int marginTop = R.styleable.lineView_marginTop;
	public static int maxLength = R.styleable.lineView_maxLength;
	public static int maxLines = R.styleable.lineView_maxLines;
	public static int noMargins = R.styleable.lineView_noMargins;
	public static int secondWidth = R.styleable.lineView_secondWidth;
	public static int showHeader = R.styleable.lineView_showHeader;
	public static int text = R.styleable.lineView_text;
	public static int wrapHeight = R.styleable.lineView_wrapHeight;
}
