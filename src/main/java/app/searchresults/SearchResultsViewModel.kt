package app.searchresults

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import analytics.CountdownTimerManager
import app.models.Vehicle
import app.repository.BusinessRepository
import app.repository.SearchRepository

/**
 * Shared with the activity's other pages through activityViewModels; pages push picks into the
 * three MutableLiveData fields below.
 */
class SearchResultsViewModel : ViewModel() {
    val pendingBusinessRequest = MutableLiveData<Vehicle>()
    val confirmedUseCase = MutableLiveData<Vehicle>()
    val businessDetailsLiveData = MutableLiveData<Vehicle>()

    private lateinit var countDownTimerToFirstWarningLiveData: LiveData<Boolean>
    private lateinit var countDownTimerToSecondWarningLiveData: LiveData<Boolean>

    // Methods
    fun jobExpirationLiveData(jobId: Long, capacity: Int) =
            Transformations.map(SearchRepository.loadSearchStatus(jobId, capacity)) { it }

    fun useCaseLiveData(useCase: Vehicle) = Transformations
            .map(SearchRepository.loadSearchDetails(useCase.createdAt, useCase.updatedAt)) { it }

    fun searchLiveData(jobId: Long) = Transformations
            .map(SearchRepository.loadSearch(jobId)) { it }

    fun bookingLiveData(businessId: Long, capacity: Int) =
            Transformations.map(BusinessRepository.loadBusinessById(businessId, capacity)) { it }

    fun startFirstWarningCountdown(remainingTime: Long): LiveData<Boolean> {
        val countdownTimerManager = CountdownTimerManager.getInstance()
        val liveData = countdownTimerManager.startCountDownForFirstJobExpiration(remainingTime)
        // Throws if the countdown emits null. Each call replaces the stored field, so only the
        // latest countdown is kept here.
        countDownTimerToFirstWarningLiveData = Transformations.map(liveData) { it!! }
        return countDownTimerToFirstWarningLiveData
    }

    fun startSecondWarningCountdown(remainingTime: Long): LiveData<Boolean> {
        val countdownTimerManager = CountdownTimerManager.getInstance()
        val liveData = countdownTimerManager.startCountDownForSecondJobExpiration(remainingTime)
        // Same as the first warning: a null emission throws, and a new call replaces the stored
        // countdown.
        countDownTimerToSecondWarningLiveData = Transformations.map(liveData) { it!! }
        return countDownTimerToSecondWarningLiveData
    }
}
