/*
 * IOException subtype that wraps a message together with its underlying cause.
 */
package com.solvilio.user.data.http.logic.converters;

import java.io.IOException;

public class CustomJsonException extends IOException {
    public CustomJsonException(String message, Throwable ex) {
        super(message, ex);
    }
}
