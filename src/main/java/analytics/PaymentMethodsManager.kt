/*
 * Keeps an in-memory cache of the user's saved payment methods and wraps the add, delete, update
 * and fetch calls to the API service. Each call is enqueued asynchronously and reports through the
 * optional listener passed in. fetchPaymentMethods replaces the cache, sets the loaded flag and
 * also notifies the single registered methodsListener. getMethodsForType turns the cache into one
 * of three display lists, adding cash, add-credit or future-credit entries and stamping each entry
 * with the caller's versionCode. Adding a card triggers a fresh fetch, so the add listener hears
 * onFinished once the new list arrives.
 */
package analytics

import api.request.AddPaymentMethodRequest
import api.request.ChangePaymentMethodRequest
import app.network.ApiCallback
import app.network.ApiClient
import com.solvilio.user.data.httpNew.responses.AddPaymentMethodResponse
import com.solvilio.user.data.httpNew.responses.BaseResponse
import com.solvilio.user.data.httpNew.responses.GetPaymentMethodsResponse
import model.NetworkError
import model.PaymentMethod

object PaymentMethodsManager {

    private val TAG = PaymentMethodsManager::class.java.simpleName

    /**
     * Filled only by a fetch response, which clears it first, so the builders below always reflect
     * the most recent fetch.
     */
    private val cachedMethods = arrayListOf<PaymentMethod>()
    private var methodsListener: PaymentMethodsListener? = null

    /**
     * Used when there are no saved cards. Returns exactly two entries: cash first, then add-credit
     * when versionCode is 24, or future-credit for any other value such as the default -1.
     */
    private fun buildCashAndFutureList(versionCode: Int): List<PaymentMethod> {

        val list = arrayListOf<PaymentMethod>()

        val cash = PaymentMethod()
        cash.setCash(true)
        list.add(cash)

        if (versionCode == 24) {
            val addCredit = PaymentMethod()
            addCredit.setAddCredit(true)
            list.add(addCredit)
        } else {
            val futureCredit = PaymentMethod()
            futureCredit.setFutureCredit(true)
            list.add(futureCredit)
        }

        for (item in list) {
            item.setVersionCode(versionCode)
        }

        return list
    }

    /**
     * Order is cash, every cached method in cache order, then add-credit, so two saved cards give
     * four entries. setVersionCode is applied to the cached objects themselves.
     */
    private fun buildCompleteList(versionCode: Int): List<PaymentMethod> {

        val list = arrayListOf<PaymentMethod>()

        val cash = PaymentMethod()
        cash.setCash(true)
        val addCredit = PaymentMethod()
        addCredit.setAddCredit(true)

        list.add(cash)
        list.addAll(cachedMethods)
        list.add(addCredit)

        for (item in list) {
            item.setVersionCode(versionCode)
        }

        return list
    }

    /**
     * Cached methods only, with no cash or add-credit entries; empty until a fetch has filled the
     * cache.
     */
    private fun buildCreditOnlyList(versionCode: Int): List<PaymentMethod> {

        val list = arrayListOf<PaymentMethod>()
        for (item in cachedMethods) {
            item.setVersionCode(versionCode)
            list.add(item)
        }

        return list
    }

    enum class PaymentListType {
        CASH_AND_FUTURE, CREDIT_ONLY, COMPLETE
    }

    fun addPaymentMethod(addPaymentMethodRequest: AddPaymentMethodRequest, addListener: AddPaymentMethodListener?) {

        ApiClient.getInstance().apiService.addPaymentMethod(UserProfile.getInstance().userId, addPaymentMethodRequest).enqueue(object : ApiCallback<AddPaymentMethodResponse>() {

            override fun deliverError(error: NetworkError) {
                addListener?.onFailure(error.errorCode, error.errorMessage)
            }

            override fun deliverResponse(response: AddPaymentMethodResponse?) {
                handleResponse(response)
            }

            // The refetch starts even when the body is null. Because it is asynchronous,
            // onTokenCreated fires before the fetch result, and only a successful fetch later
            // calls addListener.onFinished.
            fun handleResponse(response: AddPaymentMethodResponse?) {

                fetchPaymentMethods(addListener = addListener)

                if (response != null) {
                    addListener?.onTokenCreated(response.token, addPaymentMethodRequest.cardBrandId.toString())
                }

            }

        })
    }


