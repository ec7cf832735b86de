/*
 * List item that carries a serializable map of extras and an int that doubles as its view type.
 * setVersionCode stores the int and getType returns it, so the row type is whatever version code
 * was last set, or 0. The int and the map travel through a Parcel in a fixed order.
 */
package app.model;

import app.models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ExtraDataItem extends BaseItem implements BaseModel {


    private int count;
    private HashMap extras;


    public ExtraDataItem() {
        // The default constructor always creates an empty map, so getExtras is non-null for items
        // built here.
        this.extras = new HashMap();
    }

    @Override
    public int getType() {
        return this.count;
    }

    public HashMap getExtras() {
        return extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setVersionCode(int versionCode) {
      this.count = versionCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first and the map second; the Parcel constructor reads them back in that
        // order.
        dest.writeInt(this.count);
        dest.writeSerializable(this.extras);
    }

    protected ExtraDataItem(Parcel in) {
        this.count = in.readInt();
        // The map is restored through Java serialization, so every key and value put into extras
        // must be Serializable.
        this.extras = (HashMap) in.readSerializable();
    }

    public static final Parcelable.Creator<ExtraDataItem> CREATOR = new Parcelable.Creator<ExtraDataItem>() {
        @Override
        public ExtraDataItem createFromParcel(Parcel source) {
            return new ExtraDataItem(source);
        }

        @Override
        public ExtraDataItem[] newArray(int size) {
            return new ExtraDataItem[size];
        }
    };
}
