/*
 * Frame view that inflates a button-and-text row into itself and forwards its two taps to a
 * TwoActionListener through public notify methods that callers can also invoke directly.
 */
package app.ui;

import app.popup.BaseFrameView;
import app.ui.binding.ButtonTextBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * button fires the first action and textView the second. Taps before setListener are
 * dropped.
 */
public class TwoButtonView extends BaseFrameView {
   private ButtonTextBinding binding;
   private ActionDialog.TwoActionListener listener;

   public TwoButtonView(Context context) {
      super(context);
      // Attributes and style are passed as null and 0, and bindViews does not read them.
      this.bindViews(context, (AttributeSet)null, 0);
   }

   private final void bindViews(Context context, AttributeSet attrs, int style) {
      // Attach-to-parent is true, so the row is added as a child here rather than returned for the
      // caller to add.
      this.binding = ButtonTextBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding.button.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            TwoButtonView.this.onFirstClicked(it);
         }
      });
      this.binding.textView.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            TwoButtonView.this.onSecondClicked(it);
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

   /**
    * The listener is read into a local once, before the null check.
    */
   public void notifyFirstAction() {
      ActionDialog.TwoActionListener listener = this.listener;
      if (listener != null) {
         listener.onFirstAction();
      }

   }

   /**
    * Only the latest listener is kept; clearing it with null silences both taps.
    */
   public void setListener(ActionDialog.TwoActionListener listener) {
      this.listener = listener;
   }
}
