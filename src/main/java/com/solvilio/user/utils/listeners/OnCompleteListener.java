/*
 * Single callback with no arguments and no result.
 */
package com.solvilio.user.utils.listeners;

public interface OnCompleteListener {
    void onComplete();
}
