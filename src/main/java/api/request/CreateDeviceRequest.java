/*
 * Describes the device being registered: its identifier, push token, OS version, app version and
 * model, each filled through a setter and written by Gson. Several JSON keys differ from the field
 * names: deviceId goes out as "id", deviceToken as "pushToken", and osVersion as "OSVersion".
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class CreateDeviceRequest {

    @SerializedName("id")
    private String deviceId;

    @SerializedName("pushToken")
    private String deviceToken;

    /**
     * deviceType starts at 1 and has no setter here, so instances built through this class send
     * type 1.
     */
    @SerializedName("type")
    private int deviceType = 1;

    @SerializedName("OSVersion")
    private String osVersion;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("model")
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
        // The output includes the push token and device id alongside the version fields.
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
