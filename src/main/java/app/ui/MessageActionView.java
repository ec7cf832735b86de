/*
 * Frame view that inflates a price row into itself, shows a caller-supplied message in its label
 * and relays taps to a TwoActionListener: the amount view fires the first action, and the button
 * fires the second.
 */
package app.ui;

import app.popup.BaseFrameView;
import app.ui.binding.PriceRowBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class MessageActionView extends BaseFrameView {
   private PriceRowBinding binding;
   /**
    * Alias of the binding's label, kept so setView can reach it directly.
    */
   private TextView messageView;
   private ActionDialog.TwoActionListener listener;

   public MessageActionView(Context context) {
      super(context);
      this.bindViews(context, (AttributeSet)null, 0);
   }

   private final void bindViews(Context context, AttributeSet attrs, int style) {
      // Attached to this view, making the row its child; bindViews runs from the constructor, so
      // messageView is set before setView can be called.
      this.binding = PriceRowBinding.inflate(LayoutInflater.from(context), this, true);
      this.messageView = this.binding.label;
      this.binding.amount.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            MessageActionView.this.onFirstClicked(it);
         }
      });
      this.binding.button.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            MessageActionView.this.onSecondClicked(it);
         }
      });
   }

   private final void onFirstClicked(View view) {
      this.notifyFirstAction();
   }

   private final void onSecondClicked(View view) {
      this.notifySecondAction();
   }

   public void notifySecondAction() {
      ActionDialog.TwoActionListener listener = this.listener;
      if (listener != null) {
         listener.onSecondAction();
      }

   }

   public void notifyFirstAction() {
      ActionDialog.TwoActionListener listener = this.listener;
      if (listener != null) {
         listener.onFirstAction();
      }

   }

   /**
    * Replaces any earlier listener; taps while it is null are dropped.
    */
   public void setListener(ActionDialog.TwoActionListener listener) {
      this.listener = listener;
   }

   public void setView(String messageText) {
      this.messageView.setText(messageText);
   }
}
