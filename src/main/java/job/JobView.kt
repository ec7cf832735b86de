package job

import app.models.BookingInfo
import model.NetworkError

/**
 * The screen JobPresenter reports to (PastJobActivity).
 */
interface JobView {
    fun onRefresh()
    fun onRetry()
    fun onReviewChanged(error: NetworkError?)
    fun showJob(useCase: BookingInfo)
}
