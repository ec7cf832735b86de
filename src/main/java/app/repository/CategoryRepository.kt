/*
 * Supplies the category list and the problem types of a category, each as a LiveData of
 * DataWrapper. Categories come from an in-memory list when it has entries and from the network
 * otherwise; problem types always come from the network. On success one call wraps only the
 * categories while the other wraps the whole response, so observers must cast data to match.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiCallback
import app.network.ApiClient
import com.solvilio.user.data.httpNew.responses.GetCategoriesResponse
import com.solvilio.user.data.httpNew.responses.GetProblemsByCategoryResponse
import model.NetworkError

object CategoryRepository {

    /**
     * Checked before any network call; a non-empty list means loadCategories skips the request.
     */
    private val cachedCategories: List<Any> = ArrayList()

    fun loadCategories(): MutableLiveData<DataWrapper> {
        val soloLiveData = MutableLiveData<DataWrapper>()
        // With a filled cache the value is set before the method returns, so the first observer
        // receives it straight away.
        if (cachedCategories.isNotEmpty()) {
            soloLiveData.value = DataWrapper(data = cachedCategories)
        } else {
            ApiClient.getInstance().apiService.getCategories()
                .enqueue(object : ApiCallback<GetCategoriesResponse>() {
                    override fun deliverError(error: NetworkError) {
                        soloLiveData.value = DataWrapper(errorData = error)
                    }

                    override fun deliverResponse(response: GetCategoriesResponse?) {
                        handleResponse(response)
                    }

                    fun handleResponse(response: GetCategoriesResponse?) {
                        if (response != null) {
                            // Only the categories field is wrapped, not the response object.
                            soloLiveData.value = DataWrapper(data = response.categories)
                        }
                    }
                })
        }
        return soloLiveData
    }

    fun loadProblems(categoryId: Int): LiveData<DataWrapper> {
        val soloLiveData = MutableLiveData<DataWrapper>()

        ApiClient.getInstance().apiService.getProblemTypes(
            categoryId
        ).enqueue(object : ApiCallback<GetProblemsByCategoryResponse>() {
            override fun deliverError(error: NetworkError) {
                soloLiveData.value = DataWrapper(errorData = error)
            }

            override fun deliverResponse(response: GetProblemsByCategoryResponse?) {
                handleResponse(response as GetProblemsByCategoryResponse)
            }

            fun handleResponse(response: GetProblemsByCategoryResponse) {
                soloLiveData.value = DataWrapper(data = response)
            }
        })
        return soloLiveData
    }
}
