/*
 * Sets the row field of a DrawerMenuOpenJobViewHolder through Utils.c, using the source view and
 * R.id.view; unbind reverses this once.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.DrawerMenuOpenJobView;

import el.habayit.ltd.pro.R;

public class DrawerMenuOpenJobViewHolder_ViewBinding implements Unbinder {
    private DrawerMenuOpenJobViewHolder target;

    public DrawerMenuOpenJobViewHolder_ViewBinding(DrawerMenuOpenJobViewHolder target, View source) {
        this.target = target;

        target.row = Utils.c(source, R.id.view, "field 'row'", DrawerMenuOpenJobView.class);
    }

    @Override
    public void unbind() {
        DrawerMenuOpenJobViewHolder target = this.target;
        // A null target means unbind already ran, so the call throws rather than touching the
        // holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.row = null;
    }
}
