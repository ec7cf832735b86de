package com.solvilio.user.utils.listeners;

/**
 * Marker interface without methods.
 */
public interface ListenerMarker {
}
