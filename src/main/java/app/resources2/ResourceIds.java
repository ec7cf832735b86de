/*
 * Holds three public, non-final static int resource IDs that any code may reassign.
 */
package app.resources2;

public abstract class ResourceIds {

    public static int firstResourceId = 2131427862;
    public static int secondResourceId = 2131428542;
    public static int thirdResourceId = 2131428770;

}
