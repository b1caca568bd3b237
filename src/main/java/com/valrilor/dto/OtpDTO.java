/*
 * Gson holder for the OTP reply, with the same two String fields as OtherDTO. A getter returns
 * null when its key is missing.
 */
package com.valrilor.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the OTP call: response and message.
 */
public class OtpDTO {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("message")
    @Expose
    private String message;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
