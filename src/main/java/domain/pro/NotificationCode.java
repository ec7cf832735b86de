/*
 * Maps notification kinds to string codes returned by getValue, with DEFAULT carrying "999".
 */
package domain.pro;

public enum NotificationCode {
    JOB_REMINDER_TODAY("8"),
    JOB_REMINDER_TOMMOROW("9"),
    HAS_PRO_ARRIVED("11"),
    JOB_CANCELLED_BY_PRO("13"),
    REVIEW_PUBLISHED("14"),
    WRITE_PRO_REVIEW("15"),
    JOB_CLOSED_CC("16"),
    JOB_CLOSED_CASH("17"),
    JOB_POSTPONED("30"),
    WARNING_ORDER_EXPIRES("35"),
    /**
     * The codes are not in numeric order; for example, FOUND_PRO's "43" comes before
     * JOB_PRICE_UPDATE's "38".
     */
    FOUND_PRO("43"),
    JOB_PRICE_UPDATE("38"),
    PRO_SCHEDULED_ONGOING("56"),
    PRO_SCHEDULED_QUOTE("57"),
    RANK_ON_PLAY_STORE("58"),
    DEFAULT("999");

    private String value;

    NotificationCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * An enum constant is a single shared instance, so setValue changes the code every user of
     * that constant sees for the rest of the process.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
