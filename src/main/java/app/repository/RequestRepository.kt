/*
 * Sends an address update for the given id with no way to report back: both callback methods are
 * empty, so neither success nor a NetworkError reaches the caller.
 */
package app.repository

import api.request.UpdateAddressRequest
import app.network.ApiCallback
import app.network.ApiClient
import com.solvilio.user.data.httpNew.responses.BaseResponse
import model.NetworkError

object RequestRepository {
    fun submitRequest(id: Long, request: UpdateAddressRequest) {
        ApiClient.getInstance().apiService.addAddress(id, request)
            .enqueue(object : ApiCallback<BaseResponse>() {
                override fun deliverError(error: NetworkError) {

                }

                override fun deliverResponse(response: BaseResponse?) {

                }

            })
    }
}
