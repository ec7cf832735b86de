/*
 * Gson-mapped result of phone verification, carrying the user id and the token read from the "jwt"
 * key; the class has no setters.
 */
package com.solvilio.user.data.httpNew.responses;

import com.google.gson.annotations.SerializedName;

public class VerifyPhoneNumberResponse extends BaseResponse {

    @SerializedName("userId")
    private long userId;

    @SerializedName("jwt")
    private String jwtToken;

    public String getJwtToken() {
        return jwtToken;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "VerifyPhoneNumberResponse{" +
                "userId='" + userId + '\'' +
                ", jwtToken='" + jwtToken + '\'' +
                '}';
    }
}
