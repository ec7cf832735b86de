/*
 * Adds accept, reject, cancel and complete callbacks for a DisplayItem to ItemListener's
 * callbacks.
 */
package com.solvilio.user.utils.listeners;

import app.model.DisplayItem;

public interface ItemActionListener extends ItemListener {
    void onItemAccepted(DisplayItem item);
    void onItemRejected(DisplayItem item);
    void onItemCancelled(DisplayItem item);
    void onItemCompleted(DisplayItem item);
}
