/*
 * Exposes a job's search data as LiveData by passing the repository's stream through a mapping
 * that returns each value unchanged.
 */
package app.jaltavo

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.repository.DataWrapper
import app.repository.SearchRepository

class JobViewModel : ViewModel() {
    fun jobLiveData(jobId: Long): LiveData<DataWrapper> {
        // Each call asks the repository again and wraps the result in a new mapped LiveData.
        val source = SearchRepository.loadSearch(jobId)
        return source.map { data -> mapData(data) }
    }

    private fun mapData(data: DataWrapper): DataWrapper {
        return identity(data)
    }

    private fun identity(data: DataWrapper): DataWrapper = data
}
