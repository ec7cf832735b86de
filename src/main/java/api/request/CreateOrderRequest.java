package api.request;

import app.model.OptionalMeetingTime;

/**
 * Only optionalMeetingTime has a getter. Primitive fields left unset go out as false or 0, which
 * cannot be told apart from a chosen 0.
 */
public class CreateOrderRequest {

    /**
     * The field is urgent, but the annotation string and the toString label are both "isUrgent".
     */
    @g3.c_2("isUrgent")
    private boolean urgent;

    @g3.c_2("comments")
    private String comments;

    @g3.c_2("city")
    private String city;

    @g3.c_2("houseNumber")
    private String houseNumber;

    /**
     * The annotation string is "token", while toString labels this value cardToken.
     */
    @g3.c_2("token")
    private String cardToken;

    /**
     * This is a long, while dateWhen and hourWhen are plain strings. Nothing here checks that they
     * agree.
     */
    @g3.c_2("scheduledMeetingTime")
    private long scheduledMeetingTime;

    @g3.c_2("problem")
    private int problem;

    @g3.c_2("payType")
    private int payType;

    @g3.c_2("dateWhen")
    private String dateWhen;

    @g3.c_2("street")
    private String street;

    @g3.c_2("hourWhen")
    private String hourWhen;

    @g3.c_2("latlng")
    private String latlng;

    @g3.c_2("categoryId")
    private int categoryId;

    @g3.c_2("optionalMeetingTime")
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

    /**
     * optionalMeetingTime is not included in this text.
     */
    @Override
    public String toString() {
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
