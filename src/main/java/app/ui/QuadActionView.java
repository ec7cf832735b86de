/*
 * Order-details view that wires four tappable views to a ThreeActionListener and lets callers set
 * the subheader text. The title fires the second action and the icon fires the third, while both
 * the action button and the primary image fire the first. Public notify methods do nothing while
 * no listener is set.
 */
package app.ui;

import resources.IdRes;

import app.popup.BaseFrameView;
import app.ui.binding.OrderDetailsBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class QuadActionView extends BaseFrameView {
   private OrderDetailsBinding binding;
   private ActionDialog.ThreeActionListener listener;
   private TextView titleView;

   public QuadActionView(Context context) {
      super(context);
      this.bindViews(context, (AttributeSet)null, 0);
   }

   private final void bindViews(Context context, AttributeSet attrs, int style) {
      // Attached to this view as parent; bindViews runs from the constructor, so all four
      // listeners exist once construction ends.
      this.binding = OrderDetailsBinding.inflate(LayoutInflater.from(context), this, true);
      this.titleView = this.binding.orderStatus;
      this.binding.title.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            QuadActionView.this.onFirstClicked(it);
         }
      });
      this.binding.icon.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            QuadActionView.this.onSecondClicked(it);
         }
      });
      this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            QuadActionView.this.onThirdClicked(it);
         }
      });
      this.binding.primaryImage.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            QuadActionView.this.onFourthClicked(it);
         }
      });
   }

   private final void onFirstClicked(View view) {
      this.notifySecondAction();
   }

   private final void onSecondClicked(View view) {
      this.notifyThirdAction();
   }

   /**
    * The action button and the primary image share the first action, so the listener cannot tell
    * them apart.
    */
   private final void onThirdClicked(View view) {
      this.notifyFirstAction();
   }

   private final void onFourthClicked(View view) {
      this.notifyFirstAction();
   }

   public void notifySecondAction() {
      ActionDialog.ThreeActionListener listener = this.listener;
      if (listener != null) {
         listener.onSecondAction();
      }

   }

   public void notifyFirstAction() {
      ActionDialog.ThreeActionListener listener = this.listener;
      if (listener != null) {
         listener.onFirstAction();
      }

   }

   /**
    * Replaces any earlier listener; null silences all three actions.
    */
   public void setListener(ActionDialog.ThreeActionListener listener) {
      this.listener = listener;
   }

   /**
    * Only this method calls onThirdAction; the icon tap routes here.
    */
   public void notifyThirdAction() {
      ActionDialog.ThreeActionListener listener = this.listener;
      if (listener != null) {
         listener.onThirdAction();
      }

   }

   /**
    * Looks the view up by id on each call instead of using the binding, so the id must name a
    * TextView inside this view.
    */
   public void setPushTextAsSubheader(String pushText) {
      ((TextView)this.findViewById(IdRes.subheaderText)).setText(pushText);
   }
}
