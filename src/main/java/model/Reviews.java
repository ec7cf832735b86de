/*
 * One page of reviews read from JSON, plus paging totals: total pages, total review count and the
 * page size. reviewsInPage has no getter and is used only by toString and the parcel. The list is
 * parcelled with Review.CREATOR, so a null list stays null after a round trip.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Reviews implements Parcelable {
	@SerializedName("list")
	private List<Review> list;
	@SerializedName("totalPages")
	private int totalPages;
	@SerializedName("totalReviewsNum")
	private int totalReviewsNum;
	@SerializedName("reviewsInPage")
	private int reviewsInPage;

	/**
	 * Returns the raw list of Review objects, typed loosely as List.
	 */
	public List getList() {
		return list;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public int getTotalReviewsNum() {
		return totalReviewsNum;
	}


	@Override
	public String toString() {
		return "Reviews{" + "list=" + list + ", totalPages=" + totalPages + ", totalReviewsNum=" + totalReviewsNum + ", reviewsInPage=" + reviewsInPage + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The list is written first, so the parcel constructor must read it first as well.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.list);
		dest.writeInt(this.totalPages);
		dest.writeInt(this.totalReviewsNum);
		dest.writeInt(this.reviewsInPage);
	}

	protected Reviews(Parcel in) {
		this.list = in.createTypedArrayList(Review.CREATOR);
		this.totalPages = in.readInt();
		this.totalReviewsNum = in.readInt();
		this.reviewsInPage = in.readInt();
	}

	public static final Creator<Reviews> CREATOR = new Creator<Reviews>() {
		@Override
		public Reviews createFromParcel(Parcel source) {
			return new Reviews(source);
		}

		@Override
		public Reviews[] newArray(int size) {
			return new Reviews[size];
		}
	};
}
