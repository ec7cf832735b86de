package categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.maps.PlacesViewModel
import app.maps.getCurrentAddress
import app.repository.CategoryRepository
import app.repository.DataWrapper
import com.solvilio.user.data.httpNew.responses.GetAvailabilityResponse
import com.solvilio.user.data.httpNew.responses.GetProblemsByCategoryResponse

/**
 * Availability of a category at the current address, and a category's problem list.
 */
class SearchDetails : ViewModel() {

    /**
     * Availability with the first page of businesses, loaded as the map screen loads it; catName
     * names the category when the businesses carry no name.
     */
    fun getAvailability(catId: Int, catName: String?): LiveData<DataWrapper> =
        PlacesViewModel().loadAvailability(catId, getCurrentAddress().latLng).map { wrapper ->
            (wrapper.data as GetAvailabilityResponse?)?.let { if (it.pluralCategoryName == null) it.pluralCategoryName = catName }
            wrapper
        }

    /** Emits the problem list itself rather than the response. */
    fun getProblems(catId: Int): LiveData<DataWrapper> =
        CategoryRepository.loadProblems(catId).map { wrapper ->
            DataWrapper((wrapper.data as GetProblemsByCategoryResponse?)?.problems, wrapper.errorData)
        }
}
