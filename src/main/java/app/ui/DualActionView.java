/*
 * Frame view that inflates an action row into itself and relays taps to a TwoActionListener: the
 * action button fires the first action, and the label fires the second.
 */
package app.ui;

import app.popup.BaseFrameView;
import app.ui.binding.ActionRowBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class DualActionView extends BaseFrameView {
   private ActionRowBinding binding;
   private ActionDialog.TwoActionListener listener;

   public DualActionView(Context context) {
      super(context);
      // Runs in the constructor, so listeners are wired before the view can be shown; the null
      // attributes and style 0 go unread.
      this.bindViews(context, (AttributeSet)null, 0);
   }

   private final void bindViews(Context context, AttributeSet attrs, int style) {
      this.binding = ActionRowBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            DualActionView.this.onFirstClicked(it);
         }
      });
      this.binding.label.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            DualActionView.this.onSecondClicked(it);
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
    * Reads the field into a local once, so a null listener makes the call a no-op.
    */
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
    * Only the latest listener is kept; null silences both actions.
    */
   public void setListener(ActionDialog.TwoActionListener listener) {
      this.listener = listener;
   }
}
