/*
 * Frame view with two clickable views whose notify methods are swapped against the listener: the
 * action button fires the listener's second action, and the title text fires its first.
 */
package app.ui;

import app.popup.BaseFrameView;
import app.ui.binding.ButtonRowBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class SwappedButtonView extends BaseFrameView {
   private ButtonRowBinding binding;
   private ActionDialog.TwoActionListener listener;

   public SwappedButtonView(Context context) {
      super(context);
      this.bindViews(context, (AttributeSet)null, 0);
   }

   private final void bindViews(Context context, AttributeSet attrs, int style) {
      // Inflated into this view from the constructor, so both click listeners are set once it
      // returns.
      this.binding = ButtonRowBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            SwappedButtonView.this.onFirstClicked(it);
         }
      });
      this.binding.titleText.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            SwappedButtonView.this.onSecondClicked(it);
         }
      });
   }

   private final void onFirstClicked(View view) {
      this.notifyFirstAction();
   }

   private final void onSecondClicked(View view) {
      this.notifySecondAction();
   }

   /**
    * Despite its name, this calls onFirstAction; it is reached from the title text tap.
    */
   public void notifySecondAction() {
      ActionDialog.TwoActionListener listener = this.listener;
      if (listener != null) {
         listener.onFirstAction();
      }

   }

   /**
    * Despite its name, this calls onSecondAction; it is reached from the action button tap.
    * Callers invoking it directly get the same swap.
    */
   public void notifyFirstAction() {
      ActionDialog.TwoActionListener listener = this.listener;
      if (listener != null) {
         listener.onSecondAction();
      }

   }

   /**
    * Replaces any earlier listener; null makes both taps no-ops.
    */
   public void setListener(ActionDialog.TwoActionListener listener) {
      this.listener = listener;
   }
}
