/*
 * Maps a payment error code to a user-facing message. In each group, element 0 is the message and
 * the rest are codes. getMessage scans the groups in order and returns the message of the first
 * group holding the code.
 */
package app.util;

public abstract class ErrorMessages {
    /**
     * An unknown code also ends up with this first message, through the fallback in getMessage.
     */
    static final String[] firstGroup = {"קיימת שגיאה בפרטים שהזנתם, אנא בדקו שוב",
            "16", "19", "20", "22", "23", "24", "25", "26", "33", "39"};
    static final String[] secondGroup = {"לא ניתן להשלים את העסקה בכרטיס זה",
            "8", "10", "34", "35", "36"};
    static final String[] thirdGroup = {"אשראי לא מאושר לכרטיסי חול",
            "151"};
    static final String[] fourthGroup = {"ת.ז או CVV שגויים. אנא נסו שנית",
            "6"};
    static final String[] fifthGroup = {"סוג אשראי לא תקין. אנא נסו כרטיס אחר",
            "64"};
    static final String[] sixthGroup = {"להשלמת העסקה יש להתקשר למוקד השירות של המקצוענים",
            "3", "7", "9" };
    static final String[] seventhGroup = {"לא ניתן להשלים את העסקה עם סוג הכרטיס שהוזן. ניתן לשלם בכרטיס ויזה, ישראכרט או מסטרקארד בלבד",
            "101"};

    static final String[][] allGroups = {firstGroup, secondGroup, thirdGroup, fourthGroup, fifthGroup, sixthGroup, seventhGroup};

    /**
     * A null or unknown code matches no group and returns firstGroup[0]; because element 0 is also
     * compared, passing a message text returns that same message.
     */
    public static String getMessage(final String code) {
        for (final String[] group : allGroups) {
            if (containsValue(group, code)) {
                return group[0];
            }
        }

        return firstGroup[0];
    }

    /**
     * Compares with equals on each element, so the group must hold no null entries.
     */
    public static boolean containsValue(String[] group, String value) {
        for (final String string :
                group) {
            if (string.equals(value)) return true;
        }

        return false;
    }
}
