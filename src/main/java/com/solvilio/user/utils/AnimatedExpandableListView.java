/*
 * An ExpandableListView that refuses any adapter not extending its nested
 * AnimatedExpandableListAdapter; its two listener setters simply forward to the base class.
 */
package com.solvilio.user.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class AnimatedExpandableListView extends ExpandableListView {
    private static final String logTag =
            AnimatedExpandableListAdapter.class.getSimpleName();

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // The base class receives the adapter before the type check, so a rejected adapter has
        // already been passed to super.setAdapter when the ClassCastException is thrown.
        super.setAdapter(adapter);
        if (!(adapter instanceof AnimatedExpandableListAdapter)) {
            throw new ClassCastException(adapter.toString() +
                    " must implement AnimatedExpandableListAdapter");
        }
    }

    @Override
    public void setOnGroupCollapseListener(OnGroupCollapseListener onGroupCollapseListener) {
        super.setOnGroupCollapseListener(onGroupCollapseListener);
    }

    @Override
    public void setOnGroupExpandListener(OnGroupExpandListener onGroupExpandListener) {
        super.setOnGroupExpandListener(onGroupExpandListener);
    }

    private int getAnimationDuration() {
        return 300;
    }

    /**
     * Adds nothing to BaseExpandableListAdapter; extending it only lets an adapter pass the check
     * in setAdapter.
     */
    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

    }

}
