/*
 * Carries a review: scores for professionalism, punctuality and fair price, an overall totalRank,
 * the reviewer name and text, and anonymous and completed flags. Gson maps each field to its
 * @SerializedName key. Callers fill the review through setters and read back the scores and the
 * completed flag. Parcelable support lets the review pass between Android components; the Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class AddReviewRequest implements Parcelable {

    @SerializedName("professionalism")
    private int professionalism;

    @SerializedName("punctuality")
    private int punctuality;

    /**
     * totalRank is set separately and is not computed from the other three scores anywhere in this
     * class.
     */
    @SerializedName("totalRank")
    private int totalRank;

    @SerializedName("name")
    private String name;

    @SerializedName("anonymous")
    private boolean anonymous;

    @SerializedName("completed")
    private boolean completed;

    @SerializedName("text")
    private String text;

    @SerializedName("fairPrice")
    private int fairPrice;

    public int getFairPrice() {
        return fairPrice;
    }

    public int getProfessionalism() {
        return professionalism;
    }

    public int getPunctuality() {
        return punctuality;
    }

    public int getTotalRank() {
        return totalRank;
    }

    public void setProfessionalism(int s) {
        this.professionalism = s;
    }

    public void setPunctuality(int s) {
        this.punctuality = s;
    }

    public void setTotalRank(int s) {
        this.totalRank = s;
    }

    public void setName(String s) {
        this.name = s;
    }

    public void setAnonymous(boolean s) {
        this.anonymous = s;
    }

    public void setCompleted(boolean s) {
        this.completed = s;
    }

    public void setText(String s) {
        this.text = s;
    }

    public void setFairPrice(int s) {
        this.fairPrice = s;
    }

    /**
     * The completed flag is the only boolean with a getter here; anonymous can be set but not read
     * back.
     */
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public String toString() {
        return
                "AddReviewRequest{" +
                        "professionalism = '" + professionalism + '\'' +
                        ",punctuality = '" + punctuality + '\'' +
                        ",totalRank = '" + totalRank + '\'' +
                        ",name = '" + name + '\'' +
                        ",anonymous = '" + anonymous + '\'' +
                        ",completed = '" + completed + '\'' +
                        ",text = '" + text + '\'' +
                        ",fairPrice = '" + fairPrice + '\'' +
                        "}";
    }

    public AddReviewRequest() {
        super();
    }

    /**
     * Reads three ints, a string, two bytes, a string and an int, matching writeToParcel. Each
     * boolean is rebuilt from one byte, where any nonzero value counts as true.
     */
    protected AddReviewRequest(Parcel parcel) {
        this.professionalism = parcel.readInt();
        this.punctuality = parcel.readInt();
        this.totalRank = parcel.readInt();
        this.name = parcel.readString();
        this.anonymous = parcel.readByte() != 0;
        this.completed = parcel.readByte() != 0;
        this.text = parcel.readString();
        this.fairPrice = parcel.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.professionalism);
        dest.writeInt(this.punctuality);
        dest.writeInt(this.totalRank);
        dest.writeString(this.name);
        // Each boolean is stored as one byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back into a boolean.
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeByte(this.completed ? (byte) 1 : (byte) 0);
        dest.writeString(this.text);
        dest.writeInt(this.fairPrice);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this CREATOR field by name; createFromParcel rebuilds through the protected
     * constructor.
     */
    public static final Creator<AddReviewRequest> CREATOR = new Creator<AddReviewRequest>() {
        @Override
        public AddReviewRequest createFromParcel(Parcel in) {
            return new AddReviewRequest(in);
        }

        @Override
        public AddReviewRequest[] newArray(int size) {
            return new AddReviewRequest[size];
        }
    };
}
