/*
 * Lists four notification kinds, one of them DEFAULT, with no data attached.
 */
package domain.pro;

public enum NotificationType {
    DEFAULT,
    PUSH,
    PAYMENT_APPROVAL,
    SWITCH_TO_CASH
}
