package searchsummary

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import api.request.CreateOrderRequest
import app.repository.DataWrapper
import app.repository.SearchRepository
import com.solvilio.user.data.httpNew.responses.CreateSearchResponse

class SearchSummaryViewModel : ViewModel() {

    /**
     * Creates the search for the user; a success carries the created SearchEngine as data.
     */
    fun submit(userId: Long, request: CreateOrderRequest): LiveData<DataWrapper> =
        SearchRepository.createSearch(userId, request).map {
            DataWrapper((it.data as CreateSearchResponse?)?.searchEngine, it.errorData)
        }
}
