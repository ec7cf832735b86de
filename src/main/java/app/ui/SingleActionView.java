/*
 * Frame view with a single button whose tap fires a TwoActionListener's first action; nothing here
 * fires the second action.
 */
package app.ui;

import app.popup.BaseFrameView;
import app.ui.binding.ButtonBarBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class SingleActionView extends BaseFrameView {
   private ButtonBarBinding binding;
   private ActionDialog.TwoActionListener listener;

   public SingleActionView(Context context) {
      super(context);
      // bindViews runs from the constructor and attaches the bar to this view; it does not read
      // the attributes or style.
      this.bindViews(context, (AttributeSet)null, 0);
   }

   private final void bindViews(Context context, AttributeSet attrs, int style) {
      this.binding = ButtonBarBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            SingleActionView.this.onActionClicked(it);
         }
      });
   }

   private final void onActionClicked(View view) {
      this.notifyFirstAction();
   }

   /**
    * Also callable directly; nothing happens while no listener is set.
    */
   public void notifyFirstAction() {
      ActionDialog.TwoActionListener listener = this.listener;
      if (listener != null) {
         listener.onFirstAction();
      }

   }

   /**
    * Replaces any earlier listener.
    */
   public void setListener(ActionDialog.TwoActionListener listener) {
      this.listener = listener;
   }
}
