/*
 * Gson fills the six serialized fields, including a nested list of the same type, so work types
 * form a tree through getChildren. The view type and the expanded, was-expanded and highlighted
 * flags are list state only. Neither the copy constructor nor the Parcel carries them, so a copy
 * or unparcelled instance is back at type 22, collapsed and not highlighted. The Session getters
 * read the same fields as the display getters.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.DisplayItem;
import app.models.Session;

/**
 * One priced work type with its sub work types. The price list shows it as a row (type 22); the
 * price quote reads it through Session: id = text, token = title, refresh token = footer,
 * retries = the price range, active = has a footer, expired = expanded.
 */
public class WorkType implements Parcelable, DisplayItem, Session {
	@SerializedName("titleText")
	private String titleText;
	@SerializedName("text")
	private String text;
	@SerializedName("footerText")
	private String footerText;
	@SerializedName("minRange")
	private int minRange;
	@SerializedName("maxRange")
	private int maxRange;
	@SerializedName("subWorkTypes")
	private List<WorkType> subWorkTypes;
	/**
	 * Starts at 22; setVersionCode and setPriority both overwrite it, and getType returns it.
	 */
	private int viewType = 22;
	private boolean expanded;
	private boolean wasExpanded;
	private boolean highlighted;

	public WorkType() {
	}

	/**
	 * The sub list is the same List object in both instances, so changes to it show in both;
	 * viewType and the flags keep their defaults.
	 */
	public WorkType(WorkType other) {
		this.titleText = other.titleText;
		this.text = other.text;
		this.footerText = other.footerText;
		this.minRange = other.minRange;
		this.maxRange = other.maxRange;
		this.subWorkTypes = other.subWorkTypes;
	}

	public String getTitleText() {
		return titleText;
	}

	public String getFooterText() {
		return footerText;
	}

	public int getMinRange() {
		return minRange;
	}

	public int getMaxRange() {
		return maxRange;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public int getIcon() {
		return 0;
	}

	@Override
	public int getType() {
		return viewType;
	}

	/**
	 * Same effect as setPriority: both set the row view type.
	 */
	@Override
	public void setVersionCode(int versionCode) {
		this.viewType = versionCode;
	}

	@Override
	public void setPriority(int priority) {
		this.viewType = priority;
	}

	@Override
	public List<WorkType> getChildren() {
		return subWorkTypes;
	}

	@Override
	public boolean hasSubItems() {
		// Null and empty lists both count as no sub items.
		return subWorkTypes != null && subWorkTypes.size() > 0;
	}

	@Override
	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	@Override
	public boolean isWasExpanded() {
		return wasExpanded;
	}

	@Override
	public void setWasExpanded(boolean wasExpanded) {
		this.wasExpanded = wasExpanded;
	}

	@Override
	public boolean isAnimated() {
		return highlighted;
	}

	@Override
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	@Override
	public String getSessionId() {
		return text;
	}

	@Override
	public String getSessionToken() {
		return titleText;
	}

	@Override
	public String getRefreshToken() {
		return footerText;
	}

	@Override
	public boolean isActive() {
		// An empty footer string counts the same as null.
		return footerText != null && !footerText.isEmpty();
	}

	@Override
	public boolean isExpired() {
		return expanded;
	}

	@Override
	public void setAutoRenew(boolean autoRenew) {
		// Writes the expanded flag, so isExpired, isExpanded and setExpanded all share one value.
		this.expanded = autoRenew;
	}

	@Override
	public int getMaxRetries() {
		// Example: minRange 100 and maxRange 300 give getMaxRetries 100 and getRetryCount 300.
		return minRange;
	}

	@Override
	public int getRetryCount() {
		return maxRange;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in the exact order the Parcel constructor reads them; changing one side
	 * alone shifts every later read.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.titleText);
		dest.writeString(this.text);
		dest.writeString(this.footerText);
		dest.writeInt(this.minRange);
		dest.writeInt(this.maxRange);
		dest.writeTypedList(this.subWorkTypes);
	}

	protected WorkType(Parcel in) {
		this.titleText = in.readString();
		this.text = in.readString();
		this.footerText = in.readString();
		this.minRange = in.readInt();
		this.maxRange = in.readInt();
		// Sub work types are rebuilt recursively through CREATOR, and a list written as null by
		// writeTypedList comes back null.
		this.subWorkTypes = in.createTypedArrayList(WorkType.CREATOR);
	}

	public static final Creator<WorkType> CREATOR = new Creator<WorkType>() {
		@Override
		public WorkType createFromParcel(Parcel source) {
			return new WorkType(source);
		}

		@Override
		public WorkType[] newArray(int size) {
			return new WorkType[size];
		}
	};
}
