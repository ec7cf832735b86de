/*
 * Exposes repository LiveData streams to the UI. Business lists for a category are reshaped into
 * availability responses, and search results for an id pass through unchanged.
 */
package app.availability

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.repository.BusinessRepository
import app.repository.DataWrapper
import app.repository.SearchRepository
import com.solvilio.user.data.httpNew.responses.GetAvailabilityResponse
import com.solvilio.user.data.httpNew.responses.GetBusinessesResponse

class AvailabilityViewModel : ViewModel() {

    /**
     * Wraps a business list in an availability response flagged online and web for the given
     * category, always keeping the original error data; a null payload yields a wrapper with null
     * data.
     */
    private fun DataWrapper.toAvailabilityResponse(category: Int): DataWrapper{
        var data: GetAvailabilityResponse? = null
        if(this.data as GetBusinessesResponse? != null){
            data = GetAvailabilityResponse()
            data.isOnline = true
            data.isWeb = true
            data.categoryId = category
            data.getBusinessesResponse = this.data as GetBusinessesResponse
        }
        return DataWrapper(data, this.errorData)
    }

    fun loadBusinesses(category: Int, latlng: String) =
        BusinessRepository.loadBusinesses(category, latlng).map {
            it.toAvailabilityResponse(category)
        }

    /**
     * The map hands each search result on as it is.
     */
    fun loadBusiness(id: Long) =
        SearchRepository.loadSearch(id).map {
            it
        }

}