    fun deletePaymentMethod(id: Long, deleteListener: DeletePaymentMethodListener?) {

        ApiClient.getInstance().apiService.deletePaymentMethod(id).enqueue(object : ApiCallback<BaseResponse>() {

            override fun deliverError(error: NetworkError) {
                deleteListener?.onDeleteFailed(error.errorCode, error.errorMessage)
            }

            // A null body gives the delete listener no callback. The cache is not touched here.
            override fun deliverResponse(response: BaseResponse?) {

                if (response != null) {
                    deleteListener?.onDeleteSucceeded()
                }

            }
        })
    }

    fun updatePaymentMethod(

        userId: Long,
        create: Boolean,
        paymentMethodId: Long?,
        listener: UpdatePaymentMethodListener?

    ) {
        // Any delivered response, even with a null body, counts as success.
        val action = if (create) 1 else 2
        ApiClient.getInstance().apiService
            .updateJobPaymentMethod(userId, action, ChangePaymentMethodRequest(paymentMethodId))
            .enqueue(object : ApiCallback<BaseResponse>() {
                override fun deliverError(error: NetworkError) {
                    listener?.onFailure()
                }

                override fun deliverResponse(networkResponse: BaseResponse?) {
                    listener?.onSuccess()
                }
            })
    }

    /**
     * COMPLETE falls back to the cash-and-future list when the cache is empty. CREDIT_ONLY may
     * return an empty list.
     */
    fun getMethodsForType(listType: PaymentListType, versionCode: Int): List<PaymentMethod> {
        return when (listType) {
            PaymentListType.COMPLETE -> {
                if (cachedMethods.size > 0) buildCompleteList(versionCode) else buildCashAndFutureList(versionCode)
            }
            PaymentListType.CREDIT_ONLY -> buildCreditOnlyList(versionCode)
            PaymentListType.CASH_AND_FUTURE -> buildCashAndFutureList(versionCode)
        }
    }

    /****
     * fetch from network, give callbacks, cache new list
     */
    fun fetchPaymentMethods(
        listType: PaymentListType = PaymentListType.COMPLETE,
        versionCode: Int = -1,
        listener: PaymentMethodsListener? = null,
        addListener: AddPaymentMethodListener? = null,
        deleteListener: DeletePaymentMethodListener? = null
    ) {

        val userId = UserProfile.getInstance().userId

        // With no positive user id nothing is requested and no listener is called.
        if (userId > 0) {

            ApiClient.getInstance().apiService.getPaymentMethods(userId).enqueue(object : ApiCallback<GetPaymentMethodsResponse>() {

                override fun deliverError(error: NetworkError) {
                    // The previous cache entries stay in place, and methodsListener is not told.
                    loaded = false
                    listener?.onMethodsFailed(error.errorCode, error.errorMessage)
                    deleteListener?.onFetchFailed(error.errorCode, error.errorMessage)
                }

                override fun deliverResponse(response: GetPaymentMethodsResponse?) {
                    handleResponse(response)
                }

                fun handleResponse(response: GetPaymentMethodsResponse?) {

                    // A null body still counts as loaded and leaves the cache empty.
                    loaded = true

                    cachedMethods.clear()

                    if (response != null) {
                        cachedMethods.addAll(response.paymentMethods)
                    }

                    listener?.onMethodsLoaded(getMethodsForType(listType, versionCode))
                    addListener?.onFinished()
                    deleteListener?.onFinished()

                    // Built with this call's listType and versionCode, so the registered listener
                    // sees the same shape as the per-call listener.
                    methodsListener?.onMethodsLoaded(getMethodsForType(listType, versionCode))
                }

            })
        }
    }

    interface PaymentMethodsListener {
        fun onMethodsLoaded(methods: List<PaymentMethod>)
        fun onMethodsFailed(errorCode: Int, errorMessage: String?)
    }

    interface DeletePaymentMethodListener {
        fun onDeleteSucceeded()
        fun onDeleteFailed(errorCode: Int, errorMessage: String?)
        fun onFetchFailed(errorCode: Int, errorMessage: String?)
        fun onFinished()
    }

    interface AddPaymentMethodListener {
        fun onTokenCreated(token: String, cardBrandId: String)
        fun onFailure(code: Int, message: String?)
        fun onResultCode(resultCode: String?)
        fun onFinished()
    }

    interface UpdatePaymentMethodListener {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * Set true by any delivered fetch response and false by a fetch error.
     */
    private var loaded = false

    val isLoaded: Boolean
        get() = loaded

    fun setMethodsListener(paymentMethodsListener: PaymentMethodsListener) {
        methodsListener = paymentMethodsListener
    }

    /**
     * Clears only if the caller still holds the slot, so a listener registered later is not
     * removed.
     */
    fun clearMethodsListener(boundPayments: PaymentMethodsListener?) {
        if(methodsListener == boundPayments){
            methodsListener = null
        }
    }
}
