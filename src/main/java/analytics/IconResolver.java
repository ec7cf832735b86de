/*
 * Maps category IDs and card-type strings to drawable resource IDs. Category icons are looked up
 * by name at run time, and card icons come from a fixed switch.
 */
package analytics;

import android.content.Context;

import com.solvilio.user.utils.ProApp;

import resources.DrawableRes;

public abstract class IconResolver {

    /**
     * @param categoryId category ID
     * @return category icon resource
     */
    public static int getCategoryIconRes(String categoryId) {
        Context context = ProApp.getAppContext();
        String name = "ic_category_" + categoryId;
        // getIdentifier returns 0 when no drawable has that name. For example, categoryId 12 looks
        // up ic_category_12, and if that is absent the ic_category_999 lookup is returned, which
        // is itself 0 if that drawable is also absent.
        int resource = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if(resource != 0){
            return resource;
        }
        return context.getResources().getIdentifier("ic_category_999", "drawable", context.getPackageName());
    }

    public static int getCardTypeRes(String cardType) {
        // Matching is exact and case-sensitive, so lowercase visa gets the default icon. A null
        // cardType throws NullPointerException from the string switch.
        switch (cardType) {
            case "VISA": {
                return DrawableRes.visaIcon;
            }
            case "MASTERCARD": {
                return DrawableRes.mastercardIcon;
            }
            case "american_express": {
                return DrawableRes.americanExpressIcon;
            }
            case "IsraCard": {
                return DrawableRes.israCardIcon;
            }
            case "paypal": {
                return DrawableRes.paypalIcon;
            }
            default: {
                return DrawableRes.defaultCardIcon;
            }
        }
    }
}
