/*
 * Exposes the repository's categories as LiveData, mapping each emitted DataWrapper to a new
 * wrapper holding the same data and error data.
 */
package app.push

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.repository.CategoryRepository
import app.repository.DataWrapper

class PushPayloadViewModel: ViewModel() {

    private fun copyPayload(payload: DataWrapper): DataWrapper {
        return DataWrapper(payload.data, payload.errorData)
    }

    /**
     * The getter runs on every read, so each access calls loadCategories again and builds a new
     * mapped LiveData.
     */
    val payloads: LiveData<DataWrapper>
        get() = CategoryRepository.loadCategories().map {
            copyPayload(it)
        }
}
