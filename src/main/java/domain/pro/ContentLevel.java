/*
 * Defines three content-level constants with no fields or behavior of their own.
 */
package domain.pro;

public enum ContentLevel {
    BASIC,
    MORE,
    OTHER
}
