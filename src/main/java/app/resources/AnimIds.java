/*
 * Holds two animation resource IDs as non-final static ints.
 */
package app.resources;

public abstract class AnimIds {
    public static int anim_7f0c0028 = 0x7f0c0028;
    public static int anim_7f0c0034 = 0x7f0c0034;
}
