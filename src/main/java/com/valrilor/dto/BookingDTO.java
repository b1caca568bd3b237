/*
 * Holds one decoded booking reply: a response string and message, a list of Data entries, and
 * statement-level totals. Each value is kept as the String that Gson reads from the JSON key named
 * in @SerializedName. Callers read everything through getters and parse numbers themselves, and
 * any key absent from the reply leaves its field null. Data is also Parcelable, so a single entry
 * can be put into a Parcel: writeToParcel writes each field as a string, the Parcel constructor
 * reads them back, and CREATOR is the entry point the platform calls.
 */
package com.valrilor.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the booking list replies (current, history, quotes, driver bookings, account
 * statement). The statement reply also carries the totals and the driver's rating and picture.
 */
public class BookingDTO {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Data> data;
    /**
     * The statement totals are Strings, not numbers, so a value such as "12.50" must be parsed by
     * the caller, and each one stays null when the reply does not include it.
     */
    @SerializedName("totaldriverfees")
    @Expose
    private String totaldriverfees;
    @SerializedName("totaltrips")
    @Expose
    private String totaltrips;
    @SerializedName("totalappfees")
    @Expose
    private String totalappfees;
    @SerializedName("totaltripcost")
    @Expose
    private String totaltripcost;
    @SerializedName("finalrating")
    @Expose
    private String finalrating;
    /**
     * Uses the same JSON key as Data.driverProfilePic, but is read from the top level of the reply
     * rather than from an entry.
     */
    @SerializedName("driver_profile_pic")
    @Expose
    private String driverProfilePic;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the list Gson built, not a copy; it is null when the reply has no data key and empty
     * when the key holds [].
     */
    public List<Data> getData() {
        return data;
    }

    public String getTotaldriverfees() {
        return totaldriverfees;
    }

    public String getTotaltrips() {
        return totaltrips;
    }

    public String getTotalappfees() {
        return totalappfees;
    }

    public String getTotaltripcost() {
        return totaltripcost;
    }

    public String getFinalrating() {
        return finalrating;
    }

    public String getDriverProfilePic() {
        return driverProfilePic;
    }

    /**
     * One booking (or one quote, or one statement entry). Non-static like DetailsDTO.Data, so it
     * is built as new BookingDTO().new Data(); the Parcel constructor and writeToParcel must keep
     * the same order.
     */
    public class Data implements Parcelable {
        /**
         * Identifiers are kept as strings exactly as received, so comparing two of them needs
         * equals, not ==.
         */
        @SerializedName("booking_id")
        @Expose
        private String bookingId;
        @SerializedName("userid")
        @Expose
        private String userid;
        @SerializedName("driver_id")
        @Expose
        private String driverId;
        @SerializedName("vehicletype")
        @Expose
        private String vehicletype;
        @SerializedName("sub_vehicle")
        @Expose
        private String sub_vehicle;
        @SerializedName("pickuplocation")
        @Expose
        private String pickuplocation;
        @SerializedName("dropofflocation")
        @Expose
        private String dropofflocation;
        /**
         * Coordinates arrive as strings and the caller must parse them: Double.parseDouble("12.5")
         * gives 12.5, while a null or malformed value throws.
         */
        @SerializedName("pickuplat")
        @Expose
        private String pickuplat;
        @SerializedName("pickuplong")
        @Expose
        private String pickuplong;
        @SerializedName("droplat")
        @Expose
        private String droplat;
        @SerializedName("droplong")
        @Expose
        private String droplong;
        /**
         * Date and time arrive as two separate strings in whatever format the reply uses; no
         * parsing happens here.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * Status is a raw string, and nothing in this class checks or limits its values.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("img")
        @Expose
        private String img;
        @SerializedName("quoteoffer")
        @Expose
        private String quoteoffer;
        @SerializedName("completeddelvery")
        @Expose
        private String completeddelvery;
        @SerializedName("drivername")
        @Expose
        private String drivername;
        @SerializedName("rating")
        @Expose
        private String rating;
        @SerializedName("driverrating")
        @Expose
        private String driverrating;
        /**
         * A per-entry picture value, separate from the reply-level getDriverProfilePic of the
         * outer class.
         */
        @SerializedName("driver_profile_pic")
        @Expose
        private String driverProfilePic;
        @SerializedName("km")
        @Expose
        private String km;
        @SerializedName("fare")
        @Expose
        private String fare;
        @SerializedName("assistance_person")
        @Expose
        private String assistancePerson;
        @SerializedName("assembly_cargo")
        @Expose
        private String assemblyCargo;
        @SerializedName("fragile")
        @Expose
        private String fragile;
        /**
         * Three separate image strings per entry, each null when its key is missing.
         */
        @SerializedName("consignment_image1")
        @Expose
        private String consignmentImage1;
        @SerializedName("consignment_image2")
        @Expose
        private String consignmentImage2;
        @SerializedName("consignment_image3")
        @Expose
        private String consignmentImage3;
        @SerializedName("message_delivery_boy")
        @Expose
        private String messageDeliveryBoy;
        @SerializedName("reviewdelivery")
        @Expose
        private String reviewdelivery;

