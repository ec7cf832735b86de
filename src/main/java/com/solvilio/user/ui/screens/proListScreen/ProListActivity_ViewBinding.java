/*
 * Binds the professional list screen's texts, list, calendar container, calendar, disclaimer
 * container and web view into the activity, after the base menu binding runs. The cancel view is
 * wired for clicks but stored in no activity field. It is held in cancelView, and its debounced
 * clicks call onCancelClick.
 */
package com.solvilio.user.ui.screens.proListScreen;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvilio.user.ui.screens.base.BaseMenuActivity_ViewBinding;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import el.habayit.ltd.pro.R;

public class ProListActivity_ViewBinding extends BaseMenuActivity_ViewBinding {
  private ProListActivity target5;

  private View cancelView;

  public ProListActivity_ViewBinding(ProListActivity target5, View source) {
    super(target5, source);

    this.target5 = target5;

    target5.title = Utils.c(source, R.id.title, "field 'title'", TextView.class);
    target5.subtitle = Utils.c(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target5.rv = Utils.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target5.calendarViewContainer = Utils.c(source, R.id.calendarViewContainer, "field 'calendarViewContainer'", RelativeLayout.class);
    target5.disclaimerContainer = Utils.c(source, R.id.disclaimerContainer, "field 'disclaimerContainer'", LinearLayout.class);
    // The calendar type comes from the Material Calendar View library rather than from the
    // platform widgets.
    target5.calendarView = Utils.c(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target5.proWebview = Utils.c(source, R.id.proWebview, "field 'proWebview'", WebView.class);
    View view;
    // The lookup's description names only the method, since no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target5.onCancelClick();
      }
    });
  }

}
