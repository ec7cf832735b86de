/*
 * Top-level helpers for a map screen that turn device location, geocoder results and place lookups
 * into UserAddress objects, classify how complete those addresses are, and format them as styled
 * text. Most of the rest reshapes a ConstraintLayout by re-linking a fixed set of view ids; every
 * animated variant goes through applyTransition, which starts a delayed transition before applying
 * the new constraints. The other helpers wrap permission checks and requests, rationale and denial
 * dialogs, map styling and marker movement. The LocationStore and UserProfile singletons and the
 * Preferences object are the shared state read and written here.
 */
package app.maps

import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.solvilio.user.ui.screens.mapScreen.MapActivity
import com.solvilio.user.utils.DialogHelper
import com.solvilio.user.utils.ProApp

import java.io.IOException
import java.util.Locale

import app.util.CircleBounds
import app.util.DisplayUtils
import app.util.TypefaceSpan
import permission.PermissionUtils
import model.PlaceDetails
import app.ui.ActionDialog
import model.GeoPoint
import model.UserAddress
import analytics.LocationStore
import analytics.Preferences
import analytics.UserProfile
import domain.pro.ImageDimension
import error.report.ErrorReporter
import resources.FontIds
import resources.IdRes
import resources.ResourceIdPair

/**
 * Reads the default display's size in pixels and saves the height and width under the
 * ImageDimension keys.
 */
fun storeScreenMetrics(activity: MapActivity, userPrefs: Preferences) {
    val displaymetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displaymetrics)
    val height = displaymetrics.heightPixels
    val width = displaymetrics.widthPixels
    userPrefs.setIntByKey(ImageDimension.HEIGHT_PX, height)
    userPrefs.setIntByKey(ImageDimension.WIDTH_PX, width)
}

/**
 * Classifies what an address lacks. A missing city or street wins first. After that, a house
 * number that is present and has no dash gives UndefinedError. A null, empty or dashed house
 * number gives NoHouseNumberFieldInputError. For example, street "A", city "B", house "12-14"
 * returns NoHouseNumberFieldInputError.
 */
fun UserAddress.getAddressError(): AddressError {
    val hasCity = !cityText.isNullOrEmpty()
    val hasStreet = !streetText.isNullOrEmpty()

    if (!hasCity || !hasStreet) {
        return AddressError.NoCityAndNoStreetFromGetLocationError
    }

    // A house number containing a dash is treated as missing
    if (!houseNumberValue.isNullOrEmpty() &&
        !houseNumberValue.contains("-")
    ) {
        return AddressError.UndefinedError
    }

    return AddressError.NoHouseNumberFieldInputError
}

fun getDefaultBounds(): LatLngBounds {
    // Falls back to fixed coordinates when no location has been stored yet
    if (LocationStore.getInstance().latitude.isNullOrEmpty()) {
        LocationStore.getInstance().latitude = "32.0853"
        LocationStore.getInstance().longitude = "34.7818"
    }
    // Passes 30.0 as the third argument to cornersAround. Element 0 is read as the north-east
    // corner and element 1 as the south-west corner.
    val corners = CircleBounds.cornersAround(LocationStore.getInstance().latitude
                                                    .toDouble(),
                                            LocationStore.getInstance().longitude
                                                    .toDouble(), 30.0)
    val northEast = corners[0]
    val southWest = corners[1]
    // LatLngBounds takes its corners in south-west, north-east order, so the two corners are
    // passed in reverse of the order they were read.
    return LatLngBounds(southWest, northEast)
}

/**
 * Prefers the location held in LocationStore and falls back to the profile's default address only
 * when LocationStore reports that it has no location.
 */
fun getCurrentAddress(): UserAddress {
    return if (LocationStore.getInstance().hasLocation()) {
        LocationStore.getInstance().toUserAddress()
    } else {
        UserProfile.getInstance().defaultAddress
    }
}


/**
 * Builds two-line address text. For street "Main", house "5" and city "X", the text is "Main
 * 5\nX", and only the "X" range gets the regular typeface and an 18dp size. When streetText is
 * null, the text is just the city, or empty when the city is also null, and the whole text is set
 * in the regular typeface.
 */
