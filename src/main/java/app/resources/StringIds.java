/*
 * Gathers twenty-nine string resource IDs as non-final public static ints, each named after its
 * literal value, all with the high bytes 0x7f0e. Callers read the fields directly, and any code
 * that reassigns one changes the value for every later reader.
 */
package app.resources;

public abstract class StringIds {
    /**
     * A run from 0x7f0e007e to 0x7f0e008a that skips only 0x7f0e0082.
     */
    public static int string_7f0e007e = 0x7f0e007e;
    public static int string_7f0e007f = 0x7f0e007f;
    public static int string_7f0e0080 = 0x7f0e0080;
    public static int string_7f0e0081 = 0x7f0e0081;
    public static int string_7f0e0083 = 0x7f0e0083;
    public static int string_7f0e0084 = 0x7f0e0084;
    public static int string_7f0e0085 = 0x7f0e0085;
    public static int string_7f0e0086 = 0x7f0e0086;
    public static int string_7f0e0087 = 0x7f0e0087;
    public static int string_7f0e0088 = 0x7f0e0088;
    public static int string_7f0e0089 = 0x7f0e0089;
    public static int string_7f0e008a = 0x7f0e008a;
    public static int string_7f0e00da = 0x7f0e00da;
    public static int string_7f0e00db = 0x7f0e00db;
    public static int string_7f0e00dc = 0x7f0e00dc;
    public static int string_7f0e00de = 0x7f0e00de;
    public static int string_7f0e00df = 0x7f0e00df;
    public static int string_7f0e00e0 = 0x7f0e00e0;
    public static int string_7f0e0104 = 0x7f0e0104;
    public static int string_7f0e0105 = 0x7f0e0105;
    public static int string_7f0e0106 = 0x7f0e0106;
    public static int string_7f0e0108 = 0x7f0e0108;
    public static int string_7f0e010a = 0x7f0e010a;
    public static int string_7f0e010d = 0x7f0e010d;
    public static int string_7f0e010e = 0x7f0e010e;
    public static int string_7f0e010f = 0x7f0e010f;
    public static int string_7f0e0110 = 0x7f0e0110;
    public static int string_7f0e0113 = 0x7f0e0113;
    public static int string_7f0e0114 = 0x7f0e0114;
}
