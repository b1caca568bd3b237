package com.valrilor.utils;

/**
 * DriverVehicleAdapter reports the vehicle chosen with "book now" through this.
 */
public interface CallDriver {

    /**
     * All eight values are passed as strings, in exactly this order.
     */
    void callDriver(String vehicleTypeId, String vName, String distance, String totalFair,
                    String subVehicleName, String vehicleTypeName, String subVehicleId, String mainVehicleTypeId);
}
