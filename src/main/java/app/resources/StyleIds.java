/*
 * Gathers twenty-eight style resource IDs as non-final public static ints named after their
 * literal values, which share the high bytes 0x7f14. The fields are listed in ascending order, and
 * the class has no methods of its own.
 */
package app.resources;

public abstract class StyleIds {
    public static int style_7f14005d = 0x7f14005d;
    public static int style_7f14009a = 0x7f14009a;
    public static int style_7f14009b = 0x7f14009b;
    public static int style_7f14009c = 0x7f14009c;
    public static int style_7f1400aa = 0x7f1400aa;
    public static int style_7f140123 = 0x7f140123;
    public static int style_7f140131 = 0x7f140131;
    public static int style_7f140180 = 0x7f140180;
    public static int style_7f1401b1 = 0x7f1401b1;
    public static int style_7f140209 = 0x7f140209;
    public static int style_7f140212 = 0x7f140212;
    /**
     * 0x7f140212 through 0x7f140217 form a run of six consecutive IDs.
     */
    public static int style_7f140213 = 0x7f140213;
    public static int style_7f140214 = 0x7f140214;
    public static int style_7f140215 = 0x7f140215;
    public static int style_7f140216 = 0x7f140216;
    public static int style_7f140217 = 0x7f140217;
    public static int style_7f140222 = 0x7f140222;
    public static int style_7f140223 = 0x7f140223;
    public static int style_7f140228 = 0x7f140228;
    public static int style_7f140229 = 0x7f140229;
    public static int style_7f140231 = 0x7f140231;
    public static int style_7f140238 = 0x7f140238;
    public static int style_7f140239 = 0x7f140239;
    public static int style_7f14023a = 0x7f14023a;
    public static int style_7f14023b = 0x7f14023b;
    public static int style_7f14023c = 0x7f14023c;
    public static int style_7f14029a = 0x7f14029a;
    public static int style_7f1403c8 = 0x7f1403c8;
}
