/*
 * Fetches one business or a page of businesses and returns each outcome through a new LiveData of
 * DataWrapper, one per call. Each method enqueues the request, returns the empty LiveData at once,
 * and sets its value when the callback fires. Errors always land in errorData, while missing
 * bodies leave the LiveData without a value.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiCallback
import app.network.ApiClient
import com.solvilio.user.data.httpNew.responses.GetBusinessResponse
import com.solvilio.user.data.httpNew.responses.GetBusinessesResponse
import domain.pro.ProRankCriterion
import model.NetworkError

object BusinessRepository {
    fun loadBusinessById(id: Long, categoryId: Int): LiveData<DataWrapper> {
        val soloLiveData = MutableLiveData<DataWrapper>()

        // Uses the reviews endpoint with the page fixed at 1; the wrapped data is the nested
        // business object, not the whole response.
        ApiClient.getInstance().apiService.getBusinessReviews(
            id,
            1,
            categoryId
        )
            .enqueue(object : ApiCallback<GetBusinessResponse>() {
                override fun deliverError(error: NetworkError) {
                    soloLiveData.value = DataWrapper(errorData = error)
                }

                override fun deliverResponse(response: GetBusinessResponse?) {
                    handleResponse(response)
                }

                fun handleResponse(response: GetBusinessResponse?) {
                    // If either the body or its business is null, nothing is set, so observers see
                    // no emission at all.
                    response?.business?.let {
                        soloLiveData.value = DataWrapper(data = it)
                    }
                }
            })

        return soloLiveData
    }

    /**
     * By default this requests the first page ranked by WeightedRank; the criterion is sent to the
     * server as its type value.
     */
    fun loadBusinesses(
        categoryId: Int,
        latlng: String,
        page: Int = 1,
        indexSorting: ProRankCriterion = ProRankCriterion.WeightedRank
    ): LiveData<DataWrapper> {
        val soloLiveData = MutableLiveData<DataWrapper>()

        ApiClient.getInstance().apiService.getBusinesses(
            categoryId,
            latlng,
            page,
            indexSorting.type
        )
            .enqueue(object : ApiCallback<GetBusinessesResponse>() {
                override fun deliverError(error: NetworkError) {
                    soloLiveData.value = DataWrapper(errorData = error)
                }

                override fun deliverResponse(response: GetBusinessesResponse?) {
                    handleResponse(response)
                }

                fun handleResponse(response: GetBusinessesResponse?) {
                    if (response != null) {
                        soloLiveData.value = DataWrapper(data = response)
                    }
                }
            })

        return soloLiveData
    }
}
