/*
 * Holds one place suggestion as a ProfileInfo: its display text, place id and position. It can be
 * written to and rebuilt from a Parcel. getDisplayName returns the full text, and getType returns
 * whatever versionCode was last set.
 */
package app.util;

import app.models.ProfileInfo;

import model.UserAddress;

import android.os.Parcel;
import android.os.Parcelable;

public class GooglePlace implements ProfileInfo {

    private String fullText;
    private String placeId;
    private UserAddress item;
    private int index;
    private int versionCode;

    public GooglePlace(String fullText, String placeId, int index){
        this.fullText = fullText;
        this.placeId = placeId;
        this.index = index;
    }

    public String getFullText() {
        return fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getType() {
        return versionCode;
    }

    @Override
    public String getDisplayName() {
        return fullText;
    }

    @Override
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return "GooglePlaceObject{" +
                "fullText='" + fullText + '\'' +
                ", placeId='" + placeId + '\'' +
                ", index=" + index +
                ", item=" + item +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read back the same
        // way; versionCode is not written, so a rebuilt instance reports 0 from getType.
        dest.writeString(this.fullText);
        dest.writeString(this.placeId);
        dest.writeInt(this.index);
        dest.writeParcelable(this.item, flags);
    }

    protected GooglePlace(Parcel in) {
        this.fullText = in.readString();
        this.placeId = in.readString();
        this.index = in.readInt();
        // The nested address is read with the UserAddress class loader so that it can be
        // unparceled.
        this.item = in.readParcelable(UserAddress.class.getClassLoader());
    }

    /**
     * This is the Parcelable factory, and createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<GooglePlace> CREATOR = new Parcelable.Creator<GooglePlace>() {
        @Override
        public GooglePlace createFromParcel(Parcel source) {
            return new GooglePlace(source);
        }

        @Override
        public GooglePlace[] newArray(int size) {
            return new GooglePlace[size];
        }
    };
}
