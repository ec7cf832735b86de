package model;

/**
 * The "errorData" object of a failed response. Callers only parse and pass it on.
 */
public class ErrorData {
}
