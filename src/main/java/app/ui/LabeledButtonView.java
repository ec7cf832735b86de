/*
 * Frame view with a title row whose two clickable views report to a TwoActionListener, and setView
 * fills in the title text. The mapping is crossed: the button fires the first action, and the
 * subtitle fires the second.
 */
package app.ui;

import app.popup.BaseFrameView;
import app.ui.binding.TitleRowBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class LabeledButtonView extends BaseFrameView {
   private TitleRowBinding binding;
   private ActionDialog.TwoActionListener listener;

   public LabeledButtonView(Context context) {
      super(context);
      this.bindViews(context, (AttributeSet)null, 0);
   }

   private final void bindViews(Context context, AttributeSet attrs, int style) {
      this.binding = TitleRowBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding.subtitle.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            LabeledButtonView.this.onFirstClicked(it);
         }
      });
      this.binding.button.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            LabeledButtonView.this.onSecondClicked(it);
         }
      });
   }

   /**
    * Reached from the subtitle tap and fires the second action, not the first.
    */
   private final void onFirstClicked(View view) {
      this.notifySecondAction();
   }

   /**
    * Reached from the button tap and fires the first action.
    */
   private final void onSecondClicked(View view) {
      this.notifyFirstAction();
   }

   public void notifySecondAction() {
      ActionDialog.TwoActionListener listener = this.listener;
      if (listener != null) {
         listener.onSecondAction();
      }

   }

   /**
    * Skipped when no listener has been set.
    */
   public void notifyFirstAction() {
      ActionDialog.TwoActionListener listener = this.listener;
      if (listener != null) {
         listener.onFirstAction();
      }

   }

   public void setListener(ActionDialog.TwoActionListener listener) {
      this.listener = listener;
   }

   /**
    * Changes only the title view; the subtitle and button text are untouched.
    */
   public void setView(String text) {
      this.binding.title.setText(text);
   }
}
