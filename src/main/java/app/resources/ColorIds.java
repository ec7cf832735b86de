/*
 * Holds ten color resource IDs as non-final static ints named after their literal values, all
 * sharing the high bytes 0x7f08. Any code can reassign them.
 */
package app.resources;

public abstract class ColorIds {
    public static int color_7f080105 = 0x7f080105;
    public static int color_7f0801d5 = 0x7f0801d5;
    public static int color_7f0801d7 = 0x7f0801d7;
    public static int color_7f0801ff = 0x7f0801ff;
    public static int color_7f080200 = 0x7f080200;
    public static int color_7f080201 = 0x7f080201;
    public static int color_7f08020a = 0x7f08020a;
    public static int color_7f08020b = 0x7f08020b;
    public static int color_7f08020d = 0x7f08020d;
    public static int color_7f080224 = 0x7f080224;
}
