package proprofile;

import java.util.List;

/**
 * The pro profile screen as its presenter sees it.
 */
public interface ProProfileView {
    void addMoreItems(List newItems);

    void removeLoadMoreRow();

    /**
     * The business was booked for the search; the screen moves on to the job.
     */
    void onJobFailed();

    void onError(int errorCode, String message);
}
