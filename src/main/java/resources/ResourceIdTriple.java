/*
 * Static style resource IDs: three fixed literals and five entries read from R.style.
 */
package resources;

import com.solvilio.user.R;

public abstract class ResourceIdTriple {

    public static int res_7f15015f = 2132083039;
    public static int res_7f150175 = 2132083061;
    public static int res_7f1504d0 = 2132083920;

    /**
     * dialogStyle, dialogTheme and popupTheme all point at the same AppDialog style, so editing
     * that style changes all three.
     */
    public static int dialogStyle = R.style.AppDialog;
    public static int dialogTheme = R.style.AppDialog;
    public static int DropdownAnimation = R.style.DropdownAnimation;
    public static int popupMenuStyle = R.style.PopupMenuTheme;
    public static int popupTheme = R.style.AppDialog;
}
