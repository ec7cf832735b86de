/*
 * Lets the user pick a service address, either from the device's location or by typing a street
 * and city with autocomplete plus a house number, and marks it on a Google map. The chosen address
 * is then saved and checked for availability, and the screen moves on to the search options or the
 * search summary. Location results flow through onLocationReceived into showPlaceState, while
 * typed text flows through AddressTextWatcher, searchPlaces, onPlacesLoaded and the place-details
 * handlers. Both paths end in saveAndCheckAvailability and onAvailabilityResult. The fields
 * screenState, place and placeValid are shared by all these steps, and onStart, onStop and
 * onBackPressed branch on screenState.
 */
package com.solvilio.user.ui.screens.mapScreen

import android.app.Activity
import app.activity.BaseActivity2
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.solvilio.user.data.httpNew.responses.GetAvailabilityResponse
import com.solvilio.user.ui.screens.searchOptionsScreen.SearchOptionsActivity
import com.solvilio.user.ui.screens.searchSummaryScreen.SearchSummaryActivity
import app.models.ProfileInfo
import app.models.ProfileListener
import analytics.LocationStore
import analytics.SearchFlow
import analytics.UserProfile
import app.ui.ActionDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.maps.AddressAccuracy
import app.maps.AddressError
import app.maps.ChangeAddressCallback
import app.maps.PlacesViewModel
import app.maps.applyConstraints
import app.maps.applyConstraintsNoTransition
import app.maps.getCurrentAddress as currentAddress
import app.maps.formatAddressText
import app.maps.getAddressError
import app.maps.getAddressFromLocation
import app.maps.getDefaultBounds as getCurrentLocation
import app.maps.getLocationState
import app.maps.hasCityName
import app.maps.hideOverlayAnimated
import app.maps.isBackgroundPermissionGranted
import app.maps.isFineLocationGranted
import app.maps.isLocationEnabled
import app.maps.isLocationPermissionGranted
import app.maps.moveMarker
import app.maps.placeToAddress
import app.maps.recordPermissionAsked as requestFineLocation
import app.maps.recordPermissionAsked as requestLocationAccess
import app.maps.showPermissionDeniedDialog
import app.maps.showLocationRationaleDialog as showLocationRationale
import app.maps.showOverlayAnimated
import app.maps.showGroupWithTransition
import app.maps.storeScreenMetrics
import app.maps.styleMap
import model.GeoPoint
import model.UserAddress
import model.PlaceDetails
import app.repository.DataWrapper
import com.solvilio.user.R
import app.util.ActivityExit
import app.util.DialogUtils
import app.util.FilterableListAdapter
import app.util.GooglePlace
import app.util.ViewUtils
import util.canShowKeyboard
import util.hideKeyboardFrom
import app.util.Logger.logDebug
import util.openLocationSettings
import util.openSettingsForResult
import util.showKeyboardFor
import util.showLongToast
import util.showToast
import app.ui.binding.SearchAddressBinding

/**
 * Implements OnMapReadyCallback so that the map requested with getMapAsync in onCreate arrives
 * later in onMapReady.
 */
class MapActivity : BaseActivity2(), OnMapReadyCallback {
    private val tag = MapActivity::class.java.simpleName

    /**
     * Each lifecycle pass through onStart acts on the current value. Several values are assigned
     * in the code below: RequestingPermission in requestLocationPermission, SeekingLocation in
     * showSeekingLocation, TopEdit when the banner animation ends, ExactLocation in
     * showPlaceState, RestoreMode in handleIntent, and SwitchToEditMode in onNewIntent.
     */
    enum class ScreenState {
        RequestingPermission,
        SeekingLocation,
        BottomEdit,
        TopEdit,
        ExactLocation,
        RestoreMode,
        SwitchToEditMode,
        SwitchToSeekingLocation,
        Undefined
    }

    /**
     * Starts as Undefined. If handleIntent leaves it that way, onStart shows the empty place
     * state.
     */
    private var screenState = ScreenState.Undefined
    /**
     * The current address candidate, from geocoding, place details or the stored current address.
     * It stays null when no usable address was found, and the button listeners in showPlaceState
     * read it at click time.
     */
    private var place: UserAddress? = null
    /**
     * True only after place details have been turned into place by applyPlaceSelection, or after a
     * house-number search came back empty. Every edit of the house number field, clearSearch and
     * the start of each details handler reset it, and submitAddress uses it to choose between
     * saving directly and searching again.
     */
    private var placeValid = false
    /**
     * Set by the toSummary extra or by onNewIntent. It sends back presses and online availability
     * results to the summary screen and is cleared by openSearchSummary.
     */
    private var summaryMode = false

    /**
     * Backs the autocomplete popup. Click positions and the picked item are looked up in this
     * list, so it must stay in the order that was last shown.
     */
    private val locationResults = ArrayList<GooglePlace>()

    private lateinit var binding: SearchAddressBinding
    private lateinit var viewModel: PlacesViewModel
    private lateinit var mapFragment: SupportMapFragment
    private lateinit var googleMap: GoogleMap
    private lateinit var googlePlacesAdapter: FilterableListAdapter<GooglePlace>
    /**
     * Assigned in onMapReady before googleMap, so the googleMap check in placeMarkerAt also
     * ensures this is set.
     */
    private lateinit var markerOptions: MarkerOptions

    /** Set when another screen was opened while an address was chosen */
    private var resumePending: Boolean = false

    /**
     * The suggestion picked from the popup. It is read and then cleared by the next
     * refreshLocationSearch.
     */
    private var pendingSuggestion: GooglePlace? = null

    /**
     * Set true when the banner hide animation finishes.
     */
    private var topEditActive = false

