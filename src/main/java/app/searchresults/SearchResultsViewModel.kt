/*
 * Holds the LiveData shared by the search result pages and their activity: three mutable vehicle
 * channels that pages write, plus read-only streams wrapped from SearchRepository,
 * BusinessRepository and CountdownTimerManager.
 */
package app.searchresults

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import analytics.CountdownTimerManager
import app.models.Vehicle
import app.repository.BusinessRepository
import app.repository.SearchRepository

class SearchResultsViewModel : ViewModel() {
    /**
     * BizDetailsFragment writes here when its avatar, stars or title is tapped.
     */
    val pendingBusinessRequest = MutableLiveData<Vehicle>()
    /**
     * This is written only by the page the activity reports as current, when its confirm button is
     * tapped.
     */
    val confirmedUseCase = MutableLiveData<Vehicle>()
    /**
     * Each BizDetailsFragment binds the first value it sees unless it already has a vehicle or is
     * the last page.
     */
    val businessDetailsLiveData = MutableLiveData<Vehicle>()

    private lateinit var countDownTimerToFirstWarningLiveData: LiveData<Boolean>
    private lateinit var countDownTimerToSecondWarningLiveData: LiveData<Boolean>

    // Methods
    fun jobExpirationLiveData(jobId: Long, capacity: Int) =
            SearchRepository.loadSearchStatus(jobId, capacity).map { it }

    /**
     * The details are keyed by the vehicle's updatedAt and expiresAt values rather than by an id.
     */
    fun useCaseLiveData(useCase: Vehicle) = SearchRepository
            .loadSearchDetails(useCase.updatedAt, useCase.expiresAt).map { it }

    fun searchLiveData(jobId: Long) = SearchRepository
            .loadSearch(jobId).map { it }

    fun bookingLiveData(businessId: Long, capacity: Int) =
            BusinessRepository.loadBusinessById(businessId, capacity).map { it }

    fun startFirstWarningCountdown(remainingTime: Long): LiveData<Boolean> {
        val countdownTimerManager = CountdownTimerManager.getInstance()
        val liveData = countdownTimerManager.scheduleFirstWarning(remainingTime)
        // Each call replaces the stored stream, and the !! throws a NullPointerException if the
        // timer emits null.
        countDownTimerToFirstWarningLiveData = liveData.map { it!! }
        return countDownTimerToFirstWarningLiveData
    }

    fun startSecondWarningCountdown(remainingTime: Long): LiveData<Boolean> {
        val countdownTimerManager = CountdownTimerManager.getInstance()
        val liveData = countdownTimerManager.scheduleSecondWarning(remainingTime)
        // Like the first warning, each call overwrites the stored stream, and a null emission
        // throws.
        countDownTimerToSecondWarningLiveData = liveData.map { it!! }
        return countDownTimerToSecondWarningLiveData
    }
}
