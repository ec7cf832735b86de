/*
 * Single callback receiving a BaseItem together with an int position.
 */
package com.solvilio.user.utils.listeners;

import app.model.BaseItem;

public interface OnPositionChangeListener {
    void onPositionChanged(BaseItem item, int position);
}
