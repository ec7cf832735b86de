/*
 * Holds one array resource ID as a non-final static int.
 */
package app.resources;

public abstract class ArrayIds {
    public static int array_7f120000 = 0x7f120000;
}
