/*
 * Base for the response types. Gson maps the "data" key to a raw JsonObject and the "errorData"
 * key to an ErrorData field, and subclasses add their own keys beside these.
 */
package com.solvilio.user.data.httpNew.responses;

import model.ErrorData;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    public JsonObject getData() {
        return data;
    }
    public void setData(JsonObject data) {
        this.data = data;
    }
    /**
     * As a JsonObject, any JSON object under "data" deserializes without a matching class.
     */
    @SerializedName(value = "data") private JsonObject data;
    public ErrorData getErrorData() {
        return null;
    }
    public void setErrorData(ErrorData errorData) {
    }
    @SerializedName(value = "errorData") private ErrorData errorData;
    @Override
    public String toString() {
        return "BaseResponse{" +
                "data=" + data +
                ", errorData=" + null +
                '}';
    }
}
