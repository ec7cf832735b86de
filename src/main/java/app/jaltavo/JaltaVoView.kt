/*
 * Callbacks for a job screen. They cover loading the job, listing and adding payment methods,
 * paying, changing the payment and cancelling the job. Most have a matching failure call, which
 * takes an error code and message or no arguments.
 */
package app.jaltavo

import app.models.MenuItem2
import com.solvilio.user.data.httpNew.responses.CancelJobResponse
import model.Job

/**
 * The screen JaltaVoPresenter reports to (JobActivity).
 */
interface JaltaVoView {
    fun showJob(job: Job)
    fun onJobLoadFailed()
    fun showPaymentMethods(paymentMethods: List<MenuItem2>)
    fun showMethodsError(code: Int, message: String?)
    fun openAddCard()
    fun onPaymentResult(message: String?)
    fun onPaymentFailed(code: Int, message: String?)
    fun onPaymentChanged()
    fun onPaymentChangeFailed()
    fun onJobCancelled(response: CancelJobResponse)
    fun onCancelJobFailed()
}
