/*
 * Maps one entry of a Gson-parsed list: the v_name and v_image values, first-range and
 * later-distance price fields, v_limit and v_cc, a total, a distance, vehicle size and two vehicle
 * type identifiers, each bound to a snake_case JSON key by @SerializedName. Every value except
 * totalFair is kept as the raw JSON text, so callers parse prices and distances themselves before
 * any arithmetic.
 */
package com.valrilor.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllDriverList {
    @SerializedName("v_name")
    @Expose
    private String vName;
    @SerializedName("v_image")
    @Expose
    private String vImage;
    @SerializedName("first_km_range")
    @Expose
    private String firstKmRange;
    @SerializedName("first_km_price")
    @Expose
    private String firstKmPrice;
    @SerializedName("other_km_price")
    @Expose
    private String otherKmPrice;
    @SerializedName("ex_price")
    @Expose
    private String exPrice;
    @SerializedName("v_limit")
    @Expose
    private String vLimit;
    @SerializedName("v_cc")
    @Expose
    private String vCc;
    /**
     * The only non-String field: Gson reads it as an int, so a value such as 12.5 fails parsing,
     * and an absent key leaves it null, which throws if unboxed to int.
     */
    @SerializedName("total_fair")
    @Expose
    private Integer totalFair;
    @SerializedName("distance")
    @Expose
    private String distance;

    /**
     * Stored next to mainVehicleTypeId as a separate string; nothing in this class links the two
     * values.
     */
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;


    @SerializedName("main_vehicle_type_id")
    @Expose
    private String mainVehicleTypeId;



    public String getVehicle_size() {
        return vehicle_size;
    }

    public void setVehicle_size(String vehicle_size) {
        this.vehicle_size = vehicle_size;
    }

    /**
     * Declared after its accessors, which Java allows; the key vehicle_size maps here like every
     * other annotated field.
     */
    @SerializedName("vehicle_size")
    @Expose
    private String vehicle_size;

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getMainVehicleTypeId() {
        return mainVehicleTypeId;
    }

    public void setMainVehicleTypeId(String mainVehicleTypeId) {
        this.mainVehicleTypeId = mainVehicleTypeId;
    }

    public String getVName() {
        return vName;
    }

    public void setVName(String vName) {
        this.vName = vName;
    }

    public String getVImage() {
        return vImage;
    }

    public void setVImage(String vImage) {
        this.vImage = vImage;
    }

    public String getFirstKmRange() {
        return firstKmRange;
    }

    public void setFirstKmRange(String firstKmRange) {
        this.firstKmRange = firstKmRange;
    }

    public String getFirstKmPrice() {
        return firstKmPrice;
    }

    public void setFirstKmPrice(String firstKmPrice) {
        this.firstKmPrice = firstKmPrice;
    }

    public String getOtherKmPrice() {
        return otherKmPrice;
    }

    public void setOtherKmPrice(String otherKmPrice) {
        this.otherKmPrice = otherKmPrice;
    }

    public String getExPrice() {
        return exPrice;
    }

    public void setExPrice(String exPrice) {
        this.exPrice = exPrice;
    }

    public String getVLimit() {
        return vLimit;
    }

    public void setVLimit(String vLimit) {
        this.vLimit = vLimit;
    }

    public String getVCc() {
        return vCc;
    }

    public void setVCc(String vCc) {
        this.vCc = vCc;
    }

    public Integer getTotalFair() {
        return totalFair;
    }

    public void setTotalFair(Integer totalFair) {
        this.totalFair = totalFair;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

}
