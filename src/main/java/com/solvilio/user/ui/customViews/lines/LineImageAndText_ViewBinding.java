/*
 * Fills the tv, iv and root fields of a LineImageAndText from its view by id; each lookup fails if
 * the view is missing or has the wrong type. unbind clears those fields once and ignores later
 * calls.
 */
package com.solvilio.user.ui.customViews.lines;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class LineImageAndText_ViewBinding implements Unbinder {
    private LineImageAndText target;

    public LineImageAndText_ViewBinding(LineImageAndText target, View source) {
        this.target = target;

        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // target is nulled at the end of unbind, so a repeated call stops here.
        if (target == null) {
            return;
        }
        target.tv = null;
        target.iv = null;
        target.root = null;
        target = null;
    }
}
