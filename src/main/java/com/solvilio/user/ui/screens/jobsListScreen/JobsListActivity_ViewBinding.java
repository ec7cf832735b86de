/*
 * Binds the jobs list screen's title text, empty-state text and recycler view from the layout into
 * the activity's fields, after the base menu binding has run with the same activity and root view.
 */
package com.solvilio.user.ui.screens.jobsListScreen;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.solvilio.user.ui.screens.base.BaseMenuActivity_ViewBinding;

import el.habayit.ltd.pro.R;

public class JobsListActivity_ViewBinding extends BaseMenuActivity_ViewBinding {
  private JobsListActivity target3;

  public JobsListActivity_ViewBinding(JobsListActivity target3, View source) {
    super(target3, source);

    this.target3 = target3;

    target3.title = Utils.c(source, R.id.title, "field 'title'", TextView.class);
    target3.noJobsView = Utils.c(source, R.id.noJobsTv, "field 'noJobsView'", TextView.class);
    target3.rv = Utils.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

}
