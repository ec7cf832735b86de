/*
 * Yes/no prompt view that inflates its layout into itself and forwards button taps to a
 * DialogYesNo.YesNoListener. It shows or hides the title, body and each button depending on
 * whether their text is empty. setContent can be called again at any time, because every branch
 * sets visibility and icons instead of relying on earlier state.
 */
package com.solvilio.user.ui.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.customDialogViews.DialogYesNo;

import el.habayit.ltd.pro.R;

public class CallProYesNoView extends BaseCustomView {

  /**
   * Optional; while it is null, both click handlers do nothing.
   */
  private DialogYesNo.YesNoListener listener;

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_body) TextView tvBody;
  @BindView(R.id.btn_yes) TextView btnYes;
  @BindView(R.id.btn_no) TextView btnNo;

  @BindView(R.id.header) FrameLayout header;
  @BindView(R.id.body) FrameLayout body;
  @BindView(R.id.footer) LinearLayout footer;

  public CallProYesNoView(Context context) {
    super(context);
    initView(context, null, 0);
  }

  private void initView(Context context, AttributeSet attrs, int defStyle) {
    // Root this makes inflate return this, so binding v fills this view's fields and click
    // handlers.
    View v = LayoutInflater.from(getContext()).inflate(R.layout.view_yesno_call, this);
    ButterKnife.bind(v);
  }

  /**
   * Each string must be non-null, since isEmpty is called on it. An empty string hides its
   * section; for example, noStr "" hides btnNo while the title, body and yes button stay as set.
   */
  public void setContent(String title, String body, String yesStr, String noStr, Drawable yesIcon, Drawable noIcon) {

    if (!title.isEmpty()) {
      header.setVisibility(VISIBLE);
      tvTitle.setText(title);
    } else {
      header.setVisibility(GONE);
    }

    if (!body.isEmpty()) {
      this.body.setVisibility(VISIBLE);
      tvBody.setText(body);
    } else {
      this.body.setVisibility(GONE);
    }

    if (!yesStr.isEmpty()) {
      btnYes.setVisibility(VISIBLE);
      btnYes.setText(yesStr);
      if (yesIcon != null) {
        // The yes icon goes in the left slot and the no icon in the right. A null icon clears any
        // drawable left over from an earlier call.
        btnYes.setCompoundDrawablesWithIntrinsicBounds(yesIcon, null, null, null);
      } else {
        btnYes.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }
    } else {
      btnYes.setVisibility(GONE);
    }

    if (!noStr.isEmpty()) {
      btnNo.setVisibility(VISIBLE);
      btnNo.setText(noStr);
      if (noIcon != null) {
        btnNo.setCompoundDrawablesWithIntrinsicBounds(null, null, noIcon, null);
      } else {
        btnNo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }
    } else {
      btnNo.setVisibility(GONE);
    }

  }

    @OnClick(R.id.btn_no) protected void onNoClick() {
      if (listener != null) listener.onClose();
    }

    /**
     * Bound to the container around btn_yes, not to btn_yes itself.
     */
    @OnClick(R.id.btn_yes_container) protected void onYesClick() {
      if (listener != null) listener.onContinue();
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
      this.listener = listener;
    }
}
