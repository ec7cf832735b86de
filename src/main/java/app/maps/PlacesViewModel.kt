/*
 * Turns place-autocomplete predictions, place details, device location and category availability
 * into LiveData for a UI, and sends address updates for signed-in users. Most public methods take
 * a LiveData from a repository or helper and map each emitted value through a private helper.
 * loadAvailability instead chains two sources through a MediatorLiveData, so business results are
 * merged into an availability result only after availability succeeds.
 */
package app.maps

import analytics.UserProfile
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import api.request.UpdateAddressRequest
import app.geo.LocationHelper
import app.geo.PlacesRepository
import app.repository.AvailabilityRepository
import app.repository.BusinessRepository
import app.repository.DataWrapper
import app.repository.RequestRepository
import app.util.GooglePlace
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.solvilio.user.data.httpNew.responses.GetAvailabilityResponse
import com.solvilio.user.data.httpNew.responses.GetBusinessesResponse
import error.report.ErrorReporter
import model.NetworkError
import model.GeoPoint
import model.UserAddress

class PlacesViewModel : ViewModel() {
    private val tag = PlacesViewModel::class.java.simpleName
    private var lastConstraint: String = ""

    fun searchPlaces(constraint: String, bounds: LatLngBounds): LiveData<List<GooglePlace>> {
        lastConstraint = constraint
        // The constraint is passed both as the query and as the third argument, and each emitted
        // prediction list is converted to GooglePlace objects in the same order.
        val liveData = PlacesRepository.getAutocompletePredictions2(constraint, bounds, constraint).map { toPlaceObjects(it) }
        return liveData
    }

    /**
     * Builds one GooglePlace per prediction and passes its list index as the third argument, so
     * three predictions give places with 0, 1 and 2.
     */
    private fun toPlaceObjects(list: List<AutocompletePrediction>): List<GooglePlace> {
        val results = arrayListOf<GooglePlace>()
        for (i in list.indices) {
            val id = list[i].getPlaceId() as String
            var fullName = list[i].getFullText(null).toString()
            // Every occurrence of this fixed literal, including its leading comma and space, is
            // removed from the display name.
            fullName = fullName.replace(", ישראל","")
            results.add(GooglePlace(fullName, id, i))
        }
        return results
    }

    fun loadAvailability(categoryId: Int, latlng: GeoPoint): LiveData<DataWrapper> {
        // Coordinates are sent as comma-joined text, so lat 32.1 and lng 34.8 become "32.1,34.8".
        val latlngStr = "${latlng.lat},${latlng.lng}"
        val resultSource = AvailabilityRepository.loadAvailability(categoryId, latlngStr)
        val availabilitySource = resultSource.map { it }

        val businessLoad = BusinessRepository.loadBusinesses(categoryId, latlngStr)
        val businessSource = businessLoad.map{ it }

        // An availability error is reposted right away as a new wrapper, and a null availability
        // value posts nothing. Businesses are observed only once availability carries data.
        val mediator = MediatorLiveData<DataWrapper>()
        mediator.addSource(availabilitySource, Observer<DataWrapper?> { availability ->
            if (availability != null) {
                val error: NetworkError? = availability.errorData
                if (error != null) {
                    mediator.postValue(DataWrapper(errorData = error))
                } else if (availability.data != null) {
                    mediator.addSource(businessSource, Observer<DataWrapper> { businesses ->

                        val businessError: NetworkError? = businesses.errorData
                        // A business error is reposted as a new wrapper, so the availability data
                        // is not emitted in that case.
                        if (businessError != null) {
                            mediator.postValue(DataWrapper(errorData = businessError))
                        } else {
                            // A business wrapper that holds neither error nor data posts nothing.
                            businesses.data?.let { businessResponse ->
                                val availabilityResponse = availability.data as GetAvailabilityResponse
                                availabilityResponse.setGetBusinessesResponse(businessResponse as GetBusinessesResponse)
                                availabilityResponse.pluralCategoryName = businessResponse.pluralCategoryName
                                availabilityResponse.categoryId = categoryId
                                // The same availability wrapper is posted, now carrying the
                                // business response, the plural category name and the category id;
                                // postValue delivers it on the main thread.
                                mediator.postValue(availability)
                            }
                        }
                    })
                }
            }
        })
        return mediator
    }

    fun getCurrentLocation(): LiveData<Location?> {
        return LocationHelper.requestLocation().map { passLocation(it) }
    }

    /**
     * Returns its input unchanged, so getCurrentLocation emits exactly what LocationHelper emits,
     * including null.
     */
    private fun passLocation(location: Location?): Location? {
        return location
    }

    fun fetchPlaceDetails(placeObject: GooglePlace): LiveData<DataWrapper> {
        val placeId = placeObject.placeId
        val response = PlacesRepository.fetchPlaceDetails(placeId)
        var liveData = response.map { trackPlaceResponse(it, placeObject) }
        return liveData
    }

    /**
     * Reports the error message together with the requested place when the wrapper holds an error,
     * and returns the wrapper unchanged in both cases.
     */
    private fun trackPlaceResponse(response: DataWrapper, geoPlace: GooglePlace): DataWrapper {
        response.errorData?.let {
            ErrorReporter.reportPlaceDetailsError(it.errorMessage, geoPlace)
        }
        return response
    }

    fun uploadAddress(addressId: Long, address: UserAddress)  {
        // Does nothing for a user who is not signed in.
        if (UserProfile.getInstance().isLoggedIn) {
            // A missing street or house number is sent as an empty string.
            val streetName = address.streetText ?: ""
            val cityName = address.city
            val houseNumber = address.houseNumberValue ?: ""
            // Coordinates are sent as a two-element list with latitude first.
            val latlng = listOf<Double>(address.latLng.lat, address.latLng.lng)
            val request = UpdateAddressRequest(streetName, cityName, houseNumber, latlng)
            RequestRepository.submitRequest(addressId, request)
        }
    }



}
