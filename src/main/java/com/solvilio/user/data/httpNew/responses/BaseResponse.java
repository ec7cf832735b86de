package com.solvilio.user.data.httpNew.responses;

import model.ErrorData;

import com.google.gson.i_2;

import g3.c_2;

/**
 * Base for the response types in this package. None of the Parcelable subclasses writes data or
 * errorData, so both are lost whenever a subclass is parcelled.
 */
public class BaseResponse {

    public i_2 getData() {
        return data;
    }
    public void setData(i_2 data) {
        this.data = data;
    }
    @c_2(value = "data") private i_2 data;
    public ErrorData getErrorData() {
        return null;
    }
    public void setErrorData(ErrorData errorData) {
    }
    @c_2(value = "errorData") private ErrorData errorData;
    @Override
    public String toString() {
        return "BaseResponse{" +
                "data=" + data +
                ", errorData=" + null +
                '}';
    }
}
