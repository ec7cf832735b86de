package app.maps

/** How much of an address a place resolved to. */
enum class AddressAccuracy {
    Precise,
    Partial,
    NoLocation,
    UndefinedLocation
}

/** Why an address cannot be used as it is. */
enum class AddressError {
    UndefinedError,
    EmptyAddressFieldError,
    AddressInputNotMatchingError,
    NoAddressFieldAndNoHouseNumberFieldInputError,
    NoHouseNumberFieldInputError,
    NoCityAndNoStreetUserInputError,
    NoCityAndNoStreetFromGetLocationError,
    LocationServiceDisabledError,
    LocationServiceFailedGettingLocationError,
    PlaceDetailsError,
    PrecisesHouseNumberError
}

/** Start and end of the address panel animations. */
interface ChangeAddressCallback {
    fun onAnimationStart()

    fun onAnimationEnd()
}
