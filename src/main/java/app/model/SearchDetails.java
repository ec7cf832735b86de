/*
 * The constructor starts each order with an empty start and end Problem, an empty Category
 * address, an empty extras map, and the LocationStore instance as paymentState. Several getters
 * delegate to these objects. The address text and number come from the Category, and the payment
 * label, card holder and description come from the LocationStore's city, house number and street.
 * Card and time fields have setters that derive related values.
 */
package app.model;

import domain.pro.DateRangeType;

import analytics.LocationStore;

import app.util.DateUtils;

import model.Business;
import model.Category;
import model.PaymentMethod;
import model.Problem;

import java.util.HashMap;

/**
 * Holds the details collected for an order: address, location, payment card, date and time.
 */

public class SearchDetails {

    private Problem start;
    private Problem end;
    private Category address;
    private long timestamp;
    private long createdAt;
    private LocationStore paymentState;
    private DateRangeType type;
    private Problem location;
    private Business tariff;
    private String comment;
    private String phone;
    private String cardNumber;
    private String cardType;
    private String cardValue;
    private String remark;
    private String dateLabel;
    private String timeLabel;
    private int count;
    private String name;
    private PaymentMethod rangeInfo;
    private HashMap extras;
    private OptionalMeetingTime optionalMeetingTime;
    private String subtitle;
    private boolean flag;

    public SearchDetails() {
        this.start = new Problem();
        this.end = new Problem();
        this.address = new Category();
        // Keeps whatever LocationStore.getInstance returns, so the payment getters read that
        // store's values at the moment they are called.
        this.paymentState = LocationStore.getInstance();
        this.extras = new HashMap();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionalMeetingTime(OptionalMeetingTime optionalMeetingTime) {
        this.optionalMeetingTime = optionalMeetingTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * A null argument leaves every card field unchanged. Otherwise cardNumber becomes the user id
     * as text (42 becomes "42") and cardType becomes the subtitle, overwriting any earlier
     * setCardNumber or setCardType.
     */
    public void setRangeInfo(PaymentMethod rangeInfo) {
        if(rangeInfo == null){
            return;
        }
        this.rangeInfo = rangeInfo;
        this.cardNumber = String.valueOf(this.rangeInfo.getUserId());
        this.cardType = this.rangeInfo.getSubtitle();
    }

    /**
     * Recomputes dateLabel and timeLabel from the timestamp through DateUtils, so the labels
     * always match the new time.
     */
    public void setTimestamp(long timestamp) {
        this.dateLabel = DateUtils.formatDate(timestamp, true);
        this.timeLabel = DateUtils.formatTime(timestamp);
        this.timestamp = timestamp;
    }

    /**
     * Changes only the timestamp; dateLabel and timeLabel keep their earlier values.
     */
    public void setTimestampSilently(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setLocation(Problem location) {
        this.location = location;
    }

    public void setTariff(Business tariff) {
        this.tariff = tariff;
    }

    public void setType(DateRangeType type) {
        this.type = type;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCardValue(String cardValue) {
        this.cardValue = cardValue;
    }


    public String getAddressText() {
        return this.address.getAppName();
    }

    public Category getAddress() {
        return this.address;
    }

    public int getAddressNumber() {
        return this.address.getCategoryId();
    }

    public String getPaymentLabel() {
        return this.paymentState.getCity();
    }

    public String getDateLabel() {
        return dateLabel;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public OptionalMeetingTime getOptionalMeetingTime() {
        return optionalMeetingTime;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Problem getLocation() {
        return this.location;
    }

    /**
     * Reads LocationStore.getInstance directly rather than paymentState, and returns
     * "latitude,longitude" joined by a comma.
     */
    public String getDefaultLocationText() {
        return LocationStore.getInstance().getLatitude() + "," + LocationStore.getInstance().getLongitude();
    }

    public LocationStore getPaymentState() {
        return this.paymentState;
    }

    public String getCardHolder() {
        return this.paymentState.getHouseNumber();
    }

    public String getPaymentDescription() {
        return this.paymentState.getStreet();
    }

    public DateRangeType getType() {
        return this.type;
    }

    /**
     * Replaces a null value with an empty string and keeps it, so this getter never returns null.
     */
    public String getCardNumber() {
        if (this.cardNumber == null) {
            this.cardNumber = "";
        }
        return this.cardNumber;
    }

    /**
     * A value longer than one character is stored as it is. A shorter value must parse as an int:
     * an empty string, or a single non-digit such as "-", throws NumberFormatException, and null
     * throws before that.
     */
    public void setCardType(String cardType) {
        if (cardType.length() > 1) {
            this.cardType = cardType;
            return;
        }
        // a single character is an index into the known card types
        String[] array = new String[]{"PL", "MASTERCARD", "VISA", "MAESTRO", "unknown", "IsraCard", "unknown"};
        int index = Integer.parseInt(cardType);
        // "2" maps to "VISA", and "4" or "6" map to "unknown". Only the single digits 7 to 9 reach
        // the else branch.
        if(index < 7 && index >= 0){
            this.cardType = array[index];
        } else {
            this.cardType = "unknown";
        }
    }

    public void setAddress(Category address) {
        this.address = address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCardType() {
        return this.cardType;
    }

}
