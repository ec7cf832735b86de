/*
 * Wraps four search calls (cancel, winner selection, creation and lookup), each returning a new
 * LiveData of DataWrapper. That LiveData starts empty and is filled when the enqueued callback
 * runs. Errors always go into errorData. On success some methods wrap the raw response, while
 * loadSearch wraps only its nested search. Only createSearch treats one status code specially, by
 * calling itself again.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.request.CancelSearchRequest
import api.request.CreateOrderRequest
import app.network.ApiCallback
import app.network.ApiClient
import app.util.Logger
import com.solvilio.user.data.httpNew.responses.BaseResponse
import com.solvilio.user.data.httpNew.responses.CreateSearchResponse
import com.solvilio.user.data.httpNew.responses.GetSearchResponse
import model.NetworkError

object SearchRepository {

    /**
     * Despite the name, this calls deleteSearch with the cancel reason wrapped in a
     * CancelSearchRequest, so it cancels the search.
     */
    fun loadSearchStatus(searchId: Long, cancelReason: Int): LiveData<DataWrapper> {

        val soloLiveData = MutableLiveData<DataWrapper>()

        ApiClient.getInstance().apiService.deleteSearch(searchId, CancelSearchRequest(cancelReason))
            .enqueue(object : ApiCallback<BaseResponse>() {
                override fun deliverError(error: NetworkError) {
                    soloLiveData.value = DataWrapper(errorData = error)
                }

                override fun deliverResponse(response: BaseResponse?) {
                    // The body may be null here, which gives a wrapper with neither data nor
                    // error.
                    soloLiveData.value = DataWrapper(data = response)
                }

            })

        return soloLiveData
    }


    /**
     * Calls markBusinessWinner to pick the given quote for the search; the result is the plain
     * BaseResponse.
     */
    fun loadSearchDetails(searchId: Long, quoteId: Long): LiveData<DataWrapper> {

        val soloLiveData = MutableLiveData<DataWrapper>()

        ApiClient.getInstance().apiService.markBusinessWinner(searchId, quoteId).enqueue(object : ApiCallback<BaseResponse>() {
            override fun deliverError(error: NetworkError) {
                soloLiveData.value = DataWrapper(errorData = error)
            }

            override fun deliverResponse(response: BaseResponse?) {
                soloLiveData.value = DataWrapper(data = response)
            }

        })

        return soloLiveData
    }

    /**
     * Sends the order request for the given id and wraps the CreateSearchResponse on success;
     * errors other than status 499 go to errorData.
     */
    fun createSearch(id: Long, createSearchRequest: CreateOrderRequest): LiveData<DataWrapper> {
        Logger.log("wtf", "wtf: ");

        val soloLiveData = MutableLiveData<DataWrapper>()

        ApiClient.getInstance().apiService.createSearch(id, createSearchRequest)
            .enqueue(object : ApiCallback<CreateSearchResponse>() {
                override fun deliverError(error: NetworkError) {
                    // Status 499: send the same request again
                    if (error.errorCode == 499) createSearch(id, createSearchRequest)
                    else soloLiveData.value = DataWrapper(errorData = error)
                }

                override fun deliverResponse(response: CreateSearchResponse?) {
                    handleResponse(response as CreateSearchResponse)
                }

                fun handleResponse(response: CreateSearchResponse) {
                    soloLiveData.value = DataWrapper(data = response)
                }

            })

        return soloLiveData
    }

    /**
     * Fetches one search by id; the wrapped data is response.search, and a null body leaves the
     * LiveData without a value.
     */
    fun loadSearch(searchId: Long): LiveData<DataWrapper> {
        val soloLiveData = MutableLiveData<DataWrapper>()

        ApiClient.getInstance().apiService.getSearch(
            searchId
        ).enqueue(object : ApiCallback<GetSearchResponse>() {
            override fun deliverError(error: NetworkError) {
                soloLiveData.value = DataWrapper(errorData = error)
            }

            override fun deliverResponse(response: GetSearchResponse?) {
                handleResponse(response)
            }

            fun handleResponse(response: GetSearchResponse?) {
                if (response != null) {
                    soloLiveData.value = DataWrapper(data = response.search)
                }
            }
        })

        return soloLiveData
    }
}
