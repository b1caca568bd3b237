package com.valrilor.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getVehicleAfterCal: the vehicles of a main type with their fare for the trip.
 */
public class DriverVehicle {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<AllDriverList> data;

    /**
     * The text "true" or "false", not a boolean.
     */
    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no data key, so check before iterating.
     */
    public List<AllDriverList> getData() {
        return data;
    }
}
