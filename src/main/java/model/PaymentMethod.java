/*
 * A saved card or a special payment choice (cash, future credit, add-credit entries), read by
 * several display and user interfaces through their own getters. Card data comes from JSON, while
 * the flags and viewType are set locally and survive a Parcel round trip. The interface getters
 * reuse card fields: the expiry becomes the first name, the masked digits the phone, the brand the
 * email and subtitle, the holder name the last name, and the payment method id the user id.
 * getText picks a label from the flags in a fixed priority order.
 */
package model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solvilio.user.utils.ProApp;

import java.util.List;
import java.util.Locale;

import app.model.DisplayItem;
import app.models.CardToken;
import app.models.PaymentInfo;
import app.models.Option;
import app.models.UserInfo;
import resources.DrawableRes;
import resources.ResourceIdsSecondary;

public class PaymentMethod implements Parcelable, DisplayItem, UserInfo, PaymentInfo, Option, CardToken {
	@SerializedName("expMonth")
	private String expMonth;
	@SerializedName("expYear")
	private String expYear;
	@SerializedName("lastDigits")
	private String lastDigits;
	@SerializedName("cardBrand")
	private String cardBrand;
	@SerializedName("payMeBuyerKey")
	private String token;
	@SerializedName("holderName")
	private String holderName;
	@SerializedName("paymentMethodId")
	private long paymentMethodId;
	/**
	 * These fields have no JSON key, so they start false or 0 unless set locally or restored from
	 * a parcel.
	 */
	private boolean futureCredit;
	private boolean isAddCredit;
	private boolean isCash;
	private boolean addNewCredit;
	private boolean isUsed;
	private int viewType;

	/**
	 * A viewType of 0 or below, the default, yields the fixed code 21; any positive value stored
	 * through setVersionCode is returned instead.
	 */
	@Override
	public int getType() {
		return viewType > 0 ? viewType : 21;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setCardBrand(String cardBrand) {
		this.cardBrand = cardBrand;
	}

	@Override
	public long getUserId() {
		return paymentMethodId;
	}

	/**
	 * Builds "month/year" from the two expiry strings, so "04" and "27" give "04/27"; a null part
	 * prints as "null".
	 */
	@Override
	public String getFirstName() {
		return String.format(Locale.ENGLISH, "%s/%s", expMonth, expYear);
	}

	/**
	 * Prefixes the last digits with two asterisks, so "1234" gives "**1234".
	 */
	@Override
	public String getPhone() {
		return String.format(Locale.ENGLISH, "**%s", lastDigits);
	}

	@Override
	public String getEmail() {
		return cardBrand;
	}

	@Override
	public String getToken() {
		return token;
	}

	@Override
	public String getLastDigits() {
		return lastDigits;
	}

	@Override
	public boolean isEnabled() {
		return isCash;
	}

	@Override
	public String getSubtitle() {
		return cardBrand;
	}

	@Override
	public int getIcon() {
		if (isCash) {
			return DrawableRes.cashIcon;
		}
		return DrawableRes.cardIcon;
	}

	/**
	 * Checks cash, addNewCredit, futureCredit, then a card with digits, then isAddCredit, and the
	 * first true case wins. A card with brand "Visa" and digits "1234" yields "Visa  ****1234",
	 * with two spaces. When nothing matches it returns null. Localized labels come from the
	 * context returned by ProApp.getAppContext().
	 */
	@Override
	public String getText() {
		Context appContext = ProApp.getAppContext();
		if (isCash) {
			return appContext.getString(ResourceIdsSecondary.cashText);
		} else if (addNewCredit) {
			return appContext.getString(ResourceIdsSecondary.addNewCreditText);
		} else if (futureCredit) {
			return appContext.getString(ResourceIdsSecondary.futureCreditText);
		} else if (isDefault()) {
			return String.format(Locale.ENGLISH, "%s  ****%s", cardBrand, lastDigits);
		} else if (isAddCredit) {
			return appContext.getString(ResourceIdsSecondary.addCreditText);
		}
		return null;
	}

	@Override
	public List getChildren() {
		return null;
	}

	@Override
	public void setExpanded(boolean expanded) {

	}

	@Override
	public boolean isExpanded() {
		return false;
	}

	/**
	 * A non-empty lastDigits is what marks this as a card; null or "" gives false, and getText
	 * then goes on to the isAddCredit check.
	 */
	@Override
	public boolean isDefault() {
		return lastDigits != null && !lastDigits.isEmpty();
	}

	public void setFutureCredit(boolean futureCredit) {
		this.futureCredit = futureCredit;
	}

	public void setAddCredit(boolean addCredit) {
		this.isAddCredit = addCredit;
	}

	public void setCash(boolean cash) {
		isCash = cash;
	}

	@Override
	public boolean isSelected() {
		return futureCredit;
	}

	@Override
	public String getValue() {
		return lastDigits;
	}

	@Override
	public boolean isVisible() {
		return isAddCredit;
	}

	@Override
	public String getLastName() {
		return holderName;
	}

	@Override
	public String toString() {
		return "PaymentMethod{" + "expMonth='" + expMonth + '\'' + ", expYear='" + expYear + '\'' + ", lastDigits='" + lastDigits + '\'' + ", cardBrand='" + cardBrand + '\'' + ", token='" + token + '\'' + ", holderName='" + holderName + '\'' + ", paymentMethodId=" + paymentMethodId + ", futureCredit=" + futureCredit + ", isAddCredit=" + isAddCredit + ", isCash=" + isCash + ", addNewCredit=" + addNewCredit + ", isUsed=" + isUsed + ", viewType=" + viewType + '}';
	}

	@Override
	public boolean hasSubItems() {
		return false;
	}

	@Override
	public void setWasExpanded(boolean wasExpanded) {

	}

	@Override
	public boolean isWasExpanded() {
		return false;
	}

	@Override
	public boolean isAnimated() {
		return true;
	}

	@Override
	public void setHighlighted(boolean highlighted) {

	}

	/**
	 * The interface's version code is reused as the view type that getType returns.
	 */
	@Override
	public void setVersionCode(int versionCode) {
		this.viewType = versionCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field order here must match the parcel constructor exactly; each boolean is written as
	 * one byte.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.expMonth);
		dest.writeString(this.expYear);
		dest.writeString(this.lastDigits);
		dest.writeString(this.cardBrand);
		dest.writeString(this.token);
		dest.writeString(this.holderName);
		dest.writeLong(this.paymentMethodId);
		dest.writeByte(this.futureCredit ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isAddCredit ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isCash ? (byte) 1 : (byte) 0);
		dest.writeByte(this.addNewCredit ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isUsed ? (byte) 1 : (byte) 0);
		dest.writeInt(this.viewType);
	}

	public PaymentMethod() {
	}

	protected PaymentMethod(Parcel in) {
		this.expMonth = in.readString();
		this.expYear = in.readString();
		this.lastDigits = in.readString();
		this.cardBrand = in.readString();
		this.token = in.readString();
		this.holderName = in.readString();
		this.paymentMethodId = in.readLong();
		this.futureCredit = in.readByte() != 0;
		this.isAddCredit = in.readByte() != 0;
		this.isCash = in.readByte() != 0;
		this.addNewCredit = in.readByte() != 0;
		this.isUsed = in.readByte() != 0;
		this.viewType = in.readInt();
	}

	public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
		@Override
		public PaymentMethod createFromParcel(Parcel source) {
			return new PaymentMethod(source);
		}

		@Override
		public PaymentMethod[] newArray(int size) {
			return new PaymentMethod[size];
		}
	};
}
