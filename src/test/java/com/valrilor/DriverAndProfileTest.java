/*
 * Covers the driver's side of a booking and the profile screen for both roles. The first test
 * creates a booking directly through callAddingCargoWithImage and signs in as the driver. It
 * quotes through the details screen and accepts through the API on the user's behalf. Then it
 * starts and completes the trip and reads the account statement and its list. The profile tests
 * edit fields and add photos by answering the started CameraActivity with a JPEG. They check the
 * screen, the session and the account that the backend holds. Replies arrive on the main looper,
 * so checks that follow a request go through waitFor.
 */
package com.valrilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.api.APIClient;
import com.valrilor.fragments.AccountList;
import com.valrilor.fragments.DriverBookingDetails;
import com.valrilor.utils.AppSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The driver's trip from quote to statement, and the profile of both roles. */
public class DriverAndProfileTest extends AppTest {
    /**
     * A strongly red opaque colour, so that the centre pixel can be checked with loose thresholds
     * after JPEG compression and scaling.
     */
    private static final int PHOTO_COLOUR = 0xFFC83232;

    @Test
    public void driverQuotesStartsAndCompletesTripThenReadsStatement() throws Exception {
        // The text parts in the order the API method takes them; each is wrapped by rb as
        // text/plain.
        String[] v = {"YOUR_APP_TOKEN", "1", "no", "yes", "Handle with care", "1", "Panel Van"};
        String[] w = {"-1.2864", "36.8172", "-1.2630", "36.8030", "Kenyatta Avenue", "Westlands", "2024-05-01",
                "10:00", "3", "3.6", "800", "Panel Van", "3", "2"};
        // The three nulls fill the image parts, so the booking goes without images. It has to
        // exist before the driver launches, so that the bookings list has a row.
        assertEquals("true", APIClient.getClient().callAddingCargoWithImage(rb(v[0]), rb(v[1]), rb(v[2]), rb(v[3]),
                rb(v[4]), rb(v[5]), rb(v[6]), null, null, null, rb(w[0]), rb(w[1]), rb(w[2]), rb(w[3]), rb(w[4]), rb(w[5]),
                rb(w[6]), rb(w[7]), rb(w[8]), rb(w[9]), rb(w[10]), rb(w[11]), rb(w[12]), rb(w[13])).execute().body().getResponse());
        storeUser("2", "driver@example.com", "secret2");
        launch();
        openRow(R.id.tv_menu_bookings);
        // The details load asynchronously, so this waits for the quote button to show.
        waitFor(() -> shown(R.id.btn_offer_accepted));

        click(R.id.btn_offer_accepted);
        assertEquals("Please enter your quote", alertMessage());
        ok();
        // An empty quote is refused with an alert and leaves nothing stored for booking "1".
        assertTrue(server.quotes("1").isEmpty());
        type(R.id.et_offer_quotes, "900");
        click(R.id.btn_offer_accepted);
        waitFor(() -> alertMessage().equals("Your quote has been sent"));
        ok();
        // The backend keeps the quote for booking "1" under the driver's id "2".
        assertEquals("900", server.quotes("1").get("2"));

        Map<String, String> accept = new HashMap<>();
        accept.put("app_token", "YOUR_APP_TOKEN");
        accept.put("booking_id", "1");
        accept.put("driver_id", "2");
        // Acceptance is sent through the API with the booking and driver ids, as the user's side
        // would send it.
        assertEquals("true", APIClient.getClient().callAcceptBookApi(accept).execute().body().getResponse());

        openRow(R.id.tv_menu_bookings);
        waitFor(() -> shown(R.id.btn_delivery));
        assertEquals("Start Trip", text(R.id.btn_delivery));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-1.2700);
        here.setLongitude(36.8100);
        // A GPS position is simulated after the fine location grant, so the trip start can send
        // the current latitude, which the backend holds as -1.27.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        click(R.id.btn_delivery);
        waitFor(() -> alertMessage().equals("Trip started"));
        ok();
        assertEquals("-1.27", server.account("driver@example.com").get("driver_lat"));
        assertEquals("In Progress", server.bookings().get(0).get("status"));
        assertEquals("Complete Trip", text(R.id.btn_delivery));
        click(R.id.btn_delivery);
        waitFor(() -> alertMessage().equals("Delivery completed"));
        ok();
        assertEquals("Completed", server.bookings().get(0).get("status"));
        // Completing the trip is expected to return to the fragment tagged "CurrentBooking".
        assertEquals("CurrentBooking", current().getTag());

