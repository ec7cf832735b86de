package jobslist;

import java.util.List;

/**
 * The screen JobsListPresenter reports to (JobsListActivity).
 */
public interface JobsListView {
    void showJobs(List jobs);

    void showEmpty();

    void onError(int errorCode);
}
