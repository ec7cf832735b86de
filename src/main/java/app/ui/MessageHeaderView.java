/*
 * Header view whose title, subtitle, caption action and secondary action each hide or collapse
 * when their text is missing, and two of them relay taps to a HeaderActionListener. setTexts
 * drives visibility and clickability together, and setViewHeaderDraweable reveals an icon.
 */
package app.ui;

import app.popup.BaseFrameView;
import app.ui.binding.ButtonItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MessageHeaderView extends BaseFrameView {
   private ButtonItemBinding binding;
   private ImageView iconView;
   private MessageHeaderView.HeaderActionListener listener;
   private TextView secondaryActionView;
   private TextView subtitleView;
   private TextView titleView;
   private TextView actionView;

   public MessageHeaderView(Context context) {
      super(context);
      this.bindViews(context, (AttributeSet)null, 0);
   }

   private final void bindViews(Context context, AttributeSet attrs, int style) {
      this.binding = ButtonItemBinding.inflate(LayoutInflater.from(context), this, true);
      // The field names do not follow the binding names: titleView is footerText, subtitleView is
      // titleText and secondaryActionView is subtitleText.
      this.titleView = this.binding.footerText;
      this.subtitleView = this.binding.titleText;
      this.actionView = this.binding.actionButton;
      this.secondaryActionView = this.binding.subtitleText;
      this.iconView = this.binding.iconImage;
      // actionView fires the listener's first action, and secondaryActionView fires its second.
      this.actionView.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            MessageHeaderView.this.onActionClicked(it);
         }
      });
      this.secondaryActionView.setOnClickListener(new View.OnClickListener() {
         public void onClick(View it) {
            MessageHeaderView.this.onSecondaryActionClicked(it);
         }
      });
   }

   private final void onActionClicked(View view) {
      this.notifyAction();
   }

   private final void onSecondaryActionClicked(View view) {
      this.notifySecondaryAction();
   }

   public void notifyAction() {
      MessageHeaderView.HeaderActionListener listener = this.listener;
      if (listener != null) {
         listener.onFirstAction();
      }

   }

   public void notifySecondaryAction() {
      MessageHeaderView.HeaderActionListener listener = this.listener;
      if (listener != null) {
         listener.onSecondAction();
      }

   }

   /**
    * Visibility 0 shows a view, 4 hides it but keeps its space, and 8 removes it from layout. An
    * empty or null headline or caption becomes invisible, while the subheadlines collapse.
    * Example: setTexts("Hi", null, "", "More") shows the title, removes the subtitle, hides the
    * caption and makes it unclickable, and shows a clickable secondary action.
    */
   public void setTexts(String headline, String subheadline, String caption, String subheadlineWithAction) {
      this.titleView.setVisibility(headline != null && !headline.isEmpty() ? 0 : 4);
      this.titleView.setText(headline);
      this.subtitleView.setVisibility(subheadline != null && !subheadline.isEmpty() ? 0 : 8);
      this.subtitleView.setText(subheadline);
      this.actionView.setVisibility(caption != null && !caption.isEmpty() ? 0 : 4);
      // Clickability follows the same test, so an empty caption cannot fire the first action.
      this.actionView.setClickable(caption != null && !caption.isEmpty());
      this.actionView.setText(caption);
      this.secondaryActionView.setVisibility(subheadlineWithAction != null && !subheadlineWithAction.isEmpty() ? 0 : 8);
      this.secondaryActionView.setClickable(subheadlineWithAction != null && !subheadlineWithAction.isEmpty());
      this.secondaryActionView.setText(subheadlineWithAction);
   }

   public void setListener(MessageHeaderView.HeaderActionListener listener) {
      this.listener = listener;
   }

   /**
    * Forces the icon visible on each call, since setTexts never changes it.
    */
   public void setViewHeaderDraweable(int res) {
      this.iconView.setVisibility(0);
      this.iconView.setImageResource(res);
   }

   public interface HeaderActionListener {
      void onFirstAction();

      void onSecondAction();
   }
}
