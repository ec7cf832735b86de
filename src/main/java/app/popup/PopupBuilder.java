/*
 * Builds a full-width list dialog with a fixed title and set of choices picked by a numeric type.
 * setContext must come before setType, since setType converts the height using that context, and
 * setType before build, which throws while type is 0. build creates, wires and shows the dialog in
 * one step, and show can display it again later. The close icon, the close text and item picks all
 * go through dismiss, which also notifies the dismiss listener.
 */
package app.popup;

import app.util.Logger;
import app.model.DialogFactory;
import app.model.StringHolder;
import app.ui.adapters.SimpleListAdapter;
import app.util.DisplayUtils;

import resources.IdRes;
import resources.ResourceIdsPrimary;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class PopupBuilder implements DialogFactory.DialogBuilder{
    private Context context;
    private int type = 0;
    /**
     * What the list shows; setType fills it with a copy of options.
     */
    private ArrayList items;
    private DismissListener dismissListener;
    private ArrayList options;
    private boolean cancelOnTouchOutside;
    private String title;
    /**
     * Window height in pixels; it stays 0 until setType picks one of types 1 to 4.
     */
    private int height = 0;
    private ItemClickListener itemListener;
    private Dialog dialog;

    public PopupBuilder() {

    }

    /**
     * Static accessor used by the anonymous item-click handler.
     */
    static ItemClickListener getItemListener(PopupBuilder binder) {
        return binder.itemListener;
    }

    @Override
    public DialogFactory.DialogBuilder build( ) {
        if (type == 0) {
            throw new IllegalStateException("have to choose type! POP_UP_ONE or POP_UP_TWO");
        } else {
            // Creates a new Dialog on each call, and the field keeps the latest one, which is what
            // show and dismiss act on.
            dialog = new Dialog(context);
            dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            dialog.setContentView(ResourceIdsPrimary.listPopup);
            ListView listView = (ListView) dialog.findViewById(IdRes.optionsList);
            ImageView icon = (ImageView) dialog.findViewById(IdRes.closeButton);
            TextView closeText = (TextView) dialog.findViewById(IdRes.closeText);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupBuilder.this.dismiss();
                }
            });
            closeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupBuilder.this.dismiss();
                }
            });
            TextView titleView = (TextView) dialog.findViewById(IdRes.listTitle);
            titleView.setText(this.title);
            // A pick first reports the view, item and position to the item listener, read at click
            // time, and then dismisses.
            listView.setAdapter(new SimpleListAdapter(this.context, this.items, new SimpleListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, Object t, int pos) {
                    getItemListener(PopupBuilder.this).onItemClick(view, t, pos);
                    PopupBuilder.this.dismiss();
                }
            }));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // -1 gives MATCH_PARENT width; the height is the pixel value chosen in setType.
            params.width = -1;
            params.height = this.height;
            dialog.getWindow().setAttributes(params);
            dialog.show();
            return this;
        }
    }

    @Override
    public void show() {
        try {
            // Any exception from showing is logged and swallowed, including when build hasn't run
            // yet and no dialog exists.
            dialog.show();
        } catch (Exception e) {
            Logger.error("couldn't show generic pop up - (crash caught): " + e.toString());
        }

    }

    @Override
    public DialogFactory.DialogBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public DialogFactory.DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.cancelOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    @Override
    public void dismiss() {
        // Only this path notifies the dismiss listener; touch-outside closes the Dialog directly,
        // without it.
        dialog.dismiss();
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }

    }

    @Override
    public DialogFactory.DialogBuilder setButtonListener(ItemClickListener listener) {
        this.itemListener = listener;
        return this;
    }

    @Override
    public DialogFactory.DialogBuilder setType(int type) {
        // Fresh lists on every call, so calling setType twice doesn't stack options.
        this.items = new ArrayList();
        this.options = new ArrayList();
        // Types 1 to 4 each set a fixed Hebrew title and a fixed list of options: three rows at
        // 410 dp for type 1, and four rows at 480 dp for the others.
        if (type == 1) {
            this.title = "מדוע לבטל?";
            this.options.add(new StringHolder("הבעיה נפתרה"));
            this.options.add(new StringHolder("מעוניין בבעל מקצוע אחר"));
            this.options.add(new StringHolder("אחר"));
            // The int cast truncates the converted float to whole pixels.
            this.height = (int) DisplayUtils.dpToPx(this.context, 410.0F);
        } else if (type == 2) {
            this.title = "מדוע מעוניין בבעל מקצוע אחר?";
            this.options.add(new StringHolder("ביקש מחיר גבוה"));
            this.options.add(new StringHolder("לא יכול לבצע את העבודה"));
            this.options.add(new StringHolder("לא יכול להגיע במועד שנקבע"));
            this.options.add(new StringHolder("אחר"));
            this.height = (int) DisplayUtils.dpToPx(this.context, 480.0F);
        } else if (type == 3) {
            this.title = "ביטול הזמנה";
            this.options.add(new StringHolder("ההזמנה בוצעה בטעות"));
            this.options.add(new StringHolder("טעיתי בכתובת"));
            this.options.add(new StringHolder("טעיתי במועד ההזמנה"));
            this.options.add(new StringHolder("אחר"));
            this.height = (int) DisplayUtils.dpToPx(this.context, 480.0F);
        } else if (type == 4) {
            this.title = "ביטול הזמנה";
            this.options.add(new StringHolder("הבעיה נפתרה"));
            this.options.add(new StringHolder("מעוניין בבעל מקצוע אחר"));
            this.options.add(new StringHolder("מעוניין בבעל מקצוע למועד אחר"));
            this.options.add(new StringHolder("אחר"));
            this.height = (int) DisplayUtils.dpToPx(this.context, 480.0F);
        }

        // For a type outside 1 to 4 the lists stay empty and the earlier title and height remain,
        // but the type is still stored, so build accepts it; setting type 0 makes build throw
        // again.
        this.items.addAll(this.options);
        this.type = type;
        return this;
    }

    @Override
    public DialogFactory.DialogBuilder setListener(DismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface ItemClickListener {
        /**
         * Receives the clicked row's view, its list item and its index.
         */
        void onItemClick(View view, Object item, int position);
    }
}
