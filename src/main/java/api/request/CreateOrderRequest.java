/*
 * Collects the fields of a new order, including category, problem, address parts, a single latlng
 * string, scheduling, pay type, card token, comments and urgency. Each field is set separately and
 * then serialized by Gson. Scheduling can be expressed three ways: the dateWhen and hourWhen
 * strings, the numeric scheduledMeetingTime, and an OptionalMeetingTime object. The class does not
 * check that these agree or that required fields are set.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import app.model.OptionalMeetingTime;

public class CreateOrderRequest {

    /**
     * The field is named urgent, but the JSON key is "isUrgent".
     */
    @SerializedName("isUrgent")
    private boolean urgent;

    @SerializedName("comments")
    private String comments;

    @SerializedName("city")
    private String city;

    @SerializedName("houseNumber")
    private String houseNumber;

    /**
     * cardToken is sent under the JSON key "token".
     */
    @SerializedName("token")
    private String cardToken;

    /**
     * scheduledMeetingTime is a primitive long, so Gson still sends 0 when it was never set; its
     * unit is not fixed by this class.
     */
    @SerializedName("scheduledMeetingTime")
    private long scheduledMeetingTime;

    @SerializedName("problem")
    private int problem;

    @SerializedName("payType")
    private int payType;

    @SerializedName("dateWhen")
    private String dateWhen;

    @SerializedName("street")
    private String street;

    @SerializedName("hourWhen")
    private String hourWhen;

    /**
     * Both coordinates travel in one string, whose format is left to the caller.
     */
    @SerializedName("latlng")
    private String latlng;

    @SerializedName("categoryId")
    private int categoryId;

    /**
     * optionalMeetingTime stays null unless set, in which case Gson leaves the key out of the JSON
     * by default.
     */
    @SerializedName("optionalMeetingTime")
    private OptionalMeetingTime optionalMeetingTime;

    public OptionalMeetingTime getOptionalMeetingTime() {
        return optionalMeetingTime;
    }

    public void setCardToken(String s) {
        this.cardToken = s;
    }

    public void setCategoryId(int s) {
        this.categoryId = s;
    }

    public void setCity(String s) {
        this.city = s;
    }

    public void setComments(String s) {
        this.comments = s;
    }

    public void setDateWhen(String s) {
        this.dateWhen = s;
    }

    public void setHourWhen(String s) {
        this.hourWhen = s;
    }

    public void setHouseNumber(String s) {
        this.houseNumber = s;
    }

    public void setUrgent(boolean s) {
        this.urgent = s;
    }

    public void setLatlng(String s) {
        this.latlng = s;
    }

    public void setOptionalMeetingTime(OptionalMeetingTime s) {
        this.optionalMeetingTime = s;
    }

    public void setPayType(int s) {
        this.payType = s;
    }

    public void setProblem(int s) {
        this.problem = s;
    }

    public void setScheduledMeetingTime(long s) {
        this.scheduledMeetingTime = s;
    }

    public void setStreet(String s) {
        this.street = s;
    }

    @Override
    public String toString() {
        // optionalMeetingTime is not included here, so logged output never shows it.
        return
                "CreateOrderRequest{" +
                        "isUrgent = '" + urgent + '\'' +
                        ",comments = '" + comments + '\'' +
                        ",city = '" + city + '\'' +
                        ",houseNumber = '" + houseNumber + '\'' +
                        ",cardToken = '" + cardToken + '\'' +
                        ",scheduledMeetingTime = '" + scheduledMeetingTime + '\'' +
                        ",problem = '" + problem + '\'' +
                        ",payType = '" + payType + '\'' +
                        ",dateWhen = '" + dateWhen + '\'' +
                        ",street = '" + street + '\'' +
                        ",hourWhen = '" + hourWhen + '\'' +
                        ",latlng = '" + latlng + '\'' +
                        ",categoryId = '" + categoryId + '\'' +
                        "}";
    }
}
