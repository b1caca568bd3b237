package com.valrilor.utils;

/**
 * VehicleAdapter reports the tapped main vehicle type through this.
 */
public interface VehicleClick {

    /**
     * Every argument is a String, the id and both weights included.
     */
    void vehicleClick(String mainVehicleTypeId, String weight, String weight2, String name);
}
