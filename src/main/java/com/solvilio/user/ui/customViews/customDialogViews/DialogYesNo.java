/*
 * A frameless, full-width dialog shell. The constructor applies the no-frame style and runs setup,
 * which inflates the shared layout, binds its views and sizes the window. After that, callers put
 * a content view inside with addContent and may hide the header or the exit button. A click on the
 * exit button reaches onExitClick, which forwards it to the single ExitClickListener if one is
 * set. The nested YesNoListener and ThreeOptionListener interfaces are callback contracts for the
 * content views placed inside.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import el.habayit.ltd.pro.R;

public class DialogYesNo extends Dialog {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.root)
    RelativeLayout rootView;
    @BindView(R.id.exitBtn)
    ImageView exitBtn;
    @BindView(R.id.header)
    FrameLayout header;

    /**
     * Only one exit listener is held. A later setListener call replaces it, and with null, exit
     * clicks do nothing.
     */
    private ExitClickListener listener;

    public interface YesNoListener {
        void onClose();

        void onContinue();
    }

    public interface ThreeOptionListener {
        void onFirstOption();

        void onSecondOption();

        void onThirdOption();
    }

    public DialogYesNo(Context context) {
        super(context, R.style.NoFrameNoBorderNoTitleDialog);
        setup();
    }

    public void hideExitButton() {
        exitBtn.setVisibility(View.GONE);
        exitBtn.setClickable(false);
    }

    public void hideHeader() {
        rootView.setBackground(null);
        header.setVisibility(View.GONE);
    }

    public void setup() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_yes_no);

        // This must follow setContentView, because the bound views are looked up in the inflated
        // layout. hideExitButton, hideHeader and addContent all dereference these fields, so they
        // are usable only after this bind.
        ButterKnife.bind(this);

        // full-width dialog that dims the window behind it
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (getWindow() != null) {
            lp.copyFrom(getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Plain assignment replaces every flag copied from the window attributes, leaving only
            // the dim flag set.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            getWindow().setAttributes(lp);
        }
    }

    public void setListener(ExitClickListener listener) {
        this.listener = listener;
    }

    public void addContent(View v) {
        container.addView(v);
    }

    @OnClick(R.id.exitBtn)
    public void onExitClick() {
        if (listener != null) {
            listener.onExit(this);
        }
    }

    public interface ExitClickListener {
        void onExit(DialogYesNo dialog);
    }
}
