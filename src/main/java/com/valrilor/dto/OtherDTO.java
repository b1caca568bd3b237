/*
 * Gson holder for a reply with only a status string and a message. Both are read as raw Strings,
 * with no parsing or default values.
 */
package com.valrilor.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain reply: response ("true"/"false") and message.
 */
public class OtherDTO {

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
