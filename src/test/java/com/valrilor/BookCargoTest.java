/*
 * Drives a user's cargo booking from the home screen through the picked places, the vehicle type
 * and sub-vehicle, and the AddBookCargo form with photos, then into the current bookings list.
 * Finally it checks the record that the backend holds. The place picker and the camera are played
 * by answering the started activities through Robolectric shadows. Replies arrive on the main
 * looper, so the helpers wait with waitFor before reading lists or dialogs. Camera and storage
 * permissions are granted once AddBookCargo is open, so the camera button starts CameraActivity
 * without asking.
 */
package com.valrilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.valrilor.activity.CameraActivity;
import com.valrilor.fragments.AddBookCargo;
import com.valrilor.fragments.CurrentBooking;
import com.valrilor.fragments.CurrentBookingDetails;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class BookCargoTest extends AppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Signs the seeded user in (the server's own login reply) and opens the home, Book Cargo. */
    private void launchAsUser() throws Exception {
        storeUser("1", "user@example.com", "secret1");
        launch();
    }

    /** Plays Google's place picker for the tapped field. */
    private void pickPlace(int field, String address, double lat, double lng) {
        click(field);
        // The tap is expected to have started the place picker for a result; the reply carries the
        // address and coordinates in PlacePicker's extras.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PlacePicker.ACTION_PICK_PLACE, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra(PlacePicker.EXTRA_PLACE_ADDRESS, address)
                .putExtra(PlacePicker.EXTRA_PLACE_LAT, lat).putExtra(PlacePicker.EXTRA_PLACE_LNG, lng));
        idle();
    }

    private View row(int listId, int position) {
        RecyclerView rv = activity.findViewById(listId);
        // The list fills after a network reply, so the row at the position exists only once the
        // adapter has more items than the position.
        waitFor(() -> rv.getAdapter().getItemCount() > position);
        return row(rv, position);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private AlertDialog dialog() {
        // The latest dialog can be the loader rather than an alert, so this waits for a showing
        // AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String dialogMessage() {
        dialog();
        return alertMessage();
    }

    /** Pickup CBD -> Thika Road Mall (10.9 km), type Van, "Book Now" on High Roof Van. */
    private void openAddBookCargo() throws Exception {
        launchAsUser();
        pickPlace(R.id.tv_pickup, "Kenyatta Avenue, Nairobi", -1.2864, 36.8172);
        pickPlace(R.id.tv_drop, "Thika Road Mall", -1.2195, 36.8885);
        // Row 1 of the vehicle type list is expected to be the Van type, and tapping its image
        // selects it.
        View van = row(R.id.rv_vehicle, 1);
        assertEquals("Van", text(van, R.id.name));
        van.findViewById(R.id.image).performClick();
        click(R.id.btn_next);
        View vehicle = row(R.id.recyclerView, 1);
        // 1200 for the first 10 km + 0.9 km x 90 + 150 extra
        assertEquals("High Roof Van\n11 x 6 ft\n1500 KG\n2800 CC\n10.9 KM\nKsh 1431\nBook Now\n", texts(vehicle, new StringBuilder()).toString());
        vehicle.findViewById(R.id.booknow).performClick();
        idle();
        assertTrue(current() instanceof AddBookCargo);
        // Granting only after the form opens leaves the permission prompt out of these flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the camera button and answers with a JPEG made here, as CameraActivity would. */
    private File addPhoto(String name) throws Exception {
        click(R.id.ll_camera);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
        File photo = tmp.newFile(name);
        // The 16×16 JPEG gives the upload a real, non-empty file.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Result code 2 with the file path under "image" matches what CameraActivity itself
        // returns in the first test.
        shadowOf(activity).receiveResult(started.intent, 2, new Intent().putExtra("image", photo.getAbsolutePath()));
        idle();
        return photo;
    }

    @Test
    public void bookingWithTwoPhotosShowsInCurrentBookings() throws Exception {
        openAddBookCargo();
        assertEquals("10.9 KM", text(activity.getWindow().getDecorView(), R.id.tv_vehicle_km));
        // Two taps raise the helper count to the "2" expected in assistance_person, and the
        // fragile tap gives "yes" while assembly stays "no".
        click(R.id.iv_plus);
        click(R.id.iv_plus);
        click(R.id.iv_fragile);
        type(R.id.et_note, "Two boxes of books");

        // First photo through CameraActivity itself, playing the device camera.
        click(R.id.ll_camera);
        Intent cameraIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // CameraActivity is built from the very intent the fragment started, and it is expected to
        // start an image capture at once.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture is answered with a 16×16 bitmap under "data", the extra in which
        // ACTION_IMAGE_CAPTURE returns a thumbnail.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        assertTrue(camera.isFinishing());
        assertEquals(2, shadowOf(camera).getResultCode());
        File first = new File(shadowOf(camera).getResultIntent().getStringExtra("image"));
        assertTrue(first.length() > 0);
        // CameraActivity's own result is relayed back to the main activity, as the platform would
        // do.
        shadowOf(activity).receiveResult(cameraIntent, 2, shadowOf(camera).getResultIntent());
        idle();
        File second = addPhoto("second.jpg");
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_images)).getAdapter().getItemCount());

        click(R.id.btn_delivery);
        assertEquals("Your booking request has been sent to drivers", dialogMessage());
        // The alert's positive button is expected to lead on to the CurrentBooking list.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(current() instanceof CurrentBooking);
        View booking = row(R.id.rv_booking, 0);
        assertEquals("High Roof Van", text(booking, R.id.tv_vehicle_type));
        assertEquals("Kenyatta Avenue, Nairobi", text(booking, R.id.tv_pickup_location));
        assertEquals("Thika Road Mall", text(booking, R.id.tv_drop_off_location));
        assertEquals("Open", text(booking, R.id.tv_booking_status));
        booking.findViewById(R.id.tv_click).performClick();
        idle();
        assertTrue(current() instanceof CurrentBookingDetails);
        assertEquals("1431", text(activity.getWindow().getDecorView(), R.id.tv_vehicle_fare));

        List<Map<String, String>> held = server.bookings();
        assertEquals(1, held.size());
        Map<String, String> b = held.get(0);
        assertEquals("1", b.get("userid"));
        assertEquals("Van", b.get("vehicletype"));
        assertEquals("High Roof Van", b.get("sub_vehicle"));
        // The ids are those of the selected sub-vehicle and main type as the backend seeds them.
        assertEquals("4", b.get("vehicle_id"));
        assertEquals("2", b.get("main_vehicle_type_id"));
        assertEquals("10.9", b.get("km"));
        assertEquals("1431", b.get("fare"));
        assertEquals("-1.2864", b.get("pickuplat"));
        assertEquals("36.8885", b.get("droplong"));
        assertEquals("2", b.get("assistance_person"));
        assertEquals("yes", b.get("fragile"));
        assertEquals("no", b.get("assembly_cargo"));
        assertEquals("Two boxes of books", b.get("message_delivery_boy"));
        // Each uploaded photo is expected as the server URL plus "uploads/" plus the file name,
        // with its size recorded as the file length in bytes.
        assertEquals(server.url() + "uploads/" + first.getName(), b.get("consignment_image1"));
        assertEquals(String.valueOf(first.length()), b.get("consignment_image1_size"));
        assertEquals(server.url() + "uploads/second.jpg", b.get("consignment_image2"));
        assertEquals(String.valueOf(second.length()), b.get("consignment_image2_size"));
        // With two photos, the third slot is sent as an empty string.
        assertEquals("", b.get("consignment_image3"));
    }

    @Test
    public void nextWithoutPlacesShowsWhichIsMissing() throws Exception {
        launchAsUser();
        click(R.id.btn_next);
        // Pickup is checked before drop, so with neither place chosen only the pickup message
        // shows.
        assertEquals("Please select pickup location", dialogMessage());
        dialog().dismiss();
        pickPlace(R.id.tv_pickup, "Kenyatta Avenue, Nairobi", -1.2864, 36.8172);
        click(R.id.btn_next);
        assertEquals("Please select drop location", dialogMessage());
        // After the refusal the screen stays on the place-picking fragment.
        assertTrue(current() instanceof com.valrilor.fragments.BookingCorgo);
    }

    @Test
    public void fourthPhotoIsRefusedAndARemovedOneIsNotSent() throws Exception {
        openAddBookCargo();
        addPhoto("a.jpg");
        addPhoto("b.jpg");
        addPhoto("c.jpg");
        click(R.id.ll_camera);
        // After three photos the camera tap starts nothing and shows an alert instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("You can upload at most three images.", dialogMessage());
        dialog().dismiss();
        RecyclerView images = activity.findViewById(R.id.rv_images);
        assertEquals(3, images.getAdapter().getItemCount());

        // The first try fails (the server answers 404); the third photo is then removed and the booking sent again.
        System.setProperty("api.url", server.url() + "gone/");
        click(R.id.btn_delivery);
        // The loader closes after the failed reply; no booking is recorded.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(server.bookings().isEmpty());
        System.setProperty("api.url", server.url());
        // The close icon on row 2 removes the third photo before the second try.
        row(images, 2).findViewById(R.id.iv_first_close).performClick();
        click(R.id.btn_delivery);
        assertEquals("Your booking request has been sent to drivers", dialogMessage());
        Map<String, String> b = server.bookings().get(0);
        // The remaining photos keep their slots, and the removed third slot goes as "".
        assertEquals(server.url() + "uploads/b.jpg", b.get("consignment_image2"));
        assertEquals("", b.get("consignment_image3"));
    }
}
