/*
 * Requests availability for a category near a location and hands back the outcome as a LiveData
 * holding a DataWrapper. The LiveData is returned at once and starts empty. The enqueued call
 * fills it later with either the response or a NetworkError.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiCallback
import app.network.ApiClient
import com.solvilio.user.data.httpNew.responses.GetAvailabilityResponse
import model.NetworkError

object AvailabilityRepository {
    fun loadAvailability(categoryId: Int, latlng: String): LiveData<DataWrapper> {
        val soloLiveData = MutableLiveData<DataWrapper>()

        ApiClient.getInstance().apiService.getAvailability(categoryId, latlng)
            .enqueue(object : ApiCallback<GetAvailabilityResponse>() {
                override fun deliverError(error: NetworkError) {
                    soloLiveData.value = DataWrapper(errorData = error)
                }

                override fun deliverResponse(response: GetAvailabilityResponse?) {
                    handleResponse(response)
                }

                fun handleResponse(response: GetAvailabilityResponse?) {
                    // A null body still counts as a failure, so observers get an error wrapper
                    // instead of never receiving a value.
                    if (response != null) soloLiveData.value = DataWrapper(data = response)
                    else soloLiveData.value = DataWrapper(errorData = NetworkError("", -1, -1))
                }
            })

        return soloLiveData
    }
}
