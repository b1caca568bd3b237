/*
 * Maps a Gson response envelope made of response, message, vehicle_id and a nested data object
 * whose fields include pickup and drop-off locations and coordinates, time and date, cargo
 * options, three consignment images, a quote, driver details and a rating. Only the nested Data
 * type is Parcelable, so it can be passed between Android components on its own while the envelope
 * cannot. Data writes its 30 string fields to a Parcel and reads them back in one fixed order, and
 * CREATOR builds each Data through a fresh DetailsDTO because Data is a non-static inner class.
 */
package com.valrilor.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * response and message are kept as the text sent, so any status check on them compares strings.
 */
public class DetailsDTO {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the JSON carries no data key, so check getData() before using it.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * The Java name is capitalized while the JSON key is vehicle_id; the setter assigns it without
     * this because the parameter name differs in case.
     */
    @SerializedName("vehicle_id")
    @Expose
    private String VehicleID;

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }



  /**
   * Non-static inner class: each instance holds a reference to an enclosing DetailsDTO, which is
   * why CREATOR makes one before calling new. Field declaration order here is loose; the order
   * that matters is the one shared by writeToParcel and the Parcel constructor.
   */
  public  class Data implements Parcelable {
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
       * Driver position sits beside the pickup and drop coordinates; all are text, so they must be
       * parsed before use, and Double.parseDouble throws on null or non-numeric values.
       */
      @SerializedName("driver_lat")
      @Expose
      private String driverLat;


      @SerializedName("driver_long")
      @Expose
      private String driverLong;


      public String getDriverMobile() {
          return DriverMobile;
      }

      public void setDriverMobile(String driverMobile) {
          DriverMobile = driverMobile;
      }

      @SerializedName("DriverMobile")
      @Expose
      private String DriverMobile;

      public String getDriverLat() {
          return driverLat;
      }

      public void setDriverLat(String driverLat) {
          this.driverLat = driverLat;
      }

      public String getDriverLong() {
          return driverLong;
      }

      public void setDriverLong(String driverLong) {
          this.driverLong = driverLong;
      }

      public String getKm() {
          return km;
      }

      public void setKm(String km) {
          this.km = km;
      }

      @SerializedName("km")
      @Expose
      private String km;

      public Data() {
      }

      /**
       * Reads the 30 strings in exactly the order writeToParcel wrote them: Parcel values are
       * positional with no keys, so a swapped or missing line shifts every later value into the
       * wrong member, e.g. reading DriverMobile before km would put the mobile value in km. A null
       * written by writeString reads back as null.
       */
      protected Data(Parcel in) {
          pickuplocation = in.readString();
          dropofflocation = in.readString();
          time = in.readString();
          date = in.readString();
          vehicletype = in.readString();
          bookingId = in.readString();
          status = in.readString();
          assistancePerson = in.readString();
          assemblyCargo = in.readString();
          fragile = in.readString();
          consignmentImage1 = in.readString();
          consignmentImage2 = in.readString();
          consignmentImage3 = in.readString();
          messageDeliveryBoy = in.readString();
          quoteoffer = in.readString();
          drivername = in.readString();
          driverId = in.readString();
          driverProfilePic = in.readString();
          km = in.readString();
          DriverMobile = in.readString();
          rating = in.readString();
          reviewdelivery = in.readString();
          response = in.readString();
          message = in.readString();
          pickuplat = in.readString();
          pickuplong = in.readString();
          droplat = in.readString();
          droplong = in.readString();
          driverLat = in.readString();
          driverLong = in.readString();

      }

      public String getPickuplat() {
          return pickuplat;
      }

      public void setPickuplat(String pickuplat) {
          this.pickuplat = pickuplat;
      }

      public String getPickuplong() {
          return pickuplong;
      }

      public void setPickuplong(String pickuplong) {
          this.pickuplong = pickuplong;
      }

      public String getDroplat() {
          return droplat;
      }

      public void setDroplat(String droplat) {
          this.droplat = droplat;
      }

      public String getDroplong() {
          return droplong;
      }

      public void setDroplong(String droplong) {
          this.droplong = droplong;
      }

      public String getResponse() {
          return response;
      }

      public void setResponse(String response) {
          this.response = response;
      }

      public String getMessage() {
          return message;
      }

      public void setMessage(String message) {
          this.message = message;
      }

      /**
       * These response and message belong to the data object and are independent of the outer
       * DetailsDTO fields with the same JSON names.
       */
      @SerializedName("response")
      @Expose
      private String response;

      @SerializedName("message")
      @Expose
      private String message;

      public String getQuoteoffer() {
          return quoteoffer;
      }

      public void setQuoteoffer(String quoteoffer) {
          this.quoteoffer = quoteoffer;
      }

      public String getDrivername() {
          return drivername;
      }

      public void setDrivername(String drivername) {
          this.drivername = drivername;
      }

      public String getDriverId() {
          return driverId;
      }

      public void setDriverId(String driverId) {
          this.driverId = driverId;
      }

      public String getDriverProfilePic() {
          return driverProfilePic;
      }

      public void setDriverProfilePic(String driverProfilePic) {
          this.driverProfilePic = driverProfilePic;
      }

      public String getRating() {
          return rating;
      }

      public void setRating(String rating) {
          this.rating = rating;
      }

      public String getReviewdelivery() {
          return reviewdelivery;
      }

      public void setReviewdelivery(String reviewdelivery) {
          this.reviewdelivery = reviewdelivery;
      }

      @SerializedName("quoteoffer")
      @Expose
      private String quoteoffer;

      @SerializedName("drivername")
      @Expose
      private String drivername;

      @SerializedName("driver_id")
      @Expose
      private String driverId;

      @SerializedName("driver_profile_pic")
      @Expose
      private String driverProfilePic;

      /**
       * rating and reviewdelivery are both Strings; a numeric rating must be parsed by the reader.
       */
      @SerializedName("rating")
      @Expose
      private String rating;

      @SerializedName("reviewdelivery")
      @Expose
      private String reviewdelivery;

      public String getPickuplocation() {
          return pickuplocation;
      }

      public void setPickuplocation(String pickuplocation) {
          this.pickuplocation = pickuplocation;
      }

      public String getDropofflocation() {
          return dropofflocation;
      }

      public void setDropofflocation(String dropofflocation) {
          this.dropofflocation = dropofflocation;
      }

      public String getTime() {
          return time;
      }

      public void setTime(String time) {
          this.time = time;
      }

      public String getDate() {
          return date;
      }

      public void setDate(String date) {
          this.date = date;
      }

      public String getVehicletype() {
          return vehicletype;
      }

      public void setVehicletype(String vehicletype) {
          this.vehicletype = vehicletype;
      }

      public String getBookingId() {
          return bookingId;
      }

      public void setBookingId(String bookingId) {
          this.bookingId = bookingId;
      }

      public String getStatus() {
          return status;
      }

      public void setStatus(String status) {
          this.status = status;
      }

      public String getAssistancePerson() {
          return assistancePerson;
      }

      public void setAssistancePerson(String assistancePerson) {
          this.assistancePerson = assistancePerson;
      }

      public String getAssemblyCargo() {
          return assemblyCargo;
      }

      public void setAssemblyCargo(String assemblyCargo) {
          this.assemblyCargo = assemblyCargo;
      }

      public String getFragile() {
          return fragile;
      }

      public void setFragile(String fragile) {
          this.fragile = fragile;
      }

      public String getConsignmentImage1() {
          return consignmentImage1;
      }

      public void setConsignmentImage1(String consignmentImage1) {
          this.consignmentImage1 = consignmentImage1;
      }

      public String getConsignmentImage2() {
          return consignmentImage2;
      }

      public void setConsignmentImage2(String consignmentImage2) {
          this.consignmentImage2 = consignmentImage2;
      }

      public String getConsignmentImage3() {
          return consignmentImage3;
      }

      public void setConsignmentImage3(String consignmentImage3) {
          this.consignmentImage3 = consignmentImage3;
      }

      public String getMessageDeliveryBoy() {
          return messageDeliveryBoy;
      }

      public void setMessageDeliveryBoy(String messageDeliveryBoy) {
          this.messageDeliveryBoy = messageDeliveryBoy;
      }

      /**
       * Location text is stored apart from the pickuplat/droplat coordinate strings; nothing here
       * keeps the two in step.
       */
      @SerializedName("pickuplocation")
      @Expose
      private String pickuplocation;

      @SerializedName("dropofflocation")
      @Expose
      private String dropofflocation;

      @SerializedName("time")
      @Expose
      private String time;

      @SerializedName("date")
      @Expose
      private String date;
      @SerializedName("vehicletype")
      @Expose
      private String vehicletype;
      @SerializedName("booking_id")
      @Expose
      private String bookingId;
      @SerializedName("status")
      @Expose
      private String status;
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
       * The three images are separate fields rather than a list, so each consignment_imageN key
       * maps to its own member and is parceled on its own.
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




      /**
       * Android's unmarshalling hook: createFromParcel needs an enclosing DetailsDTO to call the
       * inner constructor, so it creates an empty one; the restored Data is attached to that new
       * instance, not to the envelope it was first parsed into.
       */
      public static final Creator<Data> CREATOR = new Creator<Data>() {
          @Override
          public Data createFromParcel(Parcel in) {
              return new DetailsDTO().new Data(in);
          }

          @Override
          public Data[] newArray(int size) {
              // Returns an array of nulls of the requested size, as the Creator contract expects.
              return new Data[size];
          }
      };

      /**
       * 0 means the parcel holds no special contents such as file descriptors; every field is a
       * plain string.
       */
      @Override
      public int describeContents() {
          return 0;
      }

      /**
       * Writes all 30 fields as strings in a fixed sequence; any field added to Data must be
       * written here and read in the Parcel constructor at the same position, or it is lost across
       * the parcel and the values after it misalign.
       */
      @Override
      public void writeToParcel(Parcel dest, int flags) {
          dest.writeString(pickuplocation);
          dest.writeString(dropofflocation);
          dest.writeString(time);
          dest.writeString(date);
          dest.writeString(vehicletype);
          dest.writeString(bookingId);
          dest.writeString(status);
          dest.writeString(assistancePerson);
          dest.writeString(assemblyCargo);
          dest.writeString(fragile);
          dest.writeString(consignmentImage1);
          dest.writeString(consignmentImage2);
          dest.writeString(consignmentImage3);
          dest.writeString(messageDeliveryBoy);
          dest.writeString(quoteoffer);
          dest.writeString(drivername);
          dest.writeString(driverId);
          dest.writeString(driverProfilePic);
          dest.writeString(km);
          dest.writeString(DriverMobile);
          dest.writeString(rating);
          dest.writeString(reviewdelivery);
          // The inner response and message come next, then the route and driver coordinates last;
          // the constructor reads pickuplat right after message to match.
          dest.writeString(response);
          dest.writeString(message);
          dest.writeString(pickuplat);
          dest.writeString(pickuplong);
          dest.writeString(droplat);
          dest.writeString(droplong);
          dest.writeString(driverLat);
          dest.writeString(driverLong);

      }
  }

}
