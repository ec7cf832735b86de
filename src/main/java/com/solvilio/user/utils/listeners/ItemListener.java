/*
 * Adds update, removal and insertion callbacks to item selection; insertion also carries an
 * agitate flag.
 */
package com.solvilio.user.utils.listeners;

import app.model.DisplayItem;

public interface ItemListener extends OnItemSelectedListener {
    void onItemUpdated(DisplayItem item);
    void onItemRemoved(DisplayItem item);
    void onItemInserted(DisplayItem item, boolean agitate);
}
