/*
 * Gson holder for an account reply: a response flag and message at the top, with the account's
 * profile and vehicle fields in a nested Data object. Callers reach the account id through
 * getData().getUserId(), which needs the data object to be present. CurrentBooking sends that id
 * as user_id or driver_id.
 */
package com.valrilor.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of sign-in, sign-up and profile updates; AppSession keeps it as JSON for the signed-in
 * account.
 */
public class LoginDTO {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Maps the JSON data object. Gson leaves it null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static nested, so Gson can build it without an enclosing LoginDTO. Every field is a String,
     * the id included.
     */
    public static class Data {
        /**
         * Read by CurrentBooking for the user_id and driver_id parameters of its booking and
         * cancel calls.
         */
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("contact")
        @Expose
        private String contact;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Stored as the server sends it; the class does not check or change the value.
         */
        @SerializedName("user_profile_pic")
        @Expose
        private String userProfilePic;
        @SerializedName("vehicletype")
        @Expose
        private String vehicletype;
        @SerializedName("platenumber")
        @Expose
        private String platenumber;
        /**
         * Three fixed image slots rather than a list. Each one is null when its key is missing
         * from the reply.
         */
        @SerializedName("vehicleimage1")
        @Expose
        private String vehicleimage1;
        @SerializedName("vehicleimage2")
        @Expose
        private String vehicleimage2;
        @SerializedName("vehicleimage3")
        @Expose
        private String vehicleimage3;

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getContact() {
            return contact;
        }

        public String getAddress() {
            return address;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getVehicletype() {
            return vehicletype;
        }

        public String getPlatenumber() {
            return platenumber;
        }

        public String getVehicleimage1() {
            return vehicleimage1;
        }

        public String getVehicleimage2() {
            return vehicleimage2;
        }

        public String getVehicleimage3() {
            return vehicleimage3;
        }
    }
}
