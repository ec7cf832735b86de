/*
 * The presenter holds one optional view reference that attach replaces and detach clears. loadJob
 * calls onRefresh and sends one getJob request, and whichever view is set when the answer arrives
 * gets onRetry first, then either showJob or onReviewChanged.
 */
package job

import app.network.ApiCallback
import app.network.ApiClient
import com.solvilio.user.data.httpNew.responses.GetJobResponse
import model.NetworkError

/**
 * Loads one job for the attached view; results arriving while detached reach no view.
 */
class JobPresenter(private var view: JobView?) {

    fun attach(view: JobView) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    fun loadJob(jobId: Long) {
        view?.onRefresh()
        ApiClient.getInstance().apiService.getJob(jobId).enqueue(object : ApiCallback<GetJobResponse>() {
            override fun deliverResponse(response: GetJobResponse?) {
                // Called before the response is checked, so a success with no body still ends the
                // onRefresh started above.
                view?.onRetry()
                // A null response or a response without a job shows nothing beyond onRetry.
                response?.job?.let { view?.showJob(it) }
            }

            override fun deliverError(error: NetworkError) {
                view?.onRetry()
                view?.onReviewChanged(error)
            }
        })
    }
}
