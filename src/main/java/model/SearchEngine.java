/*
 * A service search request read from JSON: schedule time, remaining countdowns, address, payment
 * method, category, problem, status, approved business and candidate businesses. It also
 * implements Vehicle by mapping each Vehicle getter onto a search field or onto the approved
 * business, so code that reads a Vehicle can show a search. Nested UserAddress, PaymentMethod and
 * Business objects travel inside the parcel as Parcelables, read back in the same order they are
 * written. Only remainingTimeToSearch and businessApproved have setters.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.models.Vehicle;

public class SearchEngine implements Parcelable, Vehicle {
	@SerializedName("scheduledMeetingTime")
	private long scheduledMeetingTime;
	@SerializedName("remainingTimeToSearch")
	private int remainingTimeToSearch;
	@SerializedName("remainingExtendedTime")
	private int remainingExtendedTime;
	@SerializedName("address")
	private UserAddress address;
	@SerializedName("comments")
	private String comments;
	@SerializedName("searchId")
	private long searchId;
	@SerializedName("paymentMethod")
	private PaymentMethod paymentMethod;
	@SerializedName("categoryId")
	private int categoryId;
	@SerializedName("categoryAppName")
	private String categoryAppName;
	@SerializedName("isUrgent")
	private boolean urgent;
	@SerializedName("scheduledMeetingTimeFormatted")
	private String scheduledMeetingTimeFormatted;
	@SerializedName("status")
	private int status;
	@SerializedName("remainingTimeToChoose")
	private int remainingTimeToChoose;
	@SerializedName("businessApproved")
	private Business businessApproved;
	@SerializedName("problemId")
	private int problemId;
	@SerializedName("userProblem")
	private String userProblem;
	@SerializedName("payType")
	private int payType;
	@SerializedName("optionalBusinesses")
	private List<Business> optionalBusinesses;

	// Shallow copy: nested objects and lists are shared
	public SearchEngine(SearchEngine other) {
		this.scheduledMeetingTime = other.scheduledMeetingTime;
		this.remainingTimeToSearch = other.remainingTimeToSearch;
		this.remainingExtendedTime = other.remainingExtendedTime;
		this.address = other.address;
		this.comments = other.comments;
		this.searchId = other.searchId;
		this.paymentMethod = other.paymentMethod;
		this.categoryId = other.categoryId;
		this.categoryAppName = other.categoryAppName;
		this.urgent = other.urgent;
		this.scheduledMeetingTimeFormatted = other.scheduledMeetingTimeFormatted;
		this.status = other.status;
		this.remainingTimeToChoose = other.remainingTimeToChoose;
		this.businessApproved = other.businessApproved;
		this.problemId = other.problemId;
		this.userProblem = other.userProblem;
		this.payType = other.payType;
		this.optionalBusinesses = other.optionalBusinesses;
	}

	public int getRemainingTimeToChoose() {
		return remainingTimeToChoose;
	}

	public int getRemainingTimeToSearch() {
		return remainingTimeToSearch;
	}

	// scheduledMeetingTime is in seconds
	public long getScheduledMeetingTimeMillis() {
		return scheduledMeetingTime * 1000;
	}

	/**
	 * On a copy, replacing this reference leaves the source untouched, but mutating the shared
	 * Business changes both.
	 */
	public void setBusinessApproved(Business businessApproved) {
		this.businessApproved = businessApproved;
	}

	public int getProblemId() {
		return problemId;
	}

	/**
	 * On an object made by the copy constructor this leaves the source unchanged, since the field
	 * is a primitive.
	 */
	public void setRemainingTimeToSearch(int remainingTimeToSearch) {
		this.remainingTimeToSearch = remainingTimeToSearch;
	}

	public UserAddress getAddress() {
		return address;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryAppName;
	}

	public String getComments() {
		return comments;
	}

	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	public int getRemainingExtendedTime() {
		return remainingExtendedTime;
	}

	public Business getBusinessApproved() {
		return businessApproved;
	}

	/**
	 * Returns the candidate Business objects, loosely typed; a copy made by the copy constructor
	 * shares this same list.
	 */
	public List getOptionalBusinesses() {
		return optionalBusinesses;
	}

	public int getPayType() {
		return payType;
	}

	public long getSearchId() {
		return searchId;
	}

	public boolean isMarkedUrgent() {
		return urgent;
	}

	public String getUserProblem() {
		return userProblem;
	}

	@Override
	public String toString() {
		return "SearchEngine{" + "scheduledMeetingTime=" + scheduledMeetingTime + ", remainingTimeToSearch=" + remainingTimeToSearch + ", remainingExtendedTime=" + remainingExtendedTime + ", address=" + address + ", comments='" + comments + '\'' + ", searchId=" + searchId + ", paymentMethod=" + paymentMethod + ", categoryId=" + categoryId + ", categoryName='" + categoryAppName + '\'' + ", isUrgent=" + urgent + ", scheduledMeetingTimeFormatted='" + scheduledMeetingTimeFormatted + '\'' + ", status=" + status + ", remainingTimeToChoose=" + remainingTimeToChoose + ", businessApproved=" + businessApproved + ", problemId=" + problemId + ", userProblem='" + userProblem + '\'' + ", payType=" + payType + ", optionalBusinesses=" + optionalBusinesses + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.scheduledMeetingTime);
		dest.writeInt(this.remainingTimeToSearch);
		dest.writeInt(this.remainingExtendedTime);
		// writeParcelable records each nested object's class before its content and accepts null,
		// which is why the constructor passes a class loader to readParcelable.
		dest.writeParcelable(this.address, flags);
		dest.writeString(this.comments);
		dest.writeLong(this.searchId);
		dest.writeParcelable(this.paymentMethod, flags);
		dest.writeInt(this.categoryId);
		dest.writeString(this.categoryAppName);
		dest.writeByte(this.urgent ? (byte) 1 : (byte) 0);
		dest.writeString(this.scheduledMeetingTimeFormatted);
		dest.writeInt(this.status);
		dest.writeInt(this.remainingTimeToChoose);
		dest.writeParcelable(this.businessApproved, flags);
		dest.writeInt(this.problemId);
		dest.writeString(this.userProblem);
		dest.writeInt(this.payType);
		// Candidate businesses are written last, and the constructor reads them last with
		// Business.CREATOR.
		dest.writeTypedList(this.optionalBusinesses);
	}

	protected SearchEngine(Parcel in) {
		this.scheduledMeetingTime = in.readLong();
		this.remainingTimeToSearch = in.readInt();
		this.remainingExtendedTime = in.readInt();
		this.address = in.readParcelable(UserAddress.class.getClassLoader());
		this.comments = in.readString();
		this.searchId = in.readLong();
		this.paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
		this.categoryId = in.readInt();
		this.categoryAppName = in.readString();
		this.urgent = in.readByte() != 0;
		this.scheduledMeetingTimeFormatted = in.readString();
		this.status = in.readInt();
		this.remainingTimeToChoose = in.readInt();
		this.businessApproved = in.readParcelable(Business.class.getClassLoader());
		this.problemId = in.readInt();
		this.userProblem = in.readString();
		this.payType = in.readInt();
		this.optionalBusinesses = in.createTypedArrayList(Business.CREATOR);
	}

	public static final Creator<SearchEngine> CREATOR = new Creator<SearchEngine>() {
		@Override
		public SearchEngine createFromParcel(Parcel source) {
			return new SearchEngine(source);
		}

		@Override
		public SearchEngine[] newArray(int size) {
			return new SearchEngine[size];
		}
	};

	///////// VEHICLE INTERFACE ////////////
	@Override
	public long getOdometer() {
		// The odometer carries the approved business's meeting time in millis, or 0 when no
		// business is approved yet.
		return businessApproved != null ? businessApproved.getMeetingTimeMillis() : 0;
	}

	@Override
	public String getMake() {
		// Requires a non-null address: the formatted full address is served as the make, and a
		// missing address throws NullPointerException.
		return address.getFullAddress();
	}

	@Override
	public String getModel() {
		return categoryAppName;
	}

	@Override
	public int getYear() {
		// Year and battery level both report the approved business's review count and fall back to
		// -1, so -1 tells "no business" apart from zero reviews.
		return businessApproved != null ? businessApproved.getReviewCount() : -1;
	}

	@Override
	public boolean isElectric() {
		// The urgent flag is exposed as isElectric.
		return urgent;
	}

	@Override
	public long getRegisteredAt() {
		// Same value as getScheduledMeetingTimeMillis: seconds times 1000 in long arithmetic.
		return scheduledMeetingTime * 1000;
	}

	@Override
	public int getSeatCount() {
		return remainingTimeToChoose;
	}

	@Override
	public int getBatteryLevel() {
		return businessApproved != null ? businessApproved.getReviewCount() : -1;
	}

	@Override
	public long getUpdatedAt() {
		return searchId;
	}

	/**
	 * Ignored: the version code is not stored, and getType always returns -1.
	 */
	@Override
	public void setVersionCode(int versionCode) {

	}

	@Override
	public int getType() {
		return -1;
	}

	@Override
	public String getVin() {
		// A null category name becomes an empty string here, unlike getModel, which returns the
		// raw value.
		return categoryAppName != null ? categoryAppName : "";
	}

	@Override
	public String getPlate() {
		// When no business is approved, the getters below fall back to "", null or 0, so callers
		// must handle each empty form.
		return businessApproved != null ? businessApproved.getRegistrationYear() : "";
	}

	@Override
	public long getExpiresAt() {
		return businessApproved != null ? businessApproved.getBusinessIdValue() : 0;
	}

	@Override
	public String getColor() {
		return businessApproved != null ? businessApproved.getImageUrlValue() : null;
	}

	@Override
	public String getNickname() {
		// The average rank is converted with String.valueOf; the fallback is null here rather than
		// "".
		return businessApproved != null ? String.valueOf(businessApproved.getAverageRank()) : null;
	}

	@Override
	public int getDoorCount() {
		return categoryId;
	}

	@Override
	public String getFuelType() {
		return businessApproved != null ? businessApproved.getOwner() : "";
	}

	@Override
	public long getLastServiceAt() {
		return businessApproved != null ? businessApproved.getLastChecked() : 0;
	}

}
