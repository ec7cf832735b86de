/*
 * Shows the signed-in user's past or future jobs in a vertical list, with the kind taken from the
 * "listType" extra of the starting intent or of a later single-top intent. onCreate builds the
 * list, then handleIntent gives the type to the presenter and starts a load. The presenter answers
 * through showJobs, showEmpty or onError, and each of these clears loadPending. onPause detaches
 * the activity from the presenter and onResume reattaches it, repeating the load if no answer
 * arrived in between. Tapping a row opens the past or future job screen, matching the list type.
 */
package com.solvilio.user.ui.screens.jobsListScreen;

import resources.ResourceIdsSecondary;

import model.Job;
import model.MenuItem2;

import app.ui.binding.LinearRecyclerBinding;

import domain.pro.NotificationType;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.BaseActivity2;
import app.model.BaseItem;
import app.ui.adapters.MultiTypeListAdapter;

import analytics.AnalyticsTracker;

import com.solvilio.user.ui.customViews.customJobListViews.FutureOrderListItem;
import com.solvilio.user.ui.customViews.customJobListViews.PastOrderListItem;
import com.solvilio.user.ui.screens.jobScreen.JobActivity;
import com.solvilio.user.ui.screens.pastJobScreen.PastJobActivity;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;

import jobslist.JobsListView;

import java.util.ArrayList;
import java.util.List;

import resources.AnimRes;

public class JobsListActivity
        extends BaseActivity2
        implements JobsListView, OnPositionChangeListener, FutureOrderListItem.JobSelectionListener, PastOrderListItem.JobSelectionListener {

    /**
     * Picks the footer title, the request sent and the detail screen opened; it travels in the
     * intent as a Serializable under "listType".
     */
    public enum JobListType {PAST, FUTURE}

    private LinearRecyclerBinding binding;
    private JobsListPresenter presenter;
    private JobListType listType;
    /**
     * True from the start of a load until showJobs, showEmpty or onError runs; onResume reads it
     * to repeat a load whose answer was dropped while the view was detached.
     */
    private boolean loadPending;
    /**
     * Starts at construction time, so taps within 500 ms of the activity being created are ignored
     * too.
     */
    private long lastClickTime = System.currentTimeMillis();

    private MultiTypeListAdapter jobsAdapter;
    private List jobs;

    /**
     * An intent with no extras is left alone, while one with extras but no "listType" closes the
     * screen.
     */
    private void handleIntent(Intent intent) {
        if (intent.getExtras() != null) {
            if (intent.getExtras().getSerializable("listType") != null) {
                listType = (JobListType) intent.getExtras().getSerializable("listType");
                presenter.setListType(listType);

                switch (listType) {
                    case PAST:
                        binding.footerView.setText(getString(ResourceIdsSecondary.pastJobsTitle));
                        break;
                    case FUTURE:
                        binding.footerView.setText(getString(ResourceIdsSecondary.futureJobsTitle));
                        break;
                }
                if (listType != null) {
                    showProgressBar();
                    // Set before the request so that a pause before the answer arrives still leads
                    // onResume to reload.
                    loadPending = true;
                    loadJobs();
                }
            } else {
                finish();
            }
        }
    }

    public static Intent createIntent(Activity activity, JobListType listType, MenuItem2 menuItem) {
        Intent intent = new Intent(activity, JobsListActivity.class);
        intent.putExtra("listType", listType);
        intent.putExtra("menuType", menuItem);
        return intent;
    }

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, Android hands the intent to onNewIntent when this activity is
     * already on top, and the list reloads for the new type.
     */
    public static Intent createNewTaskIntent(Activity activity, JobListType listType) {
        Intent intent = new Intent(activity, JobsListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("listType", listType);
        return intent;
    }

    private void setupRecyclerView() {
        // This same list object is cleared and refilled in place by showJobs, and the adapter is
        // then notified.
        jobs = new ArrayList();
        jobsAdapter = new MultiTypeListAdapter(jobs, getLayoutInflater(), this, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(jobsAdapter);
    }

    /**
     * The presenter has already set each job's view type; the old rows are cleared first, so each
     * answer replaces the whole list.
     */
    @Override
    public void showJobs(List list) {
        jobs.clear();
        hideProgressBar();
        loadPending = false;
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.titleView.setVisibility(View.GONE);
        jobs.addAll(list);
        jobsAdapter.notifyDataSetChanged();
    }

    /**
     * Only stops the spinner and the pending load; rows already shown are kept.
     */
    @Override
    public void onError(int errorCode) {
        hideProgressBar();
        loadPending = false;
    }

    @Override
    public void onJobSelected(Job job) {
        showAlert(this,
                job.getBusinessObject().getBusinessTitle(),
                job.getBusinessObject().getPhoneNumberValue(),
                false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LinearRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter starts with this activity as its view, so the first onResume finds a view
        // set and does not load a second time.
        presenter = new JobsListPresenter(this);
        setupRecyclerView();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused the presenter holds no view, so load results arriving then are dropped.
        // onResume reattaches the view and repeats a load that had not finished.
        if (presenter != null)
            presenter.setView(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen under the class name, with the footer title set by handleIntent as
        // label, or an empty string.
        AnalyticsTracker.trackScreenView(this.getClass().getSimpleName(), binding.footerView.getText() != null ? binding.footerView.getText().toString() : "");
        if (presenter != null) {
            if (presenter.getView() == null) {
                presenter.setView(this);
                if (loadPending && listType != null) {
                    loadJobs();
                }
            }
        }
    }

    private void loadJobs() {
        // listType must be set; switching on null throws NullPointerException, and both callers
        // only reach here once it is set.
        switch (listType) {
            case PAST:
                presenter.loadPastJobs(listType);
                break;
            case FUTURE:
                presenter.loadFutureJobs(listType);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onPositionChanged(BaseItem item, int position) {
        // The spinner is hidden even for a tap that is then ignored.
        hideProgressBar();
        // ignore taps that come within 500 ms of the previous one
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime < 500) {
            return;
        }
        lastClickTime = clickTime;
        // Rows are cast to Job, which is what the presenter delivers.
        Job job = (Job) item;
        switch (listType) {
            case PAST:
                startActivity(PastJobActivity.Companion.createIntent(JobsListActivity.this, job.getJobId(), true, false, false, NotificationType.DEFAULT));
                overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
                break;
            case FUTURE:
                startActivity(JobActivity.Companion.createIntent(this, job.getJobId(), false, true, false, false));
                overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
                break;
        }
    }

    /**
     * Rows are hidden rather than cleared, and the title view shows in their place.
     */
    @Override
    public void showEmpty() {
        hideProgressBar();
        loadPending = false;
        binding.recyclerView.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.VISIBLE);
    }
}