        public Data() {
        }

        /**
         * Reads 31 strings, one per field, and readString returns null wherever writeToParcel
         * wrote null, so absent values survive the round trip. If one read were dropped, status
         * would receive the string written for img, and every later field would shift by one.
         */
        protected Data(Parcel in) {
            bookingId = in.readString();
            userid = in.readString();
            driverId = in.readString();
            vehicletype = in.readString();
            sub_vehicle = in.readString();
            pickuplocation = in.readString();
            dropofflocation = in.readString();
            pickuplat = in.readString();
            pickuplong = in.readString();
            droplat = in.readString();
            droplong = in.readString();
            date = in.readString();
            time = in.readString();
            status = in.readString();
            img = in.readString();
            quoteoffer = in.readString();
            completeddelvery = in.readString();
            drivername = in.readString();
            rating = in.readString();
            driverrating = in.readString();
            driverProfilePic = in.readString();
            km = in.readString();
            fare = in.readString();
            assistancePerson = in.readString();
            assemblyCargo = in.readString();
            fragile = in.readString();
            consignmentImage1 = in.readString();
            consignmentImage2 = in.readString();
            consignmentImage3 = in.readString();
            messageDeliveryBoy = in.readString();
            reviewdelivery = in.readString();
        }

        public String getBookingId() {
            return bookingId;
        }

        public String getUserid() {
            return userid;
        }

        /**
         * This is the only setter, so userid is the one field a caller can change after decoding
         * or unparceling; the new value is what writeToParcel sends next.
         */
        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getVehicletype() {
            return vehicletype;
        }

        public String getSub_vehicle() {
            return sub_vehicle;
        }

        public String getPickuplocation() {
            return pickuplocation;
        }

        public String getDropofflocation() {
            return dropofflocation;
        }

        public String getPickuplat() {
            return pickuplat;
        }

        public String getPickuplong() {
            return pickuplong;
        }

        public String getDroplat() {
            return droplat;
        }

        public String getDroplong() {
            return droplong;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }

        public String getImg() {
            return img;
        }

        public String getQuoteoffer() {
            return quoteoffer;
        }

        public String getCompleteddelvery() {
            return completeddelvery;
        }

        public String getDrivername() {
            return drivername;
        }

        public String getRating() {
            return rating;
        }

        public String getDriverrating() {
            return driverrating;
        }

        public String getDriverProfilePic() {
            return driverProfilePic;
        }

        public String getKm() {
            return km;
        }

        public String getFare() {
            return fare;
        }

        public String getAssistancePerson() {
            return assistancePerson;
        }

        public String getAssemblyCargo() {
            return assemblyCargo;
        }

        public String getFragile() {
            return fragile;
        }

        public String getConsignmentImage1() {
            return consignmentImage1;
        }

        public String getConsignmentImage2() {
            return consignmentImage2;
        }

        public String getConsignmentImage3() {
            return consignmentImage3;
        }

        public String getMessageDeliveryBoy() {
            return messageDeliveryBoy;
        }

        public String getReviewdelivery() {
            return reviewdelivery;
        }

        /**
         * The platform calls createFromParcel to rebuild an entry. A fresh BookingDTO is made each
         * time only to enclose the new Data, and that outer object's own fields stay null.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new BookingDTO().new Data(in);
            }

            // Returns an array of nulls of the requested size for the platform to fill.
            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        /**
         * 0 declares that the parcel holds no file descriptors; every field here is a plain
         * string.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 31 fields with writeString, which also accepts null, so an entry decoded from
         * a reply with missing keys can still be parceled.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bookingId);
            dest.writeString(userid);
            dest.writeString(driverId);
            dest.writeString(vehicletype);
            dest.writeString(sub_vehicle);
            dest.writeString(pickuplocation);
            dest.writeString(dropofflocation);
            dest.writeString(pickuplat);
            dest.writeString(pickuplong);
            dest.writeString(droplat);
            dest.writeString(droplong);
            dest.writeString(date);
            dest.writeString(time);
            dest.writeString(status);
            dest.writeString(img);
            dest.writeString(quoteoffer);
            dest.writeString(completeddelvery);
            dest.writeString(drivername);
            dest.writeString(rating);
            dest.writeString(driverrating);
            dest.writeString(driverProfilePic);
            dest.writeString(km);
            dest.writeString(fare);
            dest.writeString(assistancePerson);
            dest.writeString(assemblyCargo);
            dest.writeString(fragile);
            dest.writeString(consignmentImage1);
            dest.writeString(consignmentImage2);
            dest.writeString(consignmentImage3);
            dest.writeString(messageDeliveryBoy);
            dest.writeString(reviewdelivery);
        }
    }
}