    /**
     * A recreated instance never inflates its views. It hands control to restoreState and returns
     * before any lateinit field is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(savedInstanceState != null) {
            restoreState()
            return
        }

        // The binding must exist before any helper below touches a view.
        binding = SearchAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideHeader()

        viewModel = ViewModelProvider(this).get(PlacesViewModel::class.java)
        mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        // The map arrives later in onMapReady, and until then placeMarkerAt does nothing.
        mapFragment.getMapAsync(this)

        setupSearch()
        setupHouseNumberField()

        // Bind the self-location FAB click listener
        ViewUtils.onClick(binding.addButton) {
            onSelfLocationRequested()
        }

        // On a fresh start this runs the intent extras, so the state is set before onStart reads
        // it.
        if(screenState == ScreenState.Undefined) {
            handleIntent()
        }
    }

    /** A recreated screen has no views yet, so it starts over from its intent. */
    private fun restoreState() {
        // The new instance gets the same intent, so handleIntent replays the same extras. Because
        // finish is called inside onCreate, Android skips onStart and onResume for this instance,
        // so the uninflated views are never used.
        finish()
        startActivity(intent)
    }

    /**
     * The extras are checked in a fixed order and only the first match acts. For example,
     * createExactIntent with hasExactLocation true and shouldRequestPermission true takes only the
     * exact-location branch. If no branch matches, screenState stays Undefined.
     */
    private fun handleIntent() {
        if (intent.getBooleanExtra("toSummary", false)) {
            summaryMode = true
            place = currentAddress()
            // The fields are filled at once and the banner animates after 200 ms.
            place?.let { showPlaceDelayed(it, 200) }
            // In onStart, RestoreMode falls into the logging branch, so a later restart does not
            // redo this work.
            screenState = ScreenState.RestoreMode
        }
        else if (intent.getBooleanExtra("hasExactLocation", false)) {
            showLongToast(getString(R.string.exact_location_received))
            // showPlaceState gets the address as a parameter. place is assigned right after,
            // before any button click can read it.
            showPlaceState(currentAddress(), false)
            place = currentAddress()
        }
        else if(intent.getBooleanExtra("shouldRequestPermission", false)) {
            requestLocationPermission()
        }
        else if (isLocationPermissionGranted(this) && isLocationEnabled(this)) {
            showSeekingLocation()
        }
    }

    /**
     * Makes onStart ask for fine location at most once per instance, even though onStart runs
     * again after every stop.
     */
    private var permissionRequested = false

    /**
     * Does not ask for the permission itself. It only sets RequestingPermission, and the following
     * onStart asks with request code 1001.
     */
    private fun requestLocationPermission() {
        showLongToast(getString(R.string.in_order_to_connect_you_we_need_to_know_where_you_are))
        screenState = ScreenState.RequestingPermission
        binding.titleText.text = getString(R.string.search_address)
        binding.overlayLayout.applyConstraintsNoTransition()
    }

    // -- Location and address fetching --
    private fun onSelfLocationRequested() {
        if (isLocationPermissionGranted(this) && isLocationEnabled(this)) {
            // Both permissions and system location are on
            binding.contentLayout.visibility = View.GONE
            binding.titleText.text = getString(R.string.search_address)
            fetchCurrentLocation()
            // This turns the loading indicator on and sets SeekingLocation, and onLocationReceived
            // hides the indicator again.
            showSeekingLocation()
        } else if (!isLocationPermissionGranted(this)) {
            if(isBackgroundPermissionGranted(this)) {
                requestLocationPermissions(true)
            }
            else {
                requestLocationAccess(this, requestCode = 1002)
            }
        } else if (!isLocationEnabled(this)) {
            requestLocationRationale()
        }
    }

    /**
     * Shown when the availability request returns an error. The first action exits through
     * ActivityExit and the second only closes the dialog.
     */
    private fun requestLocationAvailability() {
        DialogUtils.showErrorDialog(this, -99999, object : ActionDialog.TwoActionListener {
            override fun onFirstAction() {
                ActivityExit.exit(this@MapActivity)
            }

            override fun onSecondAction() {
            }
        })
    }

    /**
     * Hides the progress bar that saveAndCheckAvailability showed. Only an online response in
     * summary mode goes to the summary. Any other response, including an offline one in summary
     * mode, opens the search options. A null response without an error leaves the screen where it
     * is.
     */
    private fun onAvailabilityResult(data: DataWrapper) {
        hideProgressBar()

        if (data.errorData != null) {
            requestLocationAvailability()
            return
        }

        val response = data.data as GetAvailabilityResponse?

        if (response != null) {
            if (response.getIsOnline() && summaryMode) {
                openSearchSummary()
            } else {
                openSearchOptions(response)
            }
        }
    }

    /**
     * The first action opens location settings with code 2001, and onActivityResult then runs
     * onSelfLocationRequested again.
     */
    private fun requestLocationRationale() {
        showLocationRationale(this, object : ActionDialog.TwoActionListener {
            override fun onFirstAction() {
                openLocationSettings(this@MapActivity, 2001)
            }

            override fun onSecondAction() {
            }
        })
    }

    /**
     * Each call observes a fresh LiveData from the view model with this activity as owner, and its
     * result goes to onLocationReceived. When location services are off, it shows the error and
     * the empty place state instead.
     */
    private fun fetchCurrentLocation() {
        if (isLocationEnabled(this)) {
            showProgressBar()
            viewModel.getCurrentLocation().observe(this) { location ->
                onLocationReceived(location)
            }
        } else {
            showLongToast(getString(R.string.location_services_is_off_so_we_cannot_locate_you_please_enable_location_services))
            hideLoadingPin()

            showPlaceError(AddressError.LocationServiceDisabledError)
            showPlaceState(null)
        }
    }

    /**
     * resumePending is only raised when a place exists, so onStop resets the search fields only in
     * that case.
     */
    private fun openSearchOptions(response: GetAvailabilityResponse) {
        startActivity(
            SearchOptionsActivity.createIntent(
                this, options = response
            )
        )

        overridePendingTransition(R.anim.forward_enter, R.anim.forward_exit)
        if (place != null) {
            resumePending = true
        }
    }

