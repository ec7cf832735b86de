/*
 * Holds ten boolean resource IDs as non-final static ints, each named after its own literal value,
 * all with the high bytes 0x7f06.
 */
package app.resources;

public abstract class BoolIds {
    public static int bool_7f06009d = 0x7f06009d;
    public static int bool_7f0600a1 = 0x7f0600a1;
    public static int bool_7f0600a2 = 0x7f0600a2;
    public static int bool_7f0600a3 = 0x7f0600a3;
    public static int bool_7f0600a4 = 0x7f0600a4;
    public static int bool_7f060416 = 0x7f060416;
    public static int bool_7f06043a = 0x7f06043a;
    public static int bool_7f060455 = 0x7f060455;
    public static int bool_7f060456 = 0x7f060456;
    public static int bool_7f060459 = 0x7f060459;
}
