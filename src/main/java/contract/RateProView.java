package contract;

/**
 * The screen RateProPresenter reports a completed review's outcome to (RateProActivity).
 */
public interface RateProView {
    void onReviewSubmitSucceeded();

    void onReviewSubmitFailed();
}
