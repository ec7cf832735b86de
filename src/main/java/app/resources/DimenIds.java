/*
 * Gathers dimension resource IDs as public static ints, one per field, in ascending order of
 * value. Each field is initialized with a literal whose hex digits also form its name, so name and
 * value agree unless code reassigns the field at run time. The fields are not final, which the
 * language allows. All sixty-four values share the high bytes 0x7f07. The class is abstract and
 * has no methods, so callers only ever read these fields directly.
 */
package app.resources;

public abstract class DimenIds {
    public static int dimen_7f070096 = 0x7f070096;
    public static int dimen_7f07009a = 0x7f07009a;
    public static int dimen_7f07009b = 0x7f07009b;
    public static int dimen_7f0700a0 = 0x7f0700a0;
    public static int dimen_7f0700a6 = 0x7f0700a6;
    public static int dimen_7f0700af = 0x7f0700af;
    public static int dimen_7f0700b0 = 0x7f0700b0;
    public static int dimen_7f0700b3 = 0x7f0700b3;
    public static int dimen_7f0700b5 = 0x7f0700b5;
    public static int dimen_7f0700b6 = 0x7f0700b6;
    public static int dimen_7f070102 = 0x7f070102;
    public static int dimen_7f070103 = 0x7f070103;
    public static int dimen_7f070106 = 0x7f070106;
    public static int dimen_7f070107 = 0x7f070107;
    public static int dimen_7f070108 = 0x7f070108;
    public static int dimen_7f07010b = 0x7f07010b;
    public static int dimen_7f07010f = 0x7f07010f;
    public static int dimen_7f070111 = 0x7f070111;
    public static int dimen_7f070143 = 0x7f070143;
    public static int dimen_7f070145 = 0x7f070145;
    public static int dimen_7f070147 = 0x7f070147;
    public static int dimen_7f070148 = 0x7f070148;
    public static int dimen_7f0701a3 = 0x7f0701a3;
    public static int dimen_7f070214 = 0x7f070214;
    /**
     * From here to 0x7f070298 the IDs run almost without gaps, with only a few values skipped
     * between them.
     */
    public static int dimen_7f07027f = 0x7f07027f;
    public static int dimen_7f070280 = 0x7f070280;
    public static int dimen_7f070281 = 0x7f070281;
    public static int dimen_7f070287 = 0x7f070287;
    public static int dimen_7f07028f = 0x7f07028f;
    public static int dimen_7f070290 = 0x7f070290;
    public static int dimen_7f070291 = 0x7f070291;
    public static int dimen_7f070292 = 0x7f070292;
    public static int dimen_7f070293 = 0x7f070293;
    public static int dimen_7f070294 = 0x7f070294;
    public static int dimen_7f070295 = 0x7f070295;
    public static int dimen_7f070296 = 0x7f070296;
    public static int dimen_7f070297 = 0x7f070297;
    public static int dimen_7f070298 = 0x7f070298;
    public static int dimen_7f07029c = 0x7f07029c;
    public static int dimen_7f07029d = 0x7f07029d;
    public static int dimen_7f0702ca = 0x7f0702ca;
    public static int dimen_7f0702cb = 0x7f0702cb;
    public static int dimen_7f0702cd = 0x7f0702cd;
    public static int dimen_7f0702f3 = 0x7f0702f3;
    public static int dimen_7f0702f4 = 0x7f0702f4;
    public static int dimen_7f0702f6 = 0x7f0702f6;
    public static int dimen_7f0702fa = 0x7f0702fa;
    public static int dimen_7f0702fb = 0x7f0702fb;
    public static int dimen_7f0702fc = 0x7f0702fc;
    /**
     * A run of five consecutive IDs, 0x7f070308 through 0x7f07030c.
     */
    public static int dimen_7f070308 = 0x7f070308;
    public static int dimen_7f070309 = 0x7f070309;
    public static int dimen_7f07030a = 0x7f07030a;
    public static int dimen_7f07030b = 0x7f07030b;
    public static int dimen_7f07030c = 0x7f07030c;
    public static int dimen_7f070322 = 0x7f070322;
    public static int dimen_7f070324 = 0x7f070324;
    public static int dimen_7f070336 = 0x7f070336;
    public static int dimen_7f070341 = 0x7f070341;
    public static int dimen_7f070363 = 0x7f070363;
    public static int dimen_7f070370 = 0x7f070370;
    public static int dimen_7f07037d = 0x7f07037d;
    public static int dimen_7f07037e = 0x7f07037e;
    public static int dimen_7f07037f = 0x7f07037f;
    public static int dimen_7f070380 = 0x7f070380;
}
