/*
 * Untitled full-width dialog with a dimmed background that shows a card layout and hosts
 * caller-supplied views in its content frame. Tapping the image view only forwards to the dismiss
 * listener, so closing the dialog is left to that listener. The nested interfaces are the callback
 * contracts that the app's action views report taps through.
 */
package app.ui;

import resources.ResourceIdTriple;

import app.ui.binding.RelativeCardBinding;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ActionDialog extends Dialog {
   private RelativeCardBinding binding;
   private DismissListener dismissListener;

   public ActionDialog(Context context) {
      super(context, ResourceIdTriple.dialogStyle);
      // Runs during construction so binding exists before any other method uses it.
      this.setupWindow();
   }

   private final void onCloseClicked(View view) {
      this.notifyDismiss();
   }

   /**
    * Also turns off clicks, so the dismiss listener can no longer be reached by tapping.
    */
   public void hideActionButton() {
      this.binding.imageView.setVisibility(View.GONE);
      this.binding.imageView.setClickable(false);
   }

   public void hideFooter() {
      this.binding.containerLayout.setBackground(null);
      this.binding.overlayFrame.setVisibility(View.GONE);
   }

   public void setupWindow() {
      // Must come before setContentView, since Android rejects window features requested after
      // content is set.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.binding = RelativeCardBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      // With no window the default size stays; the click listener below is still attached.
      if (this.getWindow() != null) {
         params.copyFrom(this.getWindow().getAttributes());
         params.width = ViewGroup.LayoutParams.MATCH_PARENT;
         params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
         // Plain assignment replaces every copied flag with dim-behind alone.
         params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
         this.getWindow().setAttributes(params);
      }

      this.binding.imageView.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            ActionDialog.this.onCloseClicked(it);
         }
      });
   }

   public void notifyDismiss() {
      DismissListener listener = this.dismissListener;
      if (listener != null) {
         listener.onDismiss(this);
      }

   }

   public void setDismissListener(DismissListener dismissListener) {
      this.dismissListener = dismissListener;
   }

   public void addContent(View content) {
      this.binding.contentFrame.addView(content);
   }

   public interface DismissListener {
      void onDismiss(ActionDialog dialog);
   }

   public interface ThreeActionListener {
      void onFirstAction();

      void onSecondAction();

      void onThirdAction();
   }

   public interface TwoActionListener {
      void onFirstAction();

      void onSecondAction();
   }
}
