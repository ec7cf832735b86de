package resources;

public abstract class StyleableAttributes {
	public static int[] attrs = { 2130968651, 2130968703, 2130968719, 2130969373, 2130969374, 2130969715, 2130969983 };
	public static int[] noAttrs = {};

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
}
