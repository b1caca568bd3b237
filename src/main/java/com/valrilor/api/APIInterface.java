/*
 * Declares the server calls as Retrofit methods, each a POST to a path under UserController
 * resolved against the base URL set in APIClient. Most send form-url-encoded fields built from a
 * map of strings. The rest send multipart bodies with named text parts and unnamed file parts, and
 * list_of_MAINvehicleType sends no parameters at all. Gson turns each response into the DTO named
 * in the Call type, or into a raw JsonObject for the two vehicle-type lists. A returned Call sends
 * nothing until execute or enqueue runs it, and it can be run only once.
 */
package com.valrilor.api;

import com.google.gson.JsonObject;
import com.valrilor.dto.BookingDTO;
import com.valrilor.dto.DetailsDTO;
import com.valrilor.dto.DriverVehicle;
import com.valrilor.dto.LoginDTO;
import com.valrilor.dto.OtherDTO;
import com.valrilor.dto.OtpDTO;
import com.valrilor.dto.UserDTO;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIInterface {

    /**
     * Every key and value in the map becomes one form field, and Retrofit throws
     * IllegalArgumentException if the map, a key or a value is null.
     */
    @FormUrlEncoded
    @POST("UserController/login")
    Call<LoginDTO> callLoginApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/termsCondition")
    Call<OtherDTO> callTermsAndCondition(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/logout")
    Call<OtherDTO> callLogout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/preference")
    Call<OtherDTO> callSettingsApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/changePassword")
    Call<OtherDTO> callChangePassword(@FieldMap Map<String, String> map);

    /**
     * Uses the same path as callSignUpApiWithImage, but this form version carries no picture, so
     * its fields go url-encoded instead of as parts.
     */
    @FormUrlEncoded
    @POST("UserController/userregister")
    Call<LoginDTO> callSignUpApi(@FieldMap Map<String, String> map);

    /**
     * The unnamed MultipartBody.Part keeps the name and file name it was built with, and a null
     * part is left out of the body. The named text parts are sent under the names in their
     * annotations.
     */
    @Multipart
    @POST("UserController/userregister")
    Call<LoginDTO> callSignUpApiWithImage(@Part("app_token") RequestBody appToken, @Part MultipartBody.Part image,
                                          @Part("username") RequestBody userName, @Part("address") RequestBody address,
                                          @Part("contact") RequestBody contact, @Part("email") RequestBody email,
                                          @Part("password") RequestBody password, @Part("device_token") RequestBody deviceToken,
                                          @Part("device_type") RequestBody deviceType, @Part("countrycode") RequestBody countrycode,
                                          @Part("user_otp") RequestBody user_otp,@Part("old_otp") RequestBody old_otp);

    /**
     * Pairs with callRejectBookApi, which posts the same kind of map to rejectBooking.
     */
    @FormUrlEncoded
    @POST("UserController/acceptBooking")
    Call<OtherDTO> callAcceptBookApi(@FieldMap Map<String, String> map);

  /**
   * The profile is read into UserDTO, unlike the update calls below, which answer with LoginDTO.
   */
  @FormUrlEncoded
    @POST("UserController/profile")
    Call<UserDTO> callProfileApi(@FieldMap Map<String, String> map);

    /**
     * Shares its path with updateProfileWithOut; that one leaves out the image part.
     */
    @Multipart
    @POST("UserController/updateUserProfile")
    Call<LoginDTO> updateProfile(@Part("user_id") RequestBody user_id, @Part("app_token") RequestBody app_token, @Part MultipartBody.Part image, @Part("username") RequestBody username, @Part("address") RequestBody address, @Part("contact") RequestBody contact, @Part("email") RequestBody email, @Part("countrycode") RequestBody countrycode);

  /**
   * Stays multipart though it carries no file, so the server receives the same encoding as
   * updateProfile minus the image part.
   */
  @Multipart
  @POST("UserController/updateUserProfile")
  Call<LoginDTO> updateProfileWithOut(@Part("user_id") RequestBody user_id, @Part("app_token") RequestBody app_token, @Part("username") RequestBody username, @Part("address") RequestBody address, @Part("contact") RequestBody contact, @Part("email") RequestBody email,  @Part("countrycode") RequestBody countrycode);


    /**
     * The three pictures go as unnamed file parts, while coordinates, date, time, distance and
     * fare travel as text parts, so they reach the server as strings.
     */
    @Multipart
    @POST("UserController/bookingRequest")
    Call<OtherDTO> callAddingCargoWithImage(@Part("app_token") RequestBody appToken, @Part("assistance_person") RequestBody assistance_person,
                                            @Part("assembly_cargo") RequestBody assembly_cargo, @Part("fragile") RequestBody fragile,
                                            @Part("message_delivery_boy") RequestBody message_delivery_boy, @Part("user_id") RequestBody user_id,
                                            @Part("vehicletype") RequestBody vehicletype, @Part MultipartBody.Part image1,
                                            @Part MultipartBody.Part image2, @Part MultipartBody.Part image3,
                                            @Part("pickuplat") RequestBody pickuplat, @Part("pickuplong") RequestBody pickuplong,
                                            @Part("droplat") RequestBody droplat, @Part("droplong") RequestBody droplong,
                                            @Part("pickuplocation") RequestBody pickuplocation, @Part("dropofflocation") RequestBody dropofflocation,
                                            @Part("date") RequestBody date, @Part("time") RequestBody time,
                                            @Part("vehicle_id") RequestBody vehicle_id, @Part("km") RequestBody km,
                                            @Part("fare") RequestBody fare, @Part("sub_vehicle") RequestBody sub_vehicle,
                                            @Part("sub_vehicle_id") RequestBody sub_vehicle_id, @Part("main_vehicle_type_id") RequestBody main_vehicle_type_id);

    /**
     * currentBooking, histroyBooking, driverNearest and driverQoutecurrentBooking all answer with
     * BookingDTO, so one DTO carries each of these booking lists.
     */
    @FormUrlEncoded
    @POST("UserController/currentBooking")
    Call<BookingDTO> callCurrentBookingApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/histroyBooking")
    Call<BookingDTO> callHistoryBookingApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/driverNearest")
    Call<BookingDTO> callUserDriverNearestApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/driverQoutecurrentBooking")
    Call<BookingDTO> callViewQuotesApi(@FieldMap Map<String, String> map);

    /**
     * driverLocation, offerAccepted and offerAcceptedByDriver all answer with DetailsDTO.
     */
    @FormUrlEncoded
    @POST("UserController/driverLocation")
    Call<DetailsDTO> callGettingDriverLocationApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/offerAccepted")
    Call<DetailsDTO> callOfferAcceptedApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/offerAcceptedByDriver")
    Call<DetailsDTO> offerAcceptedByDriver(@FieldMap Map<String, String> map);

    /**
     * Cancelling returns a BookingDTO, not the OtherDTO used by acceptBooking and rejectBooking.
     */
    @FormUrlEncoded
    @POST("UserController/cancelBooking")
    Call<BookingDTO> callCancelApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/bookingCompleted")
    Call<OtherDTO> callDeliveryCompleted(@FieldMap Map<String, String> map);

    /**
     * Posts to driverEvaluation and parses the reply as BookingDTO.
     */
    @FormUrlEncoded
    @POST("UserController/driverEvaluation")
    Call<BookingDTO> callAccountStatementApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/driverRating")
    Call<OtherDTO> callUserRateToDriverApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/userRatingbydriver")
    Call<OtherDTO> callDriverRatingByUserApi(@FieldMap Map<String, String> map);

    /**
     * The driver login uses LoginDTO, the same response type as callLoginApi.
     */
    @FormUrlEncoded
    @POST("UserController/driverLogin")
    Call<LoginDTO> callDriverLoginApi(@FieldMap Map<String, String> map);

    /**
     * Driver position updates answer with DetailsDTO, the same type the location reads use.
     */
    @FormUrlEncoded
    @POST("UserController/updateLocation")
    Call<DetailsDTO> callDriverUpdateLocationApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/drivercurrentBooking")
    Call<BookingDTO> callDriverCurrentBookingApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/forgetuserpassword")
    Call<OtherDTO> callForgotApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/driverhistroyBooking")
    Call<BookingDTO> callDriverHistoryBookingApi(@FieldMap Map<String, String> map);

    /**
     * Licence, registration certificate and insurance go as three separate unnamed file parts.
     */
    @Multipart
    @POST("UserController/driverRegister")
    Call<LoginDTO> callDriverSignUpApiWithImage(@Part("app_token") RequestBody appToken, @Part MultipartBody.Part image, @Part("username") RequestBody userName, @Part("address") RequestBody address, @Part("contact") RequestBody contact, @Part("email") RequestBody email, @Part("password") RequestBody password, @Part("device_token") RequestBody deviceToken, @Part("device_type") RequestBody deviceType, @Part("platenumber") RequestBody plate_no, @Part("vehicletype") RequestBody vehicletype, @Part("countrycode") RequestBody countrycode, @Part MultipartBody.Part licence, @Part MultipartBody.Part reg_certificate, @Part MultipartBody.Part insurance, @Part("vehicletype_id") RequestBody vehicletype_id, @Part("sub_vehicletype") RequestBody sub_vehicletype, @Part("sub_vehicletype_id") RequestBody sub_vehicletype_id);

    @FormUrlEncoded
    @POST("UserController/getOtp")
    Call<OtpDTO> callOTP(@Field("username") String username);

    /**
     * Sends the same three document file parts as driver registration, plus user_id to pick the
     * profile, and a null file part is left out.
     */
    @Multipart
    @POST("UserController/updateDriverProfile")
    Call<LoginDTO> callDriverUpdateProfileWithImage(@Part("app_token") RequestBody appToken, @Part MultipartBody.Part image, @Part("username") RequestBody userName, @Part("address") RequestBody address, @Part("contact") RequestBody contact, @Part("email") RequestBody email, @Part("platenumber") RequestBody plate_no, @Part("vehicletype") RequestBody vehicletype, @Part MultipartBody.Part licence, @Part MultipartBody.Part reg_certificate, @Part MultipartBody.Part insurance, @Part("user_id") RequestBody user_id, @Part("countrycode") RequestBody countrycode);

    @FormUrlEncoded
    @POST("UserController/driverQuotes")
    Call<OtherDTO> callDriverQuotesApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("UserController/rejectBooking")
    Call<OtherDTO> callRejectBookApi(@FieldMap Map<String, String> map);

    /**
     * The reply stays a raw JsonObject, so the caller reads its fields by key.
     */
    @Multipart
    @POST("UserController/list_of_vehicleType")
    Call<JsonObject> list_of_vehicleType(@Part("main_vehicle_type_id") RequestBody main_vehicle_type_id);

    /**
     * With no parameters, Retrofit sends this POST with an empty body.
     */
    @POST("UserController/list_of_MAINvehicleType")
    Call<JsonObject> list_of_MAINvehicleType();

    /**
     * The part names, including main_vehilce_id, must match what the server reads. The f_ and s_
     * pairs carry two latitude and longitude points, and the reply maps to DriverVehicle.
     */
    @Multipart
    @POST("UserController/getVehicleAfterCal")
    Call<DriverVehicle> getVehicleAfterCal(@Part("main_vehilce_id") RequestBody main_vehilce_id, @Part("f_lat") RequestBody f_lat, @Part("f_lon") RequestBody f_lon,
                                           @Part("s_lat") RequestBody s_lat,
                                           @Part("s_lon") RequestBody s_lon,
                                           @Part("weight") RequestBody weight,
                                           @Part("weight_type") RequestBody weight_type);

    /**
     * Starting a trip posts a form map and gets back an OtherDTO.
     */
    @FormUrlEncoded
    @POST("UserController/startTrip")
    Call<OtherDTO> callStartTrip(@FieldMap Map<String, String> map);



}
