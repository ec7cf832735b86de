/*
 * Hands out dialog builders by numeric type from a shared instance. Callers chain the
 * DialogBuilder setters, then call build and show.
 */
package app.model;

import app.popup.GenericPopup;
import app.popup.PopupBuilder;

import android.content.Context;

public class DialogFactory {

    private static DialogFactory instance = new DialogFactory();

    public DialogFactory() {

    }

    public static DialogFactory getInstance() {
        return instance;
    }

    /**
     * Fluent contract for the popup classes the factory returns; most setters return the builder
     * so calls can be chained.
     */
    public interface DialogBuilder {

        public DialogBuilder setContext(Context context);

        public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside);

        public void show();

        public void dismiss();

        public DialogBuilder setListener(PopupBuilder.DismissListener listener);

        public DialogBuilder setButtonListener(PopupBuilder.ItemClickListener listener);

        DialogBuilder setType(int type);

        public DialogBuilder build();
    }

    /**
     * Type 1 yields a GenericPopup, type 2 a PopupBuilder, and any other value null, so callers
     * must check the result before chaining. The type is not passed on to setType.
     */
    public DialogBuilder createDialog(int type) {
        switch (type) {
            case 1:
                return new GenericPopup();
            case 2:

                return new PopupBuilder();
            default:
                return null;

        }
    }
}
