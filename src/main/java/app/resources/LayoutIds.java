/*
 * Gathers forty-six layout resource IDs as public static ints, each named after its literal value
 * and listed in ascending order. All of them share the high bytes 0x7f0b. The fields are not
 * final, so any code may reassign one and change what every later reader gets. The class is
 * abstract and has no methods, so it serves only as a place to look these values up.
 */
package app.resources;

public abstract class LayoutIds {
    public static int layout_7f0b010c = 0x7f0b010c;
    public static int layout_7f0b0125 = 0x7f0b0125;
    public static int layout_7f0b012f = 0x7f0b012f;
    public static int layout_7f0b0152 = 0x7f0b0152;
    public static int layout_7f0b01a1 = 0x7f0b01a1;
    public static int layout_7f0b01a2 = 0x7f0b01a2;
    public static int layout_7f0b021f = 0x7f0b021f;
    public static int layout_7f0b026a = 0x7f0b026a;
    public static int layout_7f0b02db = 0x7f0b02db;
    public static int layout_7f0b02dc = 0x7f0b02dc;
    public static int layout_7f0b02dd = 0x7f0b02dd;
    public static int layout_7f0b02e0 = 0x7f0b02e0;
    public static int layout_7f0b02e2 = 0x7f0b02e2;
    public static int layout_7f0b02e3 = 0x7f0b02e3;
    public static int layout_7f0b02e5 = 0x7f0b02e5;
    public static int layout_7f0b02ec = 0x7f0b02ec;
    public static int layout_7f0b0312 = 0x7f0b0312;
    public static int layout_7f0b0315 = 0x7f0b0315;
    public static int layout_7f0b0316 = 0x7f0b0316;
    public static int layout_7f0b0317 = 0x7f0b0317;
    public static int layout_7f0b0319 = 0x7f0b0319;
    public static int layout_7f0b031d = 0x7f0b031d;
    public static int layout_7f0b031e = 0x7f0b031e;
    public static int layout_7f0b031f = 0x7f0b031f;
    /**
     * This stretch holds closely spaced IDs from 0x7f0b0320 to 0x7f0b0332 that leave only a few
     * values out.
     */
    public static int layout_7f0b0320 = 0x7f0b0320;
    public static int layout_7f0b0321 = 0x7f0b0321;
    public static int layout_7f0b0322 = 0x7f0b0322;
    public static int layout_7f0b0325 = 0x7f0b0325;
    public static int layout_7f0b0326 = 0x7f0b0326;
    public static int layout_7f0b0327 = 0x7f0b0327;
    public static int layout_7f0b0328 = 0x7f0b0328;
    public static int layout_7f0b032c = 0x7f0b032c;
    public static int layout_7f0b032e = 0x7f0b032e;
    public static int layout_7f0b0332 = 0x7f0b0332;
    public static int layout_7f0b049a = 0x7f0b049a;
    public static int layout_7f0b04b3 = 0x7f0b04b3;
    public static int layout_7f0b04b4 = 0x7f0b04b4;
    public static int layout_7f0b051c = 0x7f0b051c;
    public static int layout_7f0b051d = 0x7f0b051d;
    public static int layout_7f0b051f = 0x7f0b051f;
    /**
     * 0x7f0b051f through 0x7f0b0524 form a run of six consecutive IDs.
     */
    public static int layout_7f0b0520 = 0x7f0b0520;
    public static int layout_7f0b0521 = 0x7f0b0521;
    public static int layout_7f0b0522 = 0x7f0b0522;
    public static int layout_7f0b0523 = 0x7f0b0523;
    public static int layout_7f0b0524 = 0x7f0b0524;
    public static int layout_7f0b0572 = 0x7f0b0572;
}