    /**
     * summaryMode is cleared before leaving, and the screen finishes. The keyboard is hidden from
     * the focused view first.
     */
    private fun openSearchSummary() {
        hideKeyboardSafely(currentFocus)

        summaryMode = false
        startActivity(SearchSummaryActivity.createIntent(this, false))
        overridePendingTransition(R.anim.forward_enter, R.anim.forward_exit)
        finish()
        if (place != null) {
            resumePending = true
        }
    }

    /**
     * The activity's own intent is not replaced here, so other code still reads the original
     * extras. With toSummary and a known place, the state becomes SwitchToEditMode, and the
     * following onStart reopens the edit fields after 500 ms.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null && intent.getBooleanExtra("toSummary", false)) {
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
            summaryMode = true
            if (place != null) {
                binding.contentLayout.visibility = View.GONE
                screenState = ScreenState.SwitchToEditMode
            }
        }
    }

    /**
     * A given view always wins. Otherwise the keyboard is only reshown when one of the two address
     * fields has focus, and any other focused view, or none, is left alone.
     */
    private fun showKeyboardSafely(focus: View? = null) {
        if (focus != null) {
            showKeyboardFor(focus)
        } else {
            val currentFocus = currentFocus
            if (currentFocus != null) {
                if (currentFocus == binding.addressSearch.streetCityAc) {
                    showKeyboardFor(binding.addressSearch.streetCityAc)
                } else if (currentFocus == binding.addressSearch.houseNumberAc) {
                    showKeyboardFor(binding.addressSearch.houseNumberAc)
                }
            }
        }
    }

    /**
     * Mirrors showKeyboardSafely. Without an explicit view, it only acts when one of the two
     * address fields holds focus.
     */
    private fun hideKeyboardSafely(focus: View? = null) {
        if (focus != null) {
            hideKeyboardFrom(focus)
        } else {
            val currentFocus = currentFocus
            if (currentFocus != null) {
                if (currentFocus == binding.addressSearch.streetCityAc) {
                    hideKeyboardFrom(binding.addressSearch.streetCityAc)
                } else if (currentFocus == binding.addressSearch.houseNumberAc) {
                    hideKeyboardFrom(binding.addressSearch.houseNumberAc)
                }
            }
        }
    }

    private fun hideLoadingPin() {
        binding.loadingIndicator.visibility = View.GONE
    }

    /**
     * A null location, or a geocode that yields nothing, ends in an error and a null place. A
     * geocoded address with a city is accepted. One without a city is kept only when its error is
     * NoHouseNumberFieldInputError; otherwise it is dropped to null.
     */
    private fun onLocationReceived(location: Location?) {
        if (location != null) {
            CoroutineScope(Dispatchers.Main).launch {
                val place = withContext(Dispatchers.Default) {
                    // Reverse geocoding runs on Dispatchers.Default, and the UI updates below
                    // continue on Main.
                    location.getAddressFromLocation(this@MapActivity.applicationContext)
                }

                hideLoadingPin()
                hideProgressBar()

                if (place != null) {
                    if (place.hasCityName()) {
                        showLongToast(getString(R.string.exact_location_received))
                        this@MapActivity.place = place
                        showPlaceState(this@MapActivity.place, true)
                    } else {
                        if (place.getAddressError() == AddressError.NoHouseNumberFieldInputError) {
                            showLongToast(getString(R.string.only_approximate_location_received))
                            this@MapActivity.place = place
                        } else {
                            showLongToast(getString(R.string.location_services_is_off_so_we_cannot_locate_you_please_enable_location_services))
                            this@MapActivity.place = null
                        }
                        // Both no-city cases show the panel expanded, with or without a place.
                        showPlaceState(this@MapActivity.place, true)
                    }

                    // Show a marker on the received location
                    if (place.latLng != null) {
                        if (::googleMap.isInitialized) {
                            placeMarkerAt(GeoPoint(place.latLng.lat, place.latLng.lng))
                        }
                    }
                } else {
                    showLongToast(getString(R.string.location_services_is_off_so_we_cannot_locate_you_please_enable_location_services))

                    showPlaceError(AddressError.LocationServiceFailedGettingLocationError)

                    this@MapActivity.place = null
                    showPlaceState(null)
                }
            }
        } else {
            hideLoadingPin()
            showLongToast(getString(R.string.location_services_is_off_so_we_cannot_locate_you_please_enable_location_services))
            hideProgressBar()

            showPlaceError(AddressError.LocationServiceFailedGettingLocationError)

            this.place = null
            showPlaceState(null)
        }
    }

    /**
     * Used when the permission is held but location services are off. It shows the empty place
     * state in its collapsed form.
     */
    private fun showLocationError() {
        showLongToast(getString(R.string.location_services_is_off_so_we_cannot_locate_you_please_enable_location_services))
        hideLoadingPin()
        showPlaceState(null)
    }

