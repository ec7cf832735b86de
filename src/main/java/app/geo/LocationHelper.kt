/*
 * Supplies a one-shot device location as LiveData, answering from a cached fix when one exists or
 * else starting fused location updates on the main looper. LocationUpdateCallback keeps the most
 * accurate fix in the shared lastLocation and stops updates once a fix has an accuracy of 20 m or
 * less, or after the sixth result batch; a 10-second timer also stops them. Every stopping path
 * goes through deliverLastLocation, so each LiveData receives at most one value.
 */
package app.geo

import permission.PermissionUtils
import android.location.Location
import android.os.Handler
import android.os.Looper
import java.util.WeakHashMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.solvilio.user.utils.ProApp

object LocationHelper {
    private val TAG = LocationHelper::class.java.simpleName
    private val locationRequest: LocationRequest
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Weak keys let finished LiveData objects be garbage-collected without being removed by hand.
     */
    private val deliveredLiveData = WeakHashMap<MutableLiveData<Location?>, Boolean>()
    private var lastLocation: Location? = null

    private class LocationUpdateCallback(
        private val liveData: MutableLiveData<Location?>,
        private val client: FusedLocationProviderClient
    ) : LocationCallback() {

        private var updateCount = 0

        override fun onLocationResult(locationResult: LocationResult) {
            updateCount++
            for (location in locationResult.getLocations()) {
                if (LocationHelper.isAccurateEnough(location)) {
                    LocationHelper.lastLocation = location
                    LocationHelper.deliverLastLocation(this.liveData)
                    LocationHelper.removeLocationUpdates(
                        this,
                        this.client
                    )
                } else if (LocationHelper.isBetterThan(location, LocationHelper.lastLocation)) {
                    LocationHelper.lastLocation = location
                }
            }
            if (updateCount > 5) {
                LocationHelper.removeLocationUpdates(this, this.client)
                LocationHelper.deliverLastLocation(this.liveData)
            }
        }
    }

    init {
        val builder = LocationRequest.Builder(100, 5000L)
        builder.setMinUpdateIntervalMillis(2500L)
        locationRequest = builder.build()!!
    }

    private fun isBetterThan(location: Location, lastLocation: Location?): Boolean {
        if (lastLocation == null) {
            return true
        }
        // The float difference is truncated toward zero, so a fix must be at least one metre more
        // accurate to count as better: 30.5 against 31.0 gives -0.5, which becomes 0, so it is not
        // better.
        return (location.accuracy - lastLocation.accuracy).toInt() < 0
    }

    private fun isAccurateEnough(location: Location): Boolean {
        return location.accuracy <= 20.0f
    }

    private fun removeLocationUpdates(
        callback: LocationCallback,
        client: FusedLocationProviderClient
    ) {
        client.removeLocationUpdates(callback)
    }

    private fun deliverLastLocation(liveData: MutableLiveData<Location?>) {
        // put returns null only the first time a key is inserted, so if the callback, the batch
        // limit and the timeout all fire, only the first one posts; the posted value is null if no
        // fix arrived.
        if (deliveredLiveData.put(liveData, true) == null) {
            liveData.postValue(lastLocation)
        }
    }

    fun requestLocation(): LiveData<Location?> {
        val liveData = MutableLiveData<Location?>()
        val cachedLocation = lastLocation
        if (cachedLocation != null) {
            if (lastLocation != null) {
                // setValue needs the main thread, so a caller that reaches this cached path must
                // be on it.
                liveData.setValue(lastLocation!!)
            }
        } else if (PermissionUtils.hasLocationPermission(ProApp.getAppContext())) {
            val client = LocationServices.getFusedLocationProviderClient(ProApp.globalContext!!)
            val callback = LocationUpdateCallback(liveData, client)
            client.requestLocationUpdates(
                locationRequest,
                callback,
                Looper.getMainLooper()
            )
            // Give up after 10 seconds and deliver the best location found so far
            mainHandler.postDelayed(
                {
                    removeLocationUpdates(callback, client)
                    deliverLastLocation(liveData)
                },
                10000L
            )
        }
        // Without a cached fix or location permission, this LiveData is returned and never
        // receives a value.
        return liveData
    }
}
