/*
 * A Dialog that ignores back presses, so it stays open until dismissed or cancelled by
 * touch-outside where allowed. Dismiss listeners pass straight through to Dialog.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class LockedDialog extends Dialog {
    public LockedDialog(Context context, int theme) {
        super(context, theme);
    }

    // Back presses are ignored so the dialog stays open.
    @Override
    public void onBackPressed() {

    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
