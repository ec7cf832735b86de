/*
 * Custom view that inflates a one-text-view bullet layout into itself and offers setText to fill
 * that text.
 */
package com.solvilio.user.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import el.habayit.ltd.pro.R;

public class BulletTextView extends BaseCustomView {

  @BindView(R.id.tv) TextView tv;

  public BulletTextView(Context context) {
    super(context);
    initView(context, null, 0);
  }

  private void initView(Context context, AttributeSet attrs, int defStyle) {
    // With this as root, inflate attaches the layout and returns this, so the bind below fills tv
    // on this instance. Calling setText before it would hit a null tv.
    View v = LayoutInflater.from(context).inflate(R.layout.custom_textview_bullet, this);
    ButterKnife.bind(v);
  }

  public void setText(String text) {
    tv.setText(text);
  }
}
