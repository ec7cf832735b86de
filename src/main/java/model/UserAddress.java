/*
 * A postal address with coordinates, read from JSON and also filled in locally through setters.
 * The AddressInfo getters reuse the same fields, with the house number served as the postal code.
 * autoCompleteAddress has no JSON key and is kept only locally and through the parcel.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solvilio.user.utils.ProApp;

import java.util.Locale;

import app.models.AddressInfo;
import resources.ResourceIdsSecondary;

public class UserAddress implements Parcelable, AddressInfo {
	@SerializedName("latlng")
	private GeoPoint latLng;
	@SerializedName("city")
	private String city;
	@SerializedName("street")
	private String street;
	@SerializedName("houseNumber")
	private String houseNumber;

	private String autoCompleteAddress;

	public UserAddress() {
	}

	/**
	 * A location counts as valid with a non-empty city and coordinates; street and house number
	 * are not checked.
	 */
	public boolean hasValidLocation() {
		return city != null && !city.isEmpty() && latLng != null;
	}

	/**
	 * Assigns a new GeoPoint instead of changing the old one, so a point held elsewhere keeps its
	 * values.
	 */
	public void setCoordinates(double lat, double lng) {
		this.latLng = new GeoPoint(lat, lng);
	}

	public void setLatLng(GeoPoint latLng) {
		this.latLng = latLng;
	}


	public String getCityText() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStreetText() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getLatLngString() {
		// Requires latLng to be set, or it throws NullPointerException. "%f" prints six decimals,
		// so 32.1 and 34.8 give "32.100000, 34.800000", and Locale.ENGLISH keeps a dot as the
		// decimal mark.
		return String.format(Locale.ENGLISH, "%f, %f", latLng.getLat(), latLng.getLng());
	}

	/**
	 * Looks up the prefix through ProApp's application context on each call; a null street or city
	 * prints as "null".
	 */
	public String getFullAddress() {
		// The street prefix resource is joined to the street with no space, followed by house
		// number and city. Streets "Main", "5", "Town" give prefix + "Main 5, Town". A missing
		// house number is left out, as LocationStore does.
		return String.format(Locale.ENGLISH, "%s%s%s, %s", ProApp.getAppContext().getString(ResourceIdsSecondary.streetPrefix), street, houseNumber == null || houseNumber.isEmpty() ? "" : " " + houseNumber, city);
	}

	public void setAutoCompleteAddress(String autoCompleteAddress) {
		this.autoCompleteAddress = autoCompleteAddress;
	}

	public void setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
	}

	@Override
	public String getStreet() {
		return street;
	}

	@Override
	public String getCity() {
		return city;
	}

	/**
	 * The AddressInfo postal code is served from the house number field.
	 */
	@Override
	public String getPostalCode() {
		return houseNumber;
	}

	public GeoPoint getLatLng() {
		return latLng;
	}

	public String getHouseNumberValue() {
		return houseNumber;
	}

	public String getAutoCompleteAddress() {
		return autoCompleteAddress;
	}

	@Override
	public String toString() {
		return "UserAddress{" + "latLng=" + latLng + ", city='" + city + '\'' + ", street='" + street + '\'' + ", houseNumber='" + houseNumber + '\'' + ", autoCompleteAddress='" + autoCompleteAddress + '\'' + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable allows a null point, and the constructor reads it back with GeoPoint's
		// class loader; the strings that follow must keep the same order.
		dest.writeParcelable(this.latLng, flags);
		dest.writeString(this.city);
		dest.writeString(this.street);
		dest.writeString(this.houseNumber);
		dest.writeString(this.autoCompleteAddress);
	}

	protected UserAddress(Parcel in) {
		this.latLng = in.readParcelable(GeoPoint.class.getClassLoader());
		this.city = in.readString();
		this.street = in.readString();
		this.houseNumber = in.readString();
		this.autoCompleteAddress = in.readString();
	}

	public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
		@Override
		public UserAddress createFromParcel(Parcel source) {
			return new UserAddress(source);
		}

		@Override
		public UserAddress[] newArray(int size) {
			return new UserAddress[size];
		}
	};
}
