/*
 * Frame view whose one clickable label fires a TwoActionListener's first action; no path here
 * fires the second.
 */
package app.ui;

import app.popup.BaseFrameView;
import app.ui.binding.TextRowBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class SingleButtonView extends BaseFrameView {
   private TextRowBinding binding;
   private ActionDialog.TwoActionListener listener;

   public SingleButtonView(Context context) {
      super(context);
      this.bindViews(context, (AttributeSet)null, 0);
   }

   private final void bindViews(Context context, AttributeSet attrs, int style) {
      // Inflated straight into this view, so the label is a child of it.
      this.binding = TextRowBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding.label.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            SingleButtonView.this.onActionClicked(it);
         }
      });
   }

   private final void onActionClicked(View view) {
      this.notifyFirstAction();
   }

   /**
    * Reads the listener once and skips the call when it is null, so taps before setListener are
    * lost.
    */
   public void notifyFirstAction() {
      ActionDialog.TwoActionListener listener = this.listener;
      if (listener != null) {
         listener.onFirstAction();
      }

   }

   /**
    * Only the most recent listener receives taps.
    */
   public void setListener(ActionDialog.TwoActionListener listener) {
      this.listener = listener;
   }
}
