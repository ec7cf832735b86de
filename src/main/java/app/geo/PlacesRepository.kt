/*
 * Wraps the Places SDK client to turn place IDs into PlaceDetails and query text into autocomplete
 * predictions, each returned as LiveData that task listeners fill asynchronously.
 * fetchPlaceDetails asks for address components, ID and coordinates, and toPlaceDetails maps the
 * components onto street, route, locality and neighborhood fields, with fallbacks for locality.
 * Autocomplete runs an address query and then a cities query under one shared session token, and
 * posts both result sets as a single list.
 */
package app.geo

import app.repository.DataWrapper
import app.util.Logger
import model.NetworkError
import model.PlaceDetails
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.solvilio.user.utils.ProApp
import java.util.Arrays

object PlacesRepository {
    private val TAG = PlacesRepository::class.java.simpleName
    private val placesClient = Places.createClient(ProApp.getAppContext())
    /**
     * Created once with the object and reused by every prediction request, since nothing here
     * reassigns it.
     */
    private var sessionToken = AutocompleteSessionToken.newInstance()

    private fun toPlaceDetails(place: Place): PlaceDetails? {
        try {
            val addressComponents = place.getAddressComponents()
            // Without address components there is nothing to map, so no PlaceDetails is produced
            // and fetchPlaceDetails posts a DataWrapper holding null.
            if (addressComponents == null) {
                return null
            }
            val placeDetails = PlaceDetails()
            placeDetails.setPlaceId(place.getId())
            // Component order matters: a locality component always overwrites, while
            // administrative areas fill locality only while it is still null, so
            // [administrative_area_level_2 A, locality B] gives B, and
            // [administrative_area_level_1 A, administrative_area_level_2 C] gives A.
            for (addressComponent in addressComponents.asList()) {
                val types = addressComponent.getTypes()
                if (types.contains("street_number")) {
                    placeDetails.setStreetNumber(addressComponent.getName())
                }
                if (types.contains("route") || types.contains("intersection")) {
                    placeDetails.setRoute(addressComponent.getName())
                }
                if (types.contains("locality")) {
                    placeDetails.setLocality(addressComponent.getName())
                }
                if (types.contains("neighborhood")) {
                    placeDetails.setNeighborhood(addressComponent.getName())
                }
                if (placeDetails.getLocality() == null) {
                    if (types.contains("administrative_area_level_1")) {
                        placeDetails.setLocality(addressComponent.getName())
                    } else if (types.contains("administrative_area_level_2")) {
                        placeDetails.setLocality(addressComponent.getName())
                    } else if (types.contains("administrative_area_level_3")) {
                        placeDetails.setLocality(addressComponent.getName())
                    }
                }
            }
            // Last fallback: a place that has only a neighborhood uses it as its locality.
            if (placeDetails.getLocality() == null && placeDetails.getNeighborhood() != null) {
                placeDetails.setLocality(placeDetails.getNeighborhood())
            }
            val location = place.getLatLng()
            if (location != null) {
                // Coordinates are stored as decimal strings and stay unset when the place has no
                // LatLng.
                placeDetails.setLatitude(location.latitude.toString())
                placeDetails.setLongitude(location.longitude.toString())
            }
            Logger.log(
                TAG,
                "Place details - Locality: " + placeDetails.getLocality() + ", Route: " + placeDetails.getRoute() + ", Neighborhood: " + placeDetails.getNeighborhood()
            )
            return placeDetails
        } catch (e: Exception) {
            // Any exception while mapping yields null, the same result as missing components.
            Logger.log(TAG, "Error parsing place details: " + e.message)
            e.printStackTrace()
            return null
        }
    }

    fun fetchPlaceDetails(placeId: String): LiveData<DataWrapper> {
        val liveData = MutableLiveData<DataWrapper>()
        val fetchPlaceRequest = FetchPlaceRequest.builder(
            placeId,
            Arrays.asList(
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.ID,
                Place.Field.LAT_LNG
            )
        )
            .build()
        // A null success response posts nothing and leaves the LiveData empty; a failure posts a
        // NetworkError with the exception message and -1 for both numeric fields.
        placesClient.fetchPlace(fetchPlaceRequest)
            .addOnSuccessListener { response ->
                if (response != null) {
                    val placeDetails = PlacesRepository.toPlaceDetails(response.getPlace())
                    liveData.postValue(DataWrapper(placeDetails))
                }
            }
            .addOnFailureListener { exception ->
                liveData.postValue(
                    DataWrapper(
                        errorData = NetworkError(exception.message, -1, -1)
                    )
                )
            }
        return liveData
    }

    private fun fetchPredictions(
        locationBounds: RectangularBounds,
        query: String,
        typeFilter: String,
        callback: (List<AutocompletePrediction>) -> Unit
    ) {
        // Results are restricted to country code IL and one type filter, while the bounds only
        // bias results toward the area rather than limiting them.
        val request = FindAutocompletePredictionsRequest.builder()
            .setLocationBias(locationBounds)
            .setCountries(listOf("IL"))
            .setTypesFilter(listOf(typeFilter))
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                callback(response.getAutocompletePredictions())
            }
            .addOnFailureListener { exception ->
                Logger.log(TAG, "exception: $exception")
                // A failure reports an empty list, so a chained caller still continues to its next
                // step.
                callback(emptyList())
            }
    }

    fun getAutocompletePredictions2(
        constraint: String,
        latlngBounds: LatLngBounds,
        lastQuery: String
    ): LiveData<List<AutocompletePrediction>> {
        val liveData = MutableLiveData<List<AutocompletePrediction>>()
        // Shared by both nested callbacks; the posted value is this same list object.
        val combinedList = ArrayList<AutocompletePrediction>()
        val locationBounds =
            RectangularBounds.newInstance(latlngBounds.southwest, latlngBounds.northeast)

        // Address predictions first, then city predictions; both are posted together
        fetchPredictions(locationBounds, constraint, "address") { addressPredictions ->
            combinedList.addAll(addressPredictions)
            // The cities query starts only after the address query has completed, whether it
            // succeeded or failed, because fetchPredictions calls back in both cases. The two
            // requests therefore run one after the other, and the combined list is posted once.
            fetchPredictions(locationBounds, constraint, "(cities)") { cityPredictions ->
                combinedList.addAll(cityPredictions)
                liveData.postValue(combinedList)
            }
        }
        return liveData
    }
}