    // -- Search input handling --
    private fun setupSearch() {
        googlePlacesAdapter = FilterableListAdapter(this, R.layout.suggestion_item, R.id.suggestionTextView, ArrayList())

        this.binding.addressSearch.streetCityAc.setAdapter(googlePlacesAdapter)
        this.binding.addressSearch.showAutocompleteResults(locationResults, object : ProfileListener {
            override fun onProfileChanged(useCase: ProfileInfo) {
                binding.addressSearch.hidePopup()
                // Finds the element equal to the picked item in locationResults.
                val result: GooglePlace = locationResults[locationResults.indexOf(useCase)]
                pendingSuggestion = result
                if (!result.getFullText().equals(getString(R.string.unable_to_find_results_for_this_address))) {
                    fetchPlaceDetails(result, true)
                }
            }
        })

        // New address input listener for streetCity
        this.binding.addressSearch.streetCityAc.addTextChangedListener(AddressTextWatcher())

        // Tapping the leading icon clears the search
        this.binding.addressSearch.streetCityAc.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // A touch that ends within the left padding, which includes the leading drawable,
                // counts as a tap on the icon.
                val x = motionEvent.x
                if(x <= this.binding.addressSearch.streetCityAc.getTotalPaddingLeft()) {
                    this.clearSearch()
                }
            }
            // Returning false lets the view go on with its normal touch handling, such as focus
            // and cursor placement.
            return@setOnTouchListener false
        }

        this.binding.addressSearch.streetCityAc
            .setOnItemClickListener { adapterView, view, i, l ->
                val result: GooglePlace = this@MapActivity.locationResults[i]
                if (!result.getFullText().equals(getString(R.string.unable_to_find_results_for_this_address))) {
                    fetchPlaceDetails(result, true)
                }
            }

        // Move on to the house number field when the street is done
        this.binding.addressSearch.streetCityAc
            .setOnEditorActionListener { textView, action, keyEvent ->
                if (action == EditorInfo.IME_ACTION_DONE) {
                    binding.addressSearch.hidePopup()
                    // The street field is passed here, so onAddressEditorDone takes its
                    // street-field branch and moves on to the house number field.
                    onAddressEditorDone(binding.addressSearch.streetCityAc)
                    return@setOnEditorActionListener true
                }
                false
            }

        // Backpress listener for autocomplete
        this.binding.addressSearch.streetCityAc.setAutoCompleteListener {
            // Back presses from the autocomplete field go through this activity's own back logic.
            onBackPressed()
        }
    }

    /**
     * The text is sent together with the bounds from getCurrentLocation, and the results go to
     * onPlacesLoaded.
     */
    private fun searchPlaces(text: String) {
        viewModel.searchPlaces(text, getCurrentLocation())
            .observe(this) { places -> onPlacesLoaded(places) }
    }

    /** Update autocomplete list with search results */
    private fun onPlacesLoaded(locations: List<GooglePlace>?) {
        // The list is replaced, not merged, so old suggestions never mix with new ones.
        this.locationResults.clear()
        for (result in locations!!) {
            result.setVersionCode(28)
            this.locationResults.add(result)
        }

        this.refreshLocationSearch()
    }

    /**
     * With no pending suggestion and focus outside the house number field, false is passed. After
     * a pick, or while the house number field has focus, true is passed.
     */
    private fun refreshLocationSearch() {
        var showOptions = true

        // showOptions is passed as alertedState, so the popup stays closed right after a
        // suggestion was picked or while the house number field has focus.
        if (pendingSuggestion == null) {
            if (currentFocus != binding.addressSearch.houseNumberAc) {
                showOptions = false
            }
        }

        this.binding.addressSearch.refreshAutocomplete(locationResults, showOptions)

        // A selected suggestion only affects one refresh
        pendingSuggestion = null
    }

    /**
     * The flag picks the handler: true for a dropdown pick, which goes to onPlaceDetailsLoaded,
     * and false for the house-number search from submitAddress, which goes to applyPlaceSelection.
     */
    private fun fetchPlaceDetails(result: GooglePlace, autoComplete: Boolean) {
        viewModel.fetchPlaceDetails(result)
            .observe(this) { d -> onPlaceDetailsResult(autoComplete, d) }
    }

    private fun onPlaceDetailsResult(autoComplete: Boolean, d: DataWrapper) {
        // An error does not stop processing, so data that comes with it is still applied below.
        if (d.errorData != null) {
            DialogUtils.showMessage(this, getString(R.string.there_was_a_problem_contacting_our_server_please_try_again_later))

            showPlaceError(AddressError.PlaceDetailsError)
        }

        val details = d.data as PlaceDetails?
        if (details != null) {
            if (autoComplete) {
                onPlaceDetailsLoaded(details)
            } else {
                applyPlaceSelection(details)
            }
        }
    }

    /** Populate model with place from address field and placemark on map  */
    private fun applyPlaceSelection(details: PlaceDetails) {
        resetAlerts()

        // Must be set false to prevent proceeding with invalid address
        placeValid = false

        this.hideProgressBar()

        val p = details.placeToAddress()
        if (p != null) {
            this.place = p

            val city = p.city
            if (city?.isNotEmpty() == true) {
                // Encapsulate a comma separated address
                this.binding.addressSearch.streetCityAc.setText(p.street + ", " + p.city)
                this.place?.autoCompleteAddress = this.binding.addressSearch.streetCityAc.text.toString()
            }
            placeValid = true
            moveCameraTo(details)
            saveAndCheckAvailability()
        } else {
            showPlaceError(AddressError.PlaceDetailsError)
        }
    }

    /** Get address input text from user and verify against location model  */
    private fun submitAddress() {
        val validation = validateInput(true)

        if (validation != null) {
            showPlaceError(validation)
            return
        }

        if (!placeValid) {
            // The address was not picked from the drop down:
            // search for it together with the house number and use the first result
            if(this.binding.addressSearch.streetCityAc.text == null || this.binding.addressSearch.streetCityAc.text.isEmpty()) {
                // An empty street field ends the submit without any message.
                return
            }
            showProgressBar()
            val streetCity = this.binding.addressSearch.streetCityAc.text.toString()
            val searchTerm = streetCity.replace(",", " ${this.binding.addressSearch.houseNumberAc.text}" + ",")

            viewModel.searchPlaces(searchTerm, getCurrentLocation())
                .observe(this) { places ->
                    onHouseNumberResults(places)
                }
        }
        else {
            binding.addressSearch.clearHouseNumberAlert()
            binding.addressSearch.clearAddressAlert()
            binding.addressSearch.generalAlertTv.visibility = View.GONE

            // On the valid path, the typed house number is written onto the place just before it
            // is saved.
            place?.setHouseNumber(binding.addressSearch.houseNumberAc.text.toString())

            saveAndCheckAvailability()
        }
    }

    /**
     * Only the first result is resolved. An empty or null list marks the place valid, so a second
     * submit takes the direct save path with the house number as typed.
     */
    private fun onHouseNumberResults(places: List<GooglePlace>?) {
        if (!places.isNullOrEmpty()) {
            fetchPlaceDetails(places[0], false)
        }
        else {
            hideProgressBar()
            placeValid = true
            showPlaceError(AddressError.PrecisesHouseNumberError)
        }
    }

    /**
     * The general alert text is emptied but its view is left visible.
     */
    private fun resetAlerts() {
        if(this.binding.addressSearch.isAddressAlerted()) {
            this.binding.addressSearch.clearAddressAlert()
        }
        if ( this.binding.addressSearch.isHouseNumberAlerted()) {
            this.binding.addressSearch.clearHouseNumberAlert()
        }
        this.binding.addressSearch.generalAlertTv.text = ""
        this.binding.addressSearch.generalAlertTv.visibility = View.VISIBLE
    }

    /** Fill the address fields from the given place  */
    private fun fillAddressFields(place: UserAddress?) {
        if (place != null) {
            when (place.getLocationState()) {
                AddressAccuracy.Partial, AddressAccuracy.Precise -> {
                    val address = StringBuilder()
                    val street = place.street
                    if (!street.isNullOrEmpty()) {
                        address.append(street)
                        val houseNumber = place.houseNumberValue
                        if (!houseNumber.isNullOrEmpty()) {
                            address.append(" ")
                            address.append(houseNumber)
                        }
                        address.append(", ")
                    }
                    val text = address.append(place.city).toString()
                    // The false argument keeps the AutoCompleteTextView from filtering on this
                    // text.
                    this.binding.addressSearch.streetCityAc.setText(text, false)

                    if(!place.houseNumberValue.isNullOrEmpty()) {
                        this.binding.addressSearch.houseNumberAc.setText(place.houseNumberValue)
                        this.binding.addressSearch.houseNumberAc.text?.let {
                            // Places the cursor after the filled house number.
                            this.binding.addressSearch.houseNumberAc.setSelection(it.length)
                        }
                    }
                    else {
                        this.binding.addressSearch.houseNumberAc.setText("")
                        this.binding.addressSearch.houseNumberAc.setSelection(0)
                    }
                }
                else -> {
                    this.binding.addressSearch.streetCityAc.setText("")
                    this.binding.addressSearch.streetCityAc.setSelection(0)
                    this.binding.addressSearch.hidePopup()
                }
            }

            // Keeps autoCompleteAddress equal to the field text, which validateInput later
            // compares against.
            this.place?.autoCompleteAddress = this.binding.addressSearch.streetCityAc.text?.toString()
        }
    }

    // -- UI state handling / model-view --
    private fun showPlaceState(place: UserAddress? = null, expanded: Boolean = false) {
        screenState = ScreenState.ExactLocation

        this.binding.addButton.show()
        hideLoadingPin()

        this.binding.titleText.text = getString(R.string.search_address)
        resetAlerts()

        if (place != null) {
            hasPlace = true

            this.binding.footerText.text = place.formatAddressText()

            this.binding.primaryButton.text = getString(R.string.change_location)
            // Only has an effect once the map is ready.
            placeMarkerAt(place.latLng)
        } else {
            this.binding.primaryButton.text = getString(R.string.set_address)
            this.binding.footerText.text = getString(R.string.the_search_did_not_return_any_results)
        }

        // Both branches show the content, but only the expanded one also changes the overlay
        // constraints.
        if (!expanded) {
            this.binding.contentLayout.visibility = View.VISIBLE
        } else {
            this.binding.overlayLayout.applyConstraints(expanded)
            this.binding.contentLayout.visibility = View.VISIBLE
        }
        ViewUtils.onClick(binding.primaryButton) { v: View ->
            showPlaceDelayed(place)
            if (this.place != null) {
                if (this.place!!.hasCityName()) {
                    showToast(message = getString(R.string.please_modify_the_address_then_continue))
                } else {
                    if (this.place!!.getLocationState() == AddressAccuracy.Partial) {
                        showToast(message = getString(R.string.only_approximate_location_received_please_enter_address_or_use_my_location))
                    } else {
                        showToast(message = getString(R.string.could_not_determine_location_please_enter_address_or_use_my_location))
                    }
                }
            }
            if (this.place == null) {
                showToast(message = getString(R.string.could_not_determine_location_please_enter_address_or_use_my_location))
            }
        }
        ViewUtils.onClick(binding.secondaryButton) { v: View ->
            if (this.place != null) {
                if (this.place!!.hasCityName()) {
                    showToast(message = getString(R.string.continuing_with_city_level_address))
                    saveAndCheckAvailability()
                } else {
                    if (this.place!!.getLocationState() == AddressAccuracy.Partial) {
                        showToast(message = getString(R.string.only_approximate_location_received_continuing_with_partial_address))
                    } else {
                        showToast(message = getString(R.string.could_not_determine_location_continuing_with_city_only_address))
                    }
                    showPlaceDelayed(place)
                }
            }
            if (this.place == null) {
                showToast(message = getString(R.string.could_not_determine_location_continuing_with_city_only_address))
                showPlaceDelayed(place)
            }
        }
    }

    /**
     * Set true by showPlaceState when a place is shown.
     */
    private var hasPlace = false

    /**
     * A null or empty message falls back to the default "unable to continue" text.
     */
    private fun showAlert(message: String? = null) {
        this.binding.addressSearch.generalAlertTv.visibility = View.VISIBLE
        if (message?.isNotEmpty() == true) {
            this.binding.addressSearch.generalAlertTv.text = message
        } else {
            this.binding.addressSearch.generalAlertTv.text = getString(R.string.unable_to_continue_with_the_location_received_please_enter_an_address)
        }
    }

    /**
     * Only PrecisesHouseNumberError and PlaceDetailsError get extra UI here. Every error is then
     * passed, together with the current screenState, to the search view.
     */
    private fun showPlaceError(error: AddressError) {
        when (error) {
            AddressError.PrecisesHouseNumberError -> {
                DialogUtils.showMessage(this, getString(R.string.please_enter_a_precise_house_number))
                showAlert(getString(R.string.precise_house_number_alert))
            }

            AddressError.PlaceDetailsError -> showAlert()

            else -> {}
        }
        binding.addressSearch.showLocationError(error, screenState)
    }

    /**
     * Only places the marker through placeMarkerAt, so it does nothing before the map is ready.
     */
    private fun moveCameraTo(details: PlaceDetails) {
        // Draw the placemark
        placeMarkerAt(GeoPoint(details.getLatLng().latitude, details.getLatLng().longitude))
    }

    /** Fetch details for selected address and verify for availability */
    private fun onPlaceDetailsLoaded(details: PlaceDetails) {
        resetAlerts()

        // Must be set false to prevent proceeding with invalid place
        placeValid = false

        val p = details.placeToAddress()

        if (p != null) {
            this.place = p

            if (this.binding.addressSearch.generalAlertTv.visibility == View.VISIBLE) {
                this.binding.addressSearch.generalAlertTv.visibility = View.GONE
            }

            // This edit also fires the house number watcher, which clears placeValid again.
            this.binding.addressSearch.houseNumberAc.setText("")

            this.place?.let { current ->
                val address = StringBuilder()

                val street = current.street
                if (!street.isNullOrEmpty()) {
                    address.append(street)

                    val houseNumber = current.houseNumberValue
                    if (!houseNumber.isNullOrEmpty()) {
                        address.append(" ")
                        address.append(houseNumber)
                    }

                    address.append(", ")
                }

                val text = address.append(current.city).toString()

                current.autoCompleteAddress = text
                this.binding.addressSearch.streetCityAc.setText(text, false)

                // Draw the placemark
                moveCameraTo(details)

                // Save place and check for availability
                saveAndCheckAvailability()
                // Set again after the save so that it matches whatever the field now holds.
                current.autoCompleteAddress = this.binding.addressSearch.streetCityAc.text?.toString()
            }
        } else {
            // Without details, the previous place stays current and its street and city are
            // written back into the field.
            this.place?.let {
                this.binding.addressSearch.streetCityAc.setText(it.street + ", " + it.city, false)
            }
            // place details could not be resolved
            showPlaceError(AddressError.PlaceDetailsError)
        }
    }

    /** Moves the map marker to the given point */
    private fun placeMarkerAt(latLng: GeoPoint) {
        if (::googleMap.isInitialized) {
            googleMap.moveMarker(latLng, markerOptions, false)
        }
    }

    /** Save the place and check availability for the active search  */
    private fun saveAndCheckAvailability() {
        if (place == null) {
            return
        }

        LocationStore.getInstance().updateFrom(place)

        viewModel.uploadAddress(UserProfile.getInstance().userId, place!!)
        val businessId = SearchFlow.getInstance().getSearchState().getAddressNumber()
        // With id -1 no availability request is made, and no progress bar is shown.
        if (businessId != -1) {
            showProgressBar()
            viewModel.loadAvailability(businessId, place!!.latLng)
                .observe(this) { data -> onAvailabilityResult(data) }
        }
    }

    /**
     * Done on this field submits the address through onAddressEditorDone. Its watcher treats any
     * change, including one made by setText, as a new unverified address.
     */
    private fun setupHouseNumberField() {
        this.binding.addressSearch
            .houseNumberAc.setOnEditorActionListener { v, action, event ->
                if (action == EditorInfo.IME_ACTION_DONE) {
                    showToast(message = getString(R.string.please_wait_while_we_verify_your_address))
                    onAddressEditorDone(
                        binding.addressSearch.houseNumberAc
                    )
                    return@setOnEditorActionListener true
                }
                false
            }

        // Clear the house number alert once text is entered
        binding.addressSearch.houseNumberAc.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                placeValid = false

                // The alert is cleared only for non-empty text that is currently alerted. Erasing
                // the field leaves any alert in place.
                if(s?.isNotEmpty() == true) {
                    if (binding.addressSearch.isHouseNumberAlerted()) {
                        binding.addressSearch.clearHouseNumberAlert()
                        if (binding.addressSearch.generalAlertTv.visibility == View.VISIBLE) {
                            binding.addressSearch.generalAlertTv.visibility = View.GONE
                        }
                    }
                }
            }
        })

        // Backpress listener for the house number field
        binding.addressSearch.houseNumberAc.setBackpressListener {
            // Back from the house number field goes through the activity's own back handling.
            onBackPressed()
        }
    }

    /**
     * Focus is read before the edit group is hidden, because hiding it can move focus. When the
     * overlay animation starts, the place panel is shown expanded and the keyboard is hidden from
     * that saved view.
     */
    fun prepareSearchInput() {
        val focus = currentFocus

        binding.groupOne.visibility = View.GONE

        binding.overlayLayout.showOverlayAnimated(
            object: ChangeAddressCallback {
                override fun onAnimationStart() {
                    this@MapActivity.showPlaceState(this@MapActivity.place, true)
                    this@MapActivity.hideKeyboardSafely(focus)
                }

                override fun onAnimationEnd() { }
            })
    }

    /** Shows the address fields for editing and starts the panel animation after a delay  */
    private fun showPlaceDelayed(place: UserAddress? = null, delayMillis: Long = 0) {
        binding.titleText.text = getString(R.string.set_address)

        fillAddressFields(place)

        binding.groupOne.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        binding.addButton.hide()
        binding.addressSearch.findProBtn.visibility = View.GONE

        // The find button submits the address. It is bound here but hidden just above.
        ViewUtils.onClick(binding.addressSearch.findProBtn) { v ->
            showToast(message = getString(R.string.replace_text_with_option_when_available))
            this.submitAddress()
        }

        Handler().postDelayed({ animateBanner(place) }, delayMillis)
    }

    /**
     * onPlaceSelected runs when the animation starts, and runs again at the end when
     * canShowKeyboard allows it. The end also sets TopEdit, so that back returns to the overlay.
     */
    private fun animateBanner(place: UserAddress?) {
        binding.overlayLayout.hideOverlayAnimated(
            object: ChangeAddressCallback {
                override fun onAnimationStart() {
                    onPlaceSelected(place)
                }

                override fun onAnimationEnd() {
                    showLongToast(getString(R.string.edit_address_hint))
                    topEditActive = true
                    binding.divider.isClickable = true
                    screenState = ScreenState.TopEdit
                    binding.contentLayout.visibility = View.GONE
                    if (canShowKeyboard(this@MapActivity)) {
                        onPlaceSelected(place)
                    }
                }
            })
    }

    /** Handle any changes to the address fields  */
    private fun onAddressEditorDone(focus: EditText?) {
        if (focus == this.binding.addressSearch.streetCityAc) {
            showKeyboardSafely(this.binding.addressSearch.houseNumberAc)
            return
        }

        submitAddress()
    }

    /**
     * Every branch shows the keyboard for the street field, whatever the place or its accuracy.
     */
    private fun onPlaceSelected( place: UserAddress? ) {
        if (place != null) {

            if (place.getLocationState() == AddressAccuracy.Partial ||
                place.getLocationState() == AddressAccuracy.Precise ) {

                showKeyboardSafely(
                    this.binding.addressSearch.streetCityAc
                )
            } else {
                showKeyboardSafely(
                    this.binding.addressSearch.streetCityAc
                )
            }
        } else {
            showKeyboardSafely(this.binding.addressSearch.streetCityAc)
        }
    }

    /**
     * The checks run in order. An empty house number with no autoCompleteAddress gives
     * NoAddressFieldAndNoHouseNumberFieldInputError. Otherwise a missing autoCompleteAddress gives
     * EmptyAddressFieldError. In strict mode, street text that is not contained in
     * autoCompleteAddress gives AddressInputNotMatchingError. For example, "Main St, Springfield"
     * accepts "Main St" but rejects "Elm St". Empty street text is contained in any string, so it
     * passes.
     */
    private fun validateInput(strict: Boolean): AddressError? {
        if (place != null && !strict && place!!.hasValidLocation()) {
            this.binding.addressSearch.clearAddressAlert()
        }

        val houseNumber: CharSequence = if(binding.addressSearch.houseNumberAc.text == null)
            "" else binding.addressSearch.houseNumberAc.text.toString()
        val streetCityAc = if (binding.addressSearch.streetCityAc.text == null)
            "" else binding.addressSearch.streetCityAc.text.toString()

        if (houseNumber.isEmpty()) {
            // A null place also yields null here through the safe call.
            if (place?.getAutoCompleteAddress() == null) {
                return AddressError.NoAddressFieldAndNoHouseNumberFieldInputError
            }
        }

        if (strict) {
            if (place?.getAutoCompleteAddress() != null) {
                if (!(place?.getAutoCompleteAddress() ?: "").contains(streetCityAc)) {
                    return AddressError.AddressInputNotMatchingError
                }
            }
        }

        if (place?.getAutoCompleteAddress() == null) {
            return AddressError.EmptyAddressFieldError
        }

        if (strict) {
            if (place?.getAutoCompleteAddress() != null) {
                if (!(place?.getAutoCompleteAddress() ?: "").contains(streetCityAc)) {
                    return AddressError.AddressInputNotMatchingError
                }
            }
        }

        // Alerts are cleared only when every check passes.
        resetAlerts()

        return null
    }

    /**
     * markerOptions is set before googleMap, which is what the isInitialized check in
     * placeMarkerAt relies on. For the exact-location case, the marker is placed here, because
     * handleIntent may have run before the map was ready.
     */
    override fun onMapReady(p0: GoogleMap) {

        markerOptions = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.small_black_circle))

        this.googleMap = p0
        this.googleMap.styleMap(markerOptions)

        if (intent.getBooleanExtra("hasExactLocation", false)) {
            placeMarkerAt(currentAddress().latLng)
        }

        storeScreenMetrics(this, preferences)
    }

    /**
     * Code 2001 comes from location settings and code 10001 from app settings. Both rerun the
     * self-location check whatever resultCode says.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 2001 || requestCode == 10001) {
            onSelfLocationRequested()
        }
    }

    /**
     * Summary mode always goes to the summary screen, which finishes this one. In TopEdit, the
     * first back closes an open popup and the next one returns to the overlay. Only other states
     * get the default back with the reverse animation.
     */
    override fun onBackPressed() {
        if (summaryMode) {
            openSearchSummary()
        } else {
            if (screenState == ScreenState.TopEdit) {
                if(binding.addressSearch.isPopupShowing) {
                    binding.addressSearch.hidePopup()
                    return
                }

                prepareSearchInput()
                return
            }

            super.onBackPressed()
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
        }
    }

    /**
     * Runs after onCreate and after every return to the screen. TopEdit reopens the keyboard after
     * 200 ms. RequestingPermission asks once with code 1001. SeekingLocation fetches only when the
     * permission is held, showing the error if location is off. ExactLocation re-shows a known
     * place collapsed. SwitchToEditMode reopens the editor after 500 ms. Undefined shows the empty
     * state.
     */
    override fun onStart() {
        super.onStart()

        when(screenState) {
            ScreenState.TopEdit -> {
                Handler().postDelayed({ showKeyboardSafely() }, 200)
            }
            ScreenState.RequestingPermission -> {
                if(!permissionRequested) {
                    requestFineLocation(this, preferences, 1001)
                    permissionRequested = true
                }
            }
            ScreenState.SeekingLocation -> {
                if(isLocationPermissionGranted(this)) {
                    if( isLocationEnabled(this) ) {
                        fetchCurrentLocation()
                    } else {
                        showLocationError()
                    }
                }
            }

            ScreenState.ExactLocation ->  {
                val current = this.place
                if(current != null) {
                    showPlaceState(current)
                }
            }

            ScreenState.SwitchToEditMode -> {
                Handler().postDelayed({ showPlaceDelayed(place) }, 500)
            }

            ScreenState.Undefined ->  {
                showPlaceState(null, false)
            }
            else -> {
                logDebug(tag, "screenState: $screenState")
            }
        }
    }

    /**
     * An empty grantResults, as for a cancelled request, is ignored for both codes. For code 1001,
     * a grant starts the search when location is on. A denial shows the empty state expanded,
     * except in SwitchToSeekingLocation, where it opens the settings dialog. For code 1002, a
     * grant reruns onSelfLocationRequested, and a denial without the background check passing
     * offers app settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1001 -> {
                if (grantResults.isNotEmpty()) {
                    if (isFineLocationGranted(permissions, grantResults)) {
                        showToast(message = getString(R.string.permission_granted))

                        if (isLocationEnabled(this)) {
                            showSearchingState()
                            fetchCurrentLocation()
                        } else {
                            showLocationError()
                        }
                    } else {
                        if (screenState == ScreenState.SwitchToSeekingLocation) {
                            requestLocationPermissions(false)
                        } else {
                            showToast(message = getString(R.string.permission_denied_location_pin_unavailable))
                            showLongToast(getString(R.string.location_services_is_off_so_we_cannot_locate_you_please_enable_location_services))
                            showPlaceState(null, true)
                        }
                    }
                }
            }

            1002 -> {
                if (grantResults.isNotEmpty()) {
                    if (isFineLocationGranted(permissions, grantResults)) {
                        onSelfLocationRequested()
                    } else if (!isBackgroundPermissionGranted(this)) {
                        requestLocationPermissions(false)
                    }
                }
            }
        }
    }

    /**
     * Setting SeekingLocation lets a later onStart fetch the location again.
     */
    private fun showSeekingLocation() {
        screenState = ScreenState.SeekingLocation
        binding.titleText.text = getString(R.string.search_address)

        binding.loadingIndicator.visibility = View.VISIBLE
    }

    private fun showSearchingState() {
        binding.titleText.text = getString(R.string.search_address)
        binding.overlayLayout.showGroupWithTransition()
    }

    /**
     * With fine true, the first action asks again with code 1002. With false, it opens app
     * settings with code 10001. The second action does nothing.
     */
    private fun requestLocationPermissions(fine: Boolean) {
        showPermissionDeniedDialog(this, !fine, object : ActionDialog.TwoActionListener {
            override fun onFirstAction() {
                if (fine) {
                    requestLocationAccess(this@MapActivity, requestCode = 1002)
                } else {
                    // Just go to settings
                    openSettingsForResult(this@MapActivity, 10001)
                }
            }

            override fun onSecondAction() {
            }
        })
    }

    /**
     * After the options or summary screen was opened with a place, this resets the overlay, hides
     * the keyboard and clears the street field. That happens unless the state is ExactLocation,
     * and resumePending is cleared in either case. The overlay animation then calls
     * showPlaceState, which sets ExactLocation.
     */
    override fun onStop() {
        super.onStop()

        if (screenState != ScreenState.ExactLocation) {
            if (resumePending) {
                if (place != null) {
                    prepareSearchInput()
                    hideKeyboardSafely()
                    clearSearch()
                }

                resumePending = false
            }
        }
    }

    /**
     * Empties the field, the adapter and locationResults, then refreshes the popup with the empty
     * list. Clearing the text also makes AddressTextWatcher hide the popup.
     */
    private fun clearSearch() {
        binding.addressSearch.streetCityAc.setText("")
        googlePlacesAdapter.clear()
        locationResults.clear()

        binding.addressSearch.refreshAutocomplete(locationResults)

        placeValid = false
    }

    companion object {
        /**
         * toSummary is only added when it is true. A missing extra reads as false in handleIntent.
         */
        fun createIntent(activity: Activity, toSummary: Boolean): Intent {
            val intent = Intent(activity, MapActivity::class.java)
            if (toSummary) {
                intent.putExtra("toSummary", true)
            }
            return intent
        }

        /**
         * FLAG_ACTIVITY_SINGLE_TOP makes an instance already on top receive onNewIntent instead of
         * a new instance being created. Both extras are always written, even when they are false.
         */
        fun createExactIntent(
            activity: BaseActivity2,
            hasExactLocation: Boolean,
            shouldRequestPermission: Boolean
        ): Intent {
            val intent = Intent(activity, MapActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("hasExactLocation", hasExactLocation)
            intent.putExtra("shouldRequestPermission", shouldRequestPermission)
            return intent
        }
    }

    /** If this is repeated identically, it is discarded  */
    private var lastQuery = ""

    /**
     * Debounces street input. For example, typing "Mai" and then "Main" within 400 ms makes the
     * "Mai" coroutine see lastQuery "Main" and stop, so only "Main" is searched. "Main " trims to
     * "Main" and, if equal to lastQuery, starts no search. Empty text hides the popup and leaves
     * lastQuery unchanged.
     */
    inner class AddressTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s ?: return

            if( s.isNotEmpty() ) {
                val query = s.toString().trim()
                val trimmed = query
                if(trimmed == lastQuery) {
                    return
                }
                lastQuery = trimmed
                // Search only once the text has stayed unchanged for a short while
                CoroutineScope(Dispatchers.Main).launch {
                    delay(400)
                    if (lastQuery!=trimmed) {
                        return@launch
                    }
                    // Reads the live Editable when the delay ends, so the search uses the field's
                    // current untrimmed text.
                    searchPlaces(s.toString())
                }
            }
            else {
                binding.addressSearch.hidePopup()
            }
        }
    }
}
