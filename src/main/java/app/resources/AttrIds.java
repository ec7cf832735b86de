/*
 * Collects attribute resource IDs as public static ints so other code can refer to them through
 * this one class. Most fields hold literal hex values, and each of their names repeats its own
 * value. All of those literals share the high bytes 0x7f04. The last five instead copy IDs from
 * the app's generated R.attr class when AttrIds is initialized, so they follow whatever that class
 * assigns. No field is final, so any code can reassign one and every later reader sees the new
 * value. The class is abstract and declares no methods, so it serves only as a holder for these
 * statics.
 */
package app.resources;

import com.solvilio.user.R;

public abstract class AttrIds {
    /**
     * Fifty-four literal IDs follow, listed in ascending order of value.
     */
    public static int attr_7f040040 = 0x7f040040;
    public static int attr_7f04005a = 0x7f04005a;
    public static int attr_7f040082 = 0x7f040082;
    public static int attr_7f0400c0 = 0x7f0400c0;
    public static int attr_7f0400de = 0x7f0400de;
    public static int attr_7f040106 = 0x7f040106;
    public static int attr_7f040107 = 0x7f040107;
    public static int attr_7f040109 = 0x7f040109;
    public static int attr_7f040119 = 0x7f040119;
    public static int attr_7f040122 = 0x7f040122;
    public static int attr_7f040129 = 0x7f040129;
    public static int attr_7f040130 = 0x7f040130;
    public static int attr_7f0401ed = 0x7f0401ed;
    public static int attr_7f0401ef = 0x7f0401ef;
    public static int attr_7f0401f0 = 0x7f0401f0;
    public static int attr_7f0401f1 = 0x7f0401f1;
    public static int attr_7f040237 = 0x7f040237;
    public static int attr_7f0402a6 = 0x7f0402a6;
    public static int attr_7f0402a7 = 0x7f0402a7;
    public static int attr_7f04034a = 0x7f04034a;
    public static int attr_7f04034b = 0x7f04034b;
    public static int attr_7f040358 = 0x7f040358;
    public static int attr_7f04035e = 0x7f04035e;
    public static int attr_7f040360 = 0x7f040360;
    public static int attr_7f04036e = 0x7f04036e;
    public static int attr_7f0403c2 = 0x7f0403c2;
    public static int attr_7f0403c5 = 0x7f0403c5;
    public static int attr_7f0403c6 = 0x7f0403c6;
    public static int attr_7f0403c8 = 0x7f0403c8;
    public static int attr_7f0403c9 = 0x7f0403c9;
    public static int attr_7f0403ca = 0x7f0403ca;
    public static int attr_7f0403cb = 0x7f0403cb;
    public static int attr_7f0403cc = 0x7f0403cc;
    public static int attr_7f0403d0 = 0x7f0403d0;
    public static int attr_7f0403d1 = 0x7f0403d1;
    public static int attr_7f0403d2 = 0x7f0403d2;
    public static int attr_7f0403d4 = 0x7f0403d4;
    public static int attr_7f0403d7 = 0x7f0403d7;
    public static int attr_7f0403fd = 0x7f0403fd;
    public static int attr_7f040400 = 0x7f040400;
    public static int attr_7f040463 = 0x7f040463;
    public static int attr_7f0404ad = 0x7f0404ad;
    public static int attr_7f0404ae = 0x7f0404ae;
    public static int attr_7f0404af = 0x7f0404af;
    public static int attr_7f0404c9 = 0x7f0404c9;
    public static int attr_7f0404ca = 0x7f0404ca;
    public static int attr_7f0404cb = 0x7f0404cb;
    public static int attr_7f040500 = 0x7f040500;
    public static int attr_7f04050e = 0x7f04050e;
    public static int attr_7f040520 = 0x7f040520;
    public static int attr_7f04052d = 0x7f04052d;
    public static int attr_7f04053e = 0x7f04053e;
    public static int attr_7f040549 = 0x7f040549;
    public static int attr_7f040578 = 0x7f040578;

    /**
     * These five are read from R.attr on first use of AttrIds rather than written as literals. The
     * names match the R names except LINE_HEIGHT_ENABLED, which copies R.attr.lineHeightEnabled.
     */
    public static int shadowEnabled = R.attr.shadowEnabled;
    public static int shadowAmbientColor = R.attr.shadowAmbientColor;
    public static int shadowSpotColor = R.attr.shadowSpotColor;
    public static int shadowKeyColor = R.attr.shadowKeyColor;
    public static int LINE_HEIGHT_ENABLED = R.attr.lineHeightEnabled;
}
