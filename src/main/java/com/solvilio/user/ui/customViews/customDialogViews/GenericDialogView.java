/*
 * A configurable dialog body with a title, body text, two text buttons and an optional header
 * image, inflated into itself and bound on construction. setDialogContent decides from each string
 * whether its view shows. Button clicks go to a GenericDialogListener as onButton1 or onButton2.
 * The fields are filled only by the constructor's bind, so setDialogContent and
 * setViewHeaderDraweable must come after construction.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class GenericDialogView extends BaseCustomView {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.body)
    TextView tvBody;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.iv)
    ImageView iv;

    private GenericDialogListener listener;

    public interface GenericDialogListener {
        void onButton1();

        void onButton2();
    }

    public GenericDialogView(Context context) {
        super(context);
        inflateView(context, null, 0);
    }

    private void inflateView(Context context, AttributeSet attrs, int defStyle) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_generic_dialog, this);
        ButterKnife.bind(rootView);
    }

    /**
     * A null or empty string hides its view. The title and first button become INVISIBLE and keep
     * their space; the body and second button become GONE and free it. For example, ("Delete?",
     * null, "Yes", "") shows the title and a clickable first button, removes the body, and makes
     * the second button gone and unclickable.
     */
    public void setDialogContent(String headerText, String bodyText, String btn1Text, String btn2Text) {
        tvTitle.setVisibility(headerText != null && !headerText.isEmpty() ? VISIBLE : INVISIBLE);
        tvTitle.setText(headerText);
        tvBody.setVisibility(bodyText != null && !bodyText.isEmpty() ? VISIBLE : GONE);
        tvBody.setText(bodyText);

        btn1.setVisibility(btn1Text != null && !btn1Text.isEmpty() ? VISIBLE : INVISIBLE);
        btn1.setClickable(btn1Text != null && !btn1Text.isEmpty());
        btn1.setText(btn1Text);
        btn2.setVisibility(btn2Text != null && !btn2Text.isEmpty() ? VISIBLE : GONE);
        btn2.setClickable(btn2Text != null && !btn2Text.isEmpty());
        btn2.setText(btn2Text);
    }

    @OnClick(R.id.btn1)
    public void onBtn1() {
        if (listener != null) {
            listener.onButton1();
        }
    }

    @OnClick(R.id.btn2)
    public void onBtn2() {
        if (listener != null) {
            listener.onButton2();
        }
    }

    public void setListener(GenericDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing in this class hides the image again, so once set it stays visible for the life of
     * the view.
     */
    public void setViewHeaderDraweable(int drawRes) {
        iv.setVisibility(VISIBLE);
        iv.setImageResource(drawRes);
    }
}
