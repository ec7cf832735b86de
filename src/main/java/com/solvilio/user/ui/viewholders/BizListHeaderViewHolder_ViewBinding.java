/*
 * Fills the bizHeader field of a BizListHeaderViewHolder through Utils.c, using the source view
 * and R.id.view, and unbind releases it once.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.BizListHeader;

import el.habayit.ltd.pro.R;

public class BizListHeaderViewHolder_ViewBinding implements Unbinder {
    private BizListHeaderViewHolder target;

    public BizListHeaderViewHolder_ViewBinding(BizListHeaderViewHolder target, View source) {
        this.target = target;

        target.bizHeader = Utils.c(source, R.id.view, "field 'bizHeader'", BizListHeader.class);
    }

    @Override
    public void unbind() {
        BizListHeaderViewHolder target = this.target;
        // A second unbind finds target already cleared and throws IllegalStateException instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, bizHeader is null, so a later bind on the holder would throw
        // NullPointerException.
        target.bizHeader = null;
    }
}