fun UserAddress.formatAddressText(): SpannableString {

    val mainBoldText = if (streetText != null) {
        if (!houseNumberValue.isNullOrBlank()) {
            streetText + " " + houseNumberValue + "\n" + cityText
        } else {
            streetText + "\n" + cityText
        }
    } else {
        cityText
    } ?: ""

    val spannableString = SpannableString(mainBoldText)
    val customTypeRegular = ResourcesCompat.getFont(ProApp.getAppContext(),
                                        FontIds.regular)

    // indexOf takes the first case-sensitive match of the city text. A null city searches for "",
    // which gives 0.
    val start = spannableString.indexOf(cityText ?: "", 0, false)
    if (streetText == null) {
        spannableString.setSpan(
                TypefaceSpan(customTypeRegular), 0,
                mainBoldText.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else {
        val city = cityText
        if (city != null) {
            spannableString.setSpan(
                    TypefaceSpan(customTypeRegular), start,
                    start + city.length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                    AbsoluteSizeSpan(DisplayUtils.dpToPxApp(18)), start,
                    start + city.length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannableString
}

/**
 * Precise requires only a non-empty city. Without one, the label comes from the getAddressError
 * classification.
 */
fun UserAddress.getLocationState(): AddressAccuracy =
        if (hasCityName()) {
            AddressAccuracy.Precise
        } else {
            when (getAddressError()) {
                AddressError.NoCityAndNoStreetFromGetLocationError -> {
                    AddressAccuracy.NoLocation
                }
                AddressError.NoHouseNumberFieldInputError -> {
                    AddressAccuracy.Partial
                }
                else -> {
                    AddressAccuracy.UndefinedLocation
                }
            }
        }

/**
 * Turns off the compass, the my-location button, the zoom controls and the map toolbar, and
 * applies the raw-resource style. The anchor call changes the caller's MarkerOptions in place, so
 * markers added later from them are centred on their position.
 */
fun GoogleMap.styleMap(markerOptions: MarkerOptions) {
    val uiSettings = this.uiSettings
    uiSettings.isCompassEnabled = false
    uiSettings.isMyLocationButtonEnabled = false
    uiSettings.isZoomControlsEnabled = false
    uiSettings.isMapToolbarEnabled = false
    this.setMapStyle(MapStyleOptions.loadRawResourceStyle(ProApp.getAppContext(),
                                                          ResourceIdPair.mapStyle))
    markerOptions.anchor(0.5f, 0.5f)
}

fun UserAddress.hasCityName() = !cityText.isNullOrEmpty()

fun isLocationPermissionGranted(activity: MapActivity): Boolean {
    return PermissionUtils.hasLocationPermission(activity)
}

/**
 * Checks only the first entry of each array, so both arrays must be non-empty. The result is true
 * only when that entry is the fine-location permission and it was granted.
 */
fun isFineLocationGranted(permissions: Array<String>, grantResults: IntArray): Boolean {
    return permissions[0] == "android.permission.ACCESS_FINE_LOCATION" &&
           grantResults[0] == PackageManager.PERMISSION_GRANTED
}

/**
 * Returns true when either the GPS provider or the network provider is enabled.
 */
fun isLocationEnabled(activity: MapActivity): Boolean {
    val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
           locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}


/**
 * Starts the permission request and then, if prefs are given, increments the count of times it has
 * been asked. A stored -1 is treated as never asked, so -1 becomes 1, while a stored 2 becomes 3.
 */
fun recordPermissionAsked(activity: MapActivity, userPrefs: Preferences? = null,
                          requestCode: Int) {
    PermissionUtils.requestLocationPermission(activity, requestCode)

    if (userPrefs != null) {
        val cur = if (userPrefs.getInt(
                        Preferences.PrefKey.LocationPermissionAsked
                ) != -1
        ) userPrefs.getInt(Preferences.PrefKey.LocationPermissionAsked) else 0
        userPrefs.setInt(
                Preferences.PrefKey.LocationPermissionAsked, cur + 1)
    }
}



/**
 * Reverse-geocodes this location with a Hebrew-locale Geocoder, asking for at most one result. The
 * call blocks the calling thread. An IOException, or an empty or null result list, gives null. The
 * returned address takes the geocoder's coordinates, not this location's.
 */
fun Location.getAddressFromLocation(context: Context): UserAddress? {
    val lat: Double = latitude
    val lon: Double = longitude

    try {
        val geocoder = Geocoder(context, Locale("he"))
        val addresses: List<Address>? = geocoder.getFromLocation(lat, lon, 1)

        if (addresses != null && addresses.isNotEmpty()) {
            val address: Address = addresses[0]
            val userAddress = UserAddress()
            userAddress.city = address.locality
            userAddress.street = address.thoroughfare
            userAddress.setHouseNumber(address.subThoroughfare)
            userAddress.setCoordinates(address.latitude, address.longitude)
            return userAddress

        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return null
}


/**
 * Pins the map container between the bottom of the top bar and the bottom of the bottom sheet.
 * With animate, the change goes through applyTransition; otherwise it is applied at once.
 */
fun ConstraintLayout.applyConstraints(animate: Boolean) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.connect(
            IdRes.mapContainer,
            ConstraintSet.TOP,
            IdRes.topBar,
            ConstraintSet.BOTTOM
    )
    constraintSet.connect(
            IdRes.mapContainer,
            ConstraintSet.BOTTOM,
            IdRes.bottomSheet,
            ConstraintSet.BOTTOM
    )
    if (animate) {
        applyTransition(constraintSet)
    } else {
        constraintSet.applyTo(this@applyConstraints)
    }
}

/**
 * Same as applyConstraints except that the map container's bottom is pinned to the parent's
 * bottom, and the change is applied without animation.
 */
fun ConstraintLayout.applyConstraintsNoTransition() {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.connect(
            IdRes.mapContainer,
            ConstraintSet.TOP,
            IdRes.topBar,
            ConstraintSet.BOTTOM
    )
    constraintSet.connect(
            IdRes.mapContainer,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
    )
    constraintSet.applyTo(this@applyConstraintsNoTransition)
}

/**
 * Uses the same constraints as applyConstraints with animation, and shows the reveal group only
 * when the transition ends. If the transition is cancelled, the group's visibility is left as it
 * was.
 */
fun ConstraintLayout.showGroupWithTransition() {
    val constraintLayout = this
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.connect(
            IdRes.mapContainer,
            ConstraintSet.TOP,
            IdRes.topBar,
            ConstraintSet.BOTTOM
    )
    constraintSet.connect(
            IdRes.mapContainer,
            ConstraintSet.BOTTOM,
            IdRes.bottomSheet,
            ConstraintSet.BOTTOM
    )
    // Constraints are applied inside applyTransition; the group only
    // becomes visible from the listener's e callback.

    val group = findViewById<Group>(IdRes.revealGroup)

    applyTransition(constraintSet, object : Transition.TransitionListener {
        override fun onTransitionCancel(transition: Transition) {
        }
        override fun onTransitionStart(transition: Transition) {
        }
        override fun onTransitionEnd(transition: Transition) {
            group.visibility = View.VISIBLE
        }
        override fun onTransitionPause(transition: Transition) {
        }
        override fun onTransitionResume(transition: Transition) {
        }
    })
}

/**
 * Falls back to an AutoTransition when no transition is given, with its default duration unless
 * durationMillis is set. beginDelayedTransition has to run before applyTo so that the constraint
 * change is captured and animated. With a null constraintSet, only the transition is started, and
 * it animates whatever layout changes follow.
 */
fun ConstraintLayout.applyTransition(constraintSet: ConstraintSet? = null,
                                     listener: Transition.TransitionListener? = null,
                                     transition: Transition? = null,
                                     durationMillis: Long? = null) {
    val transitionFinal = transition ?: AutoTransition()

    durationMillis?.let {
        transitionFinal.setDuration(it)
    }

    listener?.let {
        transitionFinal.addListener(it)
    }

    TransitionManager.beginDelayedTransition(this, transitionFinal)
    constraintSet?.applyTo(this)
}

fun isBackgroundPermissionGranted(activity: MapActivity): Boolean {
    return PermissionUtils.checkBackgroundPermission(activity)
}

/**
 * Shows the location-rationale popup with the location-permission icon. The two buttons are
 * reported through the listener, and the dialog is returned so the caller can keep or dismiss it.
 */
fun showLocationRationaleDialog(activity: MapActivity, listener: ActionDialog.TwoActionListener): ActionDialog {
    return DialogHelper.showIconPopup(
            activity,
            activity.getString(resources.ResourceIdsSecondary.locationRationaleTitle),
            activity.getString(resources.ResourceIdsSecondary.locationRationaleMessage),
            activity.getString(resources.ResourceIdsSecondary.locationRationaleConfirm),
            activity.getString(resources.ResourceIdsSecondary.cancel),
            resources.DrawableRes.locationPermissionIcon,
            listener
                        )
}

/**
 * Chooses the message and the confirm text by isPermanentlyDenied, while the title, cancel text
 * and icon stay the same.
 */
fun showPermissionDeniedDialog(activity: MapActivity, isPermanentlyDenied: Boolean, listener: ActionDialog.TwoActionListener): ActionDialog {
    return DialogHelper.showIconPopup(
            activity,
            activity.getString(resources.ResourceIdsSecondary.permissionDeniedTitle),
            if (isPermanentlyDenied) activity.getString(resources.ResourceIdsSecondary.permissionDeniedPermanentMessage)
            else activity.getString(resources.ResourceIdsSecondary.permissionDeniedMessage),
            if (isPermanentlyDenied) activity.getString(resources.ResourceIdsSecondary.permissionDeniedPermanentConfirm)
            else activity.getString(resources.ResourceIdsSecondary.permissionDeniedConfirm),
            activity.getString(resources.ResourceIdsSecondary.cancel),
            resources.DrawableRes.locationPermissionIcon,
            listener
                        )

}

/**
 * Moves the sliding panel below the bottom sheet with its translation reset to 0, and stretches
 * the overlay over the bottom sheet. A fade-out replaces the default AutoTransition. The callback,
 * if given, is told when the transition starts and ends.
 */
fun ConstraintLayout.showOverlayAnimated(callback: ChangeAddressCallback?) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.connect(
            IdRes.slidingPanel,
            ConstraintSet.TOP,
            IdRes.bottomSheet,
            ConstraintSet.BOTTOM
    )
    // Resetting the translation keeps the panel's final position set by the new constraints alone.
    constraintSet.setTranslationY(IdRes.slidingPanel, 0F)
    constraintSet.connect(
            IdRes.overlayView,
            ConstraintSet.TOP,
            IdRes.bottomSheet,
            ConstraintSet.TOP
    )
    constraintSet.connect(
            IdRes.overlayView,
            ConstraintSet.BOTTOM,
            IdRes.bottomSheet,
            ConstraintSet.BOTTOM
    )
    applyTransition(
            constraintSet,
            object : Transition.TransitionListener {
                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionStart(transition: Transition) {
                    callback?.onAnimationStart()
                }

                override fun onTransitionEnd(transition: Transition) {
                    callback?.onAnimationEnd()
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            },
            Fade(Fade.OUT)
                   )
}

/**
 * Reverses the overlay layout: the sliding panel moves up under the top bar, and the overlay spans
 * from the map container's top to the bottom sheet's top. The default AutoTransition is used, and
 * the callback reports its start and end.
 */
fun ConstraintLayout.hideOverlayAnimated(callback: ChangeAddressCallback?) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.connect(
            IdRes.slidingPanel,
            ConstraintSet.TOP,
            IdRes.topBar,
            ConstraintSet.BOTTOM
    )
    constraintSet.connect(
            IdRes.overlayView,
            ConstraintSet.TOP,
            IdRes.mapContainer,
            ConstraintSet.TOP
    )
    constraintSet.connect(
            IdRes.overlayView,
            ConstraintSet.BOTTOM,
            IdRes.bottomSheet,
            ConstraintSet.TOP
    )

    applyTransition(
            constraintSet,
            object : Transition.TransitionListener {
                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionStart(transition: Transition) {
                    callback?.onAnimationStart()
                }

                override fun onTransitionEnd(transition: Transition) {
                    callback?.onAnimationEnd()
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            }
    )
}

/**
 * Copies the place's locality, route and street number into a new UserAddress, and sets
 * coordinates only when the place has them. If hasValidLocation rejects the result, the place is
 * passed to ErrorReporter and null is returned.
 */
fun PlaceDetails.placeToAddress(): UserAddress? {
    val address = UserAddress()
    address.city = locality
    address.street = route
    address.setHouseNumber(streetNumber)
    address.autoCompleteAddress = "$route, $locality"
    val latlng = latLng
    if (latlng != null) {
        address.latLng = GeoPoint(latlng.latitude, latlng.longitude)
    }
    if (address.hasValidLocation()) {
        return address
    } else {
        ErrorReporter.reportPlaceDetailsError(
                "OMG OMG i am unable to parse google place object!",
                placeDetails = this
                                             )
    }
    return null
}

/**
 * Replaces everything drawn on the map with a single marker at latLng, then moves the camera
 * there. clear() also removes shapes added elsewhere.
 */
fun GoogleMap.moveMarker(latLng: GeoPoint, markerOptions: MarkerOptions, animate: Boolean) {
    markerOptions.position(LatLng(latLng.lat, latLng.lng))
    clear()
    addMarker(markerOptions)

    // The CameraPosition arguments are target, zoom 16, tilt 0 and bearing 3.
    val cameraPosition = CameraPosition(LatLng(latLng.lat, latLng.lng),
                                        16F, 0f, 3f)
    if (animate) {
        this.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    } else {
        this.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                        cameraPosition
                                                     ))
    }
}
