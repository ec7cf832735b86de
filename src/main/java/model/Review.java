/*
 * One customer review read from JSON: the reviewer's name and city, a creation timestamp, several
 * integer ratings, free text and a verified flag. It is a BaseItem with the fixed type code 8 and
 * can be sent through a Parcel, whose constructor reads fields in the order writeToParcel writes
 * them.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.BaseItem;
import app.models.ReviewInfo;

public class Review extends BaseItem implements Parcelable, ReviewInfo {
	@SerializedName("professionalism")
	private int professionalism;
	@SerializedName("createTime")
	private long createTime;
	@SerializedName("city")
	private String city;
	@SerializedName("name")
	private String name;
	@SerializedName("fairPrice")
	private int fairPrice;
	@SerializedName("text")
	private String text;
	@SerializedName("punctuality")
	private int punctuality;
	@SerializedName("totalRank")
	private int totalRank;
	@SerializedName("verified")
	private boolean verified;

	public int getPunctuality() {
		return punctuality;
	}

	public String getCity() {
		return city;
	}

	// createTime is in seconds
	public String getCreateDateText() {
		// A zero or negative time yields an empty string. Otherwise the seconds are multiplied by
		// 1000 in long arithmetic, which avoids int overflow, and formatted as day/month/year in
		// the device's default time zone. A new formatter is built on each call.
		return createTime > 0 ? new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(createTime * 1000)) : "";
	}

	public String getName() {
		return name;
	}

	public int getProfessionalism() {
		return professionalism;
	}

	public int getFairPrice() {
		return fairPrice;
	}

	public String getText() {
		return text;
	}

	public int getTotalRank() {
		return totalRank;
	}

	public boolean isVerified() {
		return verified;
	}

	@Override
	public int getType() {
		return 8;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The sequence of ints, long, strings and byte must stay in step with the parcel constructor;
	 * a mismatch shifts every later field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.professionalism);
		dest.writeLong(this.createTime);
		dest.writeString(this.city);
		dest.writeString(this.name);
		dest.writeInt(this.fairPrice);
		dest.writeString(this.text);
		dest.writeInt(this.punctuality);
		dest.writeInt(this.totalRank);
		dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads back the exact writeToParcel sequence; any non-zero byte counts as verified.
	 */
	protected Review(Parcel in) {
		this.professionalism = in.readInt();
		this.createTime = in.readLong();
		this.city = in.readString();
		name = in.readString();
		this.fairPrice = in.readInt();
		this.text = in.readString();
		this.punctuality = in.readInt();
		this.totalRank = in.readInt();
		this.verified = in.readByte() != 0;
	}

	@Override
	public String toString() {
		return "Review{" + "wasProffesional=" + professionalism + ", createTime=" + createTime + ", city='" + city + '\'' + ", name='" + name + '\'' + ", priceFair=" + fairPrice + ", text='" + text + '\'' + ", arriveInTime=" + punctuality + ", totalRank=" + totalRank + ", verified=" + verified + '}';
	}

	public static final Creator<Review> CREATOR = new Creator<Review>() {
		@Override
		public Review createFromParcel(Parcel source) {
			return new Review(source);
		}

		@Override
		public Review[] newArray(int size) {
			return new Review[size];
		}
	};
}
