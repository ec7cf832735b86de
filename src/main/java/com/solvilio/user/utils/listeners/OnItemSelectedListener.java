/*
 * Single callback that receives the selected DisplayItem.
 */
package com.solvilio.user.utils.listeners;

import app.model.DisplayItem;

public interface OnItemSelectedListener {
    void onItemSelected(DisplayItem item);
}
