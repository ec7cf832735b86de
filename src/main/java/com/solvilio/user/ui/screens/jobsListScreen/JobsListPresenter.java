/*
 * Fetches the current user's past or future jobs from the API service and hands them to a
 * JobsListView. Each load enqueues a request for the user id from UserProfile. The callback checks
 * the view only when the answer arrives, so a view detached with setView(null) receives nothing. A
 * non-empty answer gets a row view type on each job before showJobs, and an empty one goes to
 * showEmpty.
 */
package com.solvilio.user.ui.screens.jobsListScreen;

import app.network.ApiClient;
import app.network.ApiCallback;

import model.Job;
import model.NetworkError;

import analytics.UserProfile;

import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.GetJobsResponse;

import jobslist.JobsListView;

import java.util.List;

public class JobsListPresenter {
    private JobsListView view;

    public JobsListPresenter(JobsListView view) {
        this.view = view;
    }

    /**
     * Changes each Job in place and returns the same list: past jobs get view type 18 when in
     * progress and 16 otherwise, and every future job gets 17. For example, a past list holding
     * one running and two finished jobs comes back as 18, 16, 16 in list order.
     */
    private List applyListType(JobsListActivity.JobListType jobListType, List list) {
        for (Object o : list) {
            Job job = (Job) o;
            switch (jobListType) {
                case PAST:
                    if (job.isInProgress()) {
                        job.setViewType(18);
                    } else {
                        job.setViewType(16);
                    }
                    break;
                case FUTURE:
                    job.setViewType(17);
                    break;
            }
        }

        return list;
    }

    public void loadFutureJobs(JobsListActivity.JobListType jobListType) {
        ApiClient.getInstance().getApiService()
                .getFutureJobs(
                        UserProfile.getInstance().getUserId()
                ).enqueue(new ApiCallback() {
            @Override
            public void deliverError(NetworkError error) {
                // The view is read at delivery time, not at request time, so an activity paused in
                // between misses the error.
                if (view != null) {
                    view.onError(error.getErrorCode());
                }
            }

            @Override
            public void deliverResponse(BaseResponse response) {
                // The response is cast to GetJobsResponse, so any other type throws
                // ClassCastException here.
                handleJobs((GetJobsResponse) response);
            }

            public void handleJobs(GetJobsResponse response) {
                if (view != null) {

                    // An empty list goes to showEmpty and never reaches applyListType or showJobs.
                    if (response.getJobs().size() == 0) {
                        view.showEmpty();
                        return;
                    }

                    // jobListType is the argument captured by this callback, not the presenter's
                    // listType field.
                    view.showJobs(applyListType(jobListType, response.getJobs()));
                }
            }
        });
    }

    /**
     * Same flow as loadFutureJobs but with the past-jobs request, so view types come from the PAST
     * branch of applyListType.
     */
    public void loadPastJobs(JobsListActivity.JobListType jobListType) {
        ApiClient.getInstance().getApiService()
                .getPastJobs(
                        UserProfile.getInstance().getUserId()
                ).enqueue(new ApiCallback() {
            @Override
            public void deliverError(NetworkError error) {
                if (view != null) {
                    view.onError(error.getErrorCode());
                }
            }

            @Override
            public void deliverResponse(BaseResponse response) {
                handleJobs((GetJobsResponse) response);
            }

            public void handleJobs(GetJobsResponse response) {
                if (view != null) {

                    if (response.getJobs().size() == 0) {
                        view.showEmpty();
                        return;
                    }

                    view.showJobs(applyListType(jobListType, response.getJobs()));
                }

            }
        });
    }

    public JobsListView getView() {
        return this.view;
    }

    public void setListType(JobsListActivity.JobListType jobListType) {
        this.listType = jobListType;
    }

    private JobsListActivity.JobListType listType;

    /**
     * Passing null detaches the view, and both load callbacks then drop their results.
     */
    public void setView(JobsListView view) {
        this.view = view;
    }
}
