/*
 * Builds and shows a themed dialog with a title, message, required main button, optional second
 * button and close icon. Callers set texts, listeners and flags through chained setters, then call
 * build, which inflates the layout and wires the clicks, then show. Both buttons run their
 * listener before closing, while the close icon only closes. The LockedDialog ignores back
 * presses, so the dialog closes through its buttons, the close icon, cancel settings or dismiss.
 */
package app.popup;

import app.util.Logger;
import app.model.DialogFactory;

import com.solvilio.user.utils.ProApp;

import resources.IdRes;
import resources.ResourceIdTriple;
import resources.ResourceIdsPrimary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class GenericPopup implements DialogFactory.DialogBuilder {

    /**
     * These texts stay null until set. In build, null hides the message or second button, blanks
     * the title, and throws for the main button.
     */
    String secondaryText;
    String messageText;
    String titleText;
    String primaryText;
    final Dialog dialog;
    /**
     * Changed only through setCancelled; no dialog event in this class sets it.
     */
    boolean cancelled = false;
    /**
     * Boxed flag unboxed in build. When true, the close icon is made invisible and gets no click
     * handler.
     */
    Boolean closeHidden = false;
    private boolean showIcon = false;
    private ButtonListener primaryListener;
    private ButtonListener secondaryListener;

    public GenericPopup(Context context) {
        // Uses the popup theme, and being a LockedDialog the back key cannot close it.
        dialog = new LockedDialog(context, ResourceIdTriple.popupTheme);
    }

    static ButtonListener getPrimaryListener(GenericPopup binder) {
        return binder.primaryListener;
    }

    static ButtonListener getSecondaryListener(GenericPopup binder) {
        return binder.secondaryListener;
    }

    @Override
    public void show() {
        try {
            // Any exception from showing is logged at error and warning level and swallowed, so
            // the caller carries on.
            this.dialog.show();
        } catch (Exception e) {
            Logger.error("couldn't show generic pop up - (crash caught): " + e.toString());
            Logger.warn("couldn't show generic pop up - (crash caught): " + e.toString());
        }

    }

    @Override
    public DialogFactory.DialogBuilder setContext(Context context) {
        return null;
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public DialogFactory.DialogBuilder setButtonListener(PopupBuilder.ItemClickListener listener) {
        return null;
    }

    @Override
    public DialogFactory.DialogBuilder setType(int type) {
        return null;
    }

    @Override
    public DialogFactory.DialogBuilder setListener(PopupBuilder.DismissListener listener) {
        return null;
    }

    @Override
    public GenericPopup build() {
        // Inflates a fresh layout on every call, so visibility changes from an earlier build are
        // reset.
        dialog.setContentView(ResourceIdsPrimary.genericPopup);
        TextView title = (TextView) dialog.findViewById(IdRes.popupTitle);
        TextView message = (TextView) dialog.findViewById(IdRes.popupMessage);
        ImageView close = (ImageView) dialog.findViewById(IdRes.closeButton);
        TextView primaryButton = (TextView) dialog.findViewById(IdRes.mainButton);
        TextView secondaryButton = (TextView) dialog.findViewById(IdRes.secondaryButton);
        ImageView icon = (ImageView) dialog.findViewById(IdRes.popupIcon);
        // Unless showIcon is true, the icon keeps the visibility set in the layout.
        if (showIcon) {
            icon.setVisibility(View.VISIBLE);
        }
        if (titleText == null) {
            title.setText("");
        } else {
            title.setText(titleText);
        }
        if (messageText == null) {
            message.setVisibility(View.GONE);
        } else {
            message.setText(messageText);
        }

        if (secondaryText == null) {
            secondaryButton.setVisibility(View.GONE);
        } else {
            secondaryButton.setText(secondaryText);
        }
        // Checked after the title, message and second button are filled, so a throw leaves a
        // partly filled layout behind.
        if (primaryText == null) {
            throw new IllegalStateException("must add a main button to the generic popup!");
        }
        primaryButton.setText(primaryText);
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after build still runs; the
                // dialog then closes.
                GenericPopup.getPrimaryListener(GenericPopup.this).onConfirm();
                dialog.dismiss();
            }
        });
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button's listener is optional; the dialog closes either way.
                if (GenericPopup.getSecondaryListener(GenericPopup.this) != null) {
                    GenericPopup.getSecondaryListener(GenericPopup.this).onConfirm();
                }

                dialog.dismiss();
            }
        });

        if (closeHidden) {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            close.setVisibility(View.INVISIBLE);
        } else {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the current window attributes first so only the width changes; -1 is
        // MATCH_PARENT, stretching the dialog to the window width.
        params.copyFrom(this.dialog.getWindow().getAttributes());
        params.width = -1;
        this.dialog.getWindow().setAttributes( params);
        return this;
    }

    public GenericPopup clearTexts(){
        // After clearing, build throws until a main button text is set again.
        messageText = null;
        titleText = null;
        secondaryText = null;
        primaryText = null;
        return this;
    }

    @Override
    public GenericPopup setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Applied to the dialog at once, unlike the texts, which take effect only in build.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public GenericPopup setMessage(String message) {
        this.messageText = message;
        return this;
    }

    public GenericPopup setCloseHidden(boolean value) {
        this.closeHidden = Boolean.valueOf(value);
        return this;
    }

    public void close() {
        if(dialog!=null)
            this.dialog.dismiss();
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public GenericPopup setPrimaryListener(ButtonListener primaryListener) {
        this.primaryListener = primaryListener;
        return this;
    }

    public GenericPopup setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        return this;
    }

    public GenericPopup setSecondaryListener(ButtonListener listener) {
        this.secondaryListener = listener;
        return this;
    }

    public GenericPopup setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        return this;
    }

    public GenericPopup setCancelable(boolean cancelable) {
        // Applied to the dialog at once; false also stops touch-outside from closing it.
        dialog.setCancelable(cancelable);
        return this;
    }

    public GenericPopup setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        return this;
    }

    public GenericPopup setTitle(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * Uses the activity in front, as a dialog needs its window; the application context only when
     * no activity is in front.
     */
    public GenericPopup() {
        Activity activity = ProApp.getInstance().getCurrentActivity();
        this.dialog = new LockedDialog(activity != null ? activity : ProApp.getAppContext(), ResourceIdTriple.popupTheme);
    }

    public interface ButtonListener {
        void onConfirm();
    }
}
