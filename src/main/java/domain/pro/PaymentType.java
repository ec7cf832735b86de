/*
 * Lists four payment kinds, including Undefined, with no data attached.
 */
package domain.pro;

public enum PaymentType {
    Cash,
    Credit,
    FutureCredit,
    Undefined
}
