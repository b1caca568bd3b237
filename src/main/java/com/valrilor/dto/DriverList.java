/*
 * Gson holder for one main vehicle type. BookingCorgo builds a list of these from the reply's data
 * array and passes the id, weight and name of the first or tapped entry to vehicleClick.
 */
package com.valrilor.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One main vehicle type of list_of_MAINvehicleType: name, icon URL, id and weight.
 */
public class DriverList {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("main_vehicle_type_id")
    @Expose
    private String mainVehicleTypeId;
    /**
     * Arrives and stays a String; BookingCorgo passes it on without parsing.
     */
    @SerializedName("weight")
    @Expose
    private String weight;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMainVehicleTypeId() {
        return mainVehicleTypeId;
    }

    public String getWeight() {
        return weight;
    }
}
