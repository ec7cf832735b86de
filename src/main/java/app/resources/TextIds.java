/*
 * Holds twenty-six resource IDs whose literal values share the high bytes 0x7f15, which differs
 * from the 0x7f0e used by StringIds. Each field is a non-final static int named after its value
 * and listed in ascending order, so it can be reassigned at run time.
 */
package app.resources;

public abstract class TextIds {
    public static int text_7f150132 = 0x7f150132;
    public static int text_7f1501a2 = 0x7f1501a2;
    public static int text_7f1501d0 = 0x7f1501d0;
    public static int text_7f150210 = 0x7f150210;
    public static int text_7f150248 = 0x7f150248;
    public static int text_7f150346 = 0x7f150346;
    public static int text_7f150389 = 0x7f150389;
    public static int text_7f15038b = 0x7f15038b;
    public static int text_7f15038c = 0x7f15038c;
    public static int text_7f15038d = 0x7f15038d;
    public static int text_7f15038f = 0x7f15038f;
    public static int text_7f150390 = 0x7f150390;
    public static int text_7f150391 = 0x7f150391;
    public static int text_7f15041f = 0x7f15041f;
    public static int text_7f150449 = 0x7f150449;
    public static int text_7f15044a = 0x7f15044a;
    public static int text_7f150452 = 0x7f150452;
    public static int text_7f15045e = 0x7f15045e;
    public static int text_7f150460 = 0x7f150460;
    public static int text_7f15046a = 0x7f15046a;
    public static int text_7f15046b = 0x7f15046b;
    public static int text_7f150472 = 0x7f150472;
    public static int text_7f150473 = 0x7f150473;
    public static int text_7f150497 = 0x7f150497;
    public static int text_7f1504ae = 0x7f1504ae;
    public static int text_7f1504b6 = 0x7f1504b6;
}