        click(R.id.tv_menu_account_statement);
        waitFor(() -> text(R.id.tv_trip_cost).equals("$900"));
        assertEquals("1", text(R.id.tv_plate_no));
        // The fees of $90 are a tenth of the $900 trip cost, and the driver gets the remaining
        // $810.
        assertEquals("$810", text(R.id.tv_driver_fee));
        assertEquals("$90", text(R.id.tv_total_fees));
        click(R.id.btn_ok);
        assertTrue(current() instanceof AccountList);
        assertTrue(current().getView().getBackground() != null); // the statement is hidden under the list
        View row = row(0);
        assertTrue(texts(row, new StringBuilder()).toString().contains("$900"));
        View bottom = row.findViewById(R.id.ll_bottom);
        // The row's bottom part starts hidden and each tap on the row toggles it.
        assertEquals(View.GONE, bottom.getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertTrue(texts(bottom, new StringBuilder()).toString().contains("Status: Completed"));
        row.performClick();
        assertEquals(View.GONE, bottom.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void userSavesProfileWithoutAndWithPhoto() throws Exception {
        storeUser("1", "user@example.com", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        click(R.id.tv_menu_profile);
        type(R.id.et_user_name, "Jane Mover");
        click(R.id.btn_signup);
        waitFor(() -> alertMessage().equals("Profile updated successfully"));
        ok();
        assertEquals("Jane Mover", server.account("user@example.com").get("username"));
        // Saving without a photo leaves the picture empty and updates the name in the drawer menu.
        assertEquals("", server.account("user@example.com").get("user_profile_pic"));
        assertEquals("Jane Mover", text(R.id.tv_menu_name));

        click(R.id.tv_add_photo);
        File photo = takePhoto();
        click(R.id.btn_signup);
        waitFor(() -> alertMessage().equals("Profile updated successfully"));
        Map<String, String> account = server.account("user@example.com");
        assertEquals(server.url() + "uploads/" + photo.getName(), account.get("user_profile_pic"));
        assertEquals(String.valueOf(photo.length()), account.get("user_profile_pic_size"));
        // The session's stored user is expected to carry the new picture URL as well.
        assertEquals(server.url() + "uploads/" + photo.getName(), new AppSession(activity).getUser().getData().getUserProfilePic());

        // Profile opened again shows the photo that was taken, loaded from the stand-in (150x150, centre-cropped).
        ok();
        click(R.id.tv_menu_profile);
        ImageView shown = activity.findViewById(R.id.iv_profile);
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 150);
        // The pixel at (75, 75) is the centre of the 150 px image.
        int pixel = ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(75, 75);
        assertTrue(Color.red(pixel) > 180 && Color.green(pixel) < 80 && Color.blue(pixel) < 80);
    }

    /**
     * Removing one of the three vehicle images blocks the save, so the plate on the backend stays
     * unchanged.
     */
    @Test
    public void driverProfileNeedsExactlyThreeVehicleImages() throws Exception {
        storeUser("2", "driver@example.com", "secret2");
        launch();
        click(R.id.tv_menu_profile);
        type(R.id.et_plate_number, "KDA 999Z");
        row(0).findViewById(R.id.iv_first_close).performClick();
        click(R.id.btn_signup);
        assertEquals("Please add three vehicle images.", alertMessage());
        ok();
        assertEquals("KCA 123A", server.account("driver@example.com").get("platenumber"));

        click(R.id.ll_camera);
        // First use: the camera is asked for, and the grant opens it for a vehicle image.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        // The zeros in the result array are PackageManager.PERMISSION_GRANTED, as the platform
        // would report after the grant.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        File photo = takePhoto();
        // The side image, now first in the grid, is removed too; the next photo takes its place.
        row(0).findViewById(R.id.iv_first_close).performClick();
        click(R.id.ll_camera);
        File second = takePhoto();
        click(R.id.btn_signup);
        waitFor(() -> alertMessage().equals("Profile updated successfully"));
        Map<String, String> account = server.account("driver@example.com");
        assertEquals("KDA 999Z", account.get("platenumber"));
        assertEquals("Van", account.get("vehicletype"));
        assertEquals(server.url() + "uploads/" + photo.getName(), account.get("vehicleimage1"));
        assertEquals(String.valueOf(photo.length()), account.get("vehicleimage1_size"));
        assertEquals(server.url() + "uploads/" + second.getName(), account.get("vehicleimage2"));
        // The untouched third image keeps its existing relative path, while the two new photos
        // take slots 1 and 2 in the order they were taken.
        assertEquals("uploads/van_back.jpg", account.get("vehicleimage3"));
    }

    private static RequestBody rb(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    /** Opens the list through the drawer and taps the first booking. */
    private void openRow(int menuId) {
        click(menuId);
        waitFor(() -> {
            RecyclerView rv = current().getView().findViewById(R.id.rv_booking);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        row(0).findViewById(R.id.tv_click).performClick();
        idle();
        assertTrue(current() instanceof DriverBookingDetails);
    }

    /**
     * Uses the images grid when the current screen has one, and otherwise the booking list.
     */
    private View row(int i) {
        View root = current().getView();
        RecyclerView rv = root.findViewById(root.findViewById(R.id.rv_images) != null ? R.id.rv_images : R.id.rv_booking);
        return row(rv, i);
    }

    /** Plays the camera: the started CameraActivity answers code 2 with a saved JPEG's path. */
    private File takePhoto() throws Exception {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.valrilor.activity.CameraActivity", started.getComponent().getClassName());
        // A 60×40 red JPEG at quality 100 is written in the app's files directory and returned
        // under "image" with result code 2.
        File photo = File.createTempFile("IMG_", ".jpg", activity.getFilesDir());
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PHOTO_COLOUR);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(activity).receiveResult(started, 2, new Intent().putExtra("image", photo.getAbsolutePath()));
        idle();
        return photo;
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        // A missing view counts as not shown, so waitFor can poll before the screen exists.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the positive button of the latest dialog, which must be an AlertDialog, then runs the
     * looper.
     */
    private void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
