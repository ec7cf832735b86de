package api.request;

/**
 * Not Parcelable. The annotation strings "id" and "pushToken" differ from the field names deviceId
 * and deviceToken that toString prints.
 */
public class CreateDeviceRequest {

    @g3.c_2("id")
    private String deviceId;

    @g3.c_2("pushToken")
    private String deviceToken;

    /**
     * There is no setter, so every instance sends 1.
     */
    @g3.c_2("type")
    private int deviceType = 1;

    @g3.c_2("OSVersion")
    private String osVersion;

    @g3.c_2("appVersion")
    private String appVersion;

    @g3.c_2("model")
    private String model;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }


    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    @Override
    public String toString() {
        return "CreateDeviceRequest{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", deviceType=" + deviceType +
                ", osVersion='" + osVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", model='" + model + '\'' +
                '}';
    }
}
