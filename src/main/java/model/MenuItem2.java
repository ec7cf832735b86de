/*
 * A menu entry read from JSON (id, text, url and a registration flag) that can also be passed
 * between Android components as a Parcel. openOrders is not read from JSON; it is set through
 * setOpenOrders and carried in the parcel. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so the two must change together.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model.BaseItem;
import app.model.MenuOption;

public class MenuItem2 extends BaseItem implements Parcelable {
	@SerializedName("id")
	private String id;
	@SerializedName("text")
	private String text;
	@SerializedName("url")
	private String url;
	@SerializedName("registrationNeeded")
	private boolean registrationNeeded;
	private int openOrders = 0;
	private MenuOption menuType;

	@Override
	public int getType() {
		return 13;
	}

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public String getUrl() {
		return url;
	}

	public boolean isRegistrationNeeded() {
		return registrationNeeded;
	}

	/**
	 * Parses id as a decimal integer and returns the first MenuOption whose getValue equals it, or
	 * null when none does; for id "3" it returns the option whose value is 3. An id that is null
	 * or not an integer string makes Integer.valueOf throw NumberFormatException.
	 */
	public MenuOption getMenuType() {
		for (MenuOption men : MenuOption.values()) {
			if (Integer.valueOf(id) == men.getValue()) {
				return men;
			}
		}
		return null;
	}

	public int getOpenOrders() {
		return openOrders;
	}

	public void setOpenOrders(int openOrders) {
		this.openOrders = openOrders;
	}

	@Override
	public String toString() {
		return "MenuItem{" + "id='" + id + '\'' + ", text='" + text + '\'' + ", url='" + url + '\'' + ", registrationNeeded=" + registrationNeeded + ", openORders=" + openOrders + ", menuType=" + menuType + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.text);
		dest.writeString(this.url);
		dest.writeByte(this.registrationNeeded ? (byte) 1 : (byte) 0);
		dest.writeInt(this.openOrders);
		// -1 marks a missing menu type
		dest.writeInt(this.menuType == null ? -1 : this.menuType.ordinal());
	}

	protected MenuItem2(Parcel in) {
		this.id = in.readString();
		this.text = in.readString();
		this.url = in.readString();
		this.registrationNeeded = in.readByte() != 0;
		this.openOrders = in.readInt();
		int tmpMenuType = in.readInt();
		// The stored int is an enum ordinal, so reordering the MenuOption constants changes what
		// an earlier parcel decodes to.
		this.menuType = tmpMenuType == -1 ? null : MenuOption.values()[tmpMenuType];
	}

	public static final Creator<MenuItem2> CREATOR = new Creator<MenuItem2>() {
		@Override
		public MenuItem2 createFromParcel(Parcel source) {
			return new MenuItem2(source);
		}

		@Override
		public MenuItem2[] newArray(int size) {
			return new MenuItem2[size];
		}
	};
}
