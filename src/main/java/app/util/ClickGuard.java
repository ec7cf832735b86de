/*
 * Reports whether a click timestamp lies within the last 500 milliseconds.
 */
package app.util;

public abstract class ClickGuard {

    public static boolean isRecentClick(long lastClick){
        return System.currentTimeMillis() - lastClick < 500;
    }

}
