/*
 * Runs the user's booking flow end to end through MainActivity. The driver's side is played by
 * synchronous APIClient calls against the test server, while the user's side is driven by clicks
 * on the signed-in screen. Each test builds its state in order: book, quote, accept, start trip,
 * location, then completion. It then checks both the rendered texts and the fields the server
 * stored for the booking. Each screen change is followed by settle, which waits out the app's
 * progress dialogs.
 */
package com.valrilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;


import com.valrilor.activity.MainActivity;
import com.valrilor.api.APIClient;
import com.valrilor.fragments.CurrentBookingDetails;
import com.valrilor.fragments.RateFragment;
import com.valrilor.fragments.TrackFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import payment.provider.PaymentProvider;

/** The user's bookings, quotes, tracking, payment and rating, driven through MainActivity. */
public class UserBookingsTest extends AppTest {

    @After
    public void resetPayment() {
        // The approve switch is static and outlives a test, so it is set back after each one to
        // keep payments declined by default.
        PaymentProvider.setApproveForTests(false);
    }

    @Test
    public void acceptedQuoteShowsBookingInProgress() throws Exception {
        String id = book();
        driver("quote", id, "950");
        openQuotes();
        // The quote row shows the driver, the jobs count, the quoted price, the vehicle and the
        // pickup address of the booking made by book.
        assertShows("David Driver", "0 Jobs Done", "950", "Van", "Kenyatta Avenue");

        row(0).findViewById(R.id.iv_profile).performClick();
        // The profile dialog has its own window, so its texts are read from that window's decor
        // view, not from the activity's.
        String who = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(who, who.contains("David Driver") && who.contains("0 Jobs Done\nRating: 0"));
        ShadowDialog.getLatestDialog().dismiss();

        // Accepting is sent to the server; settle waits for that call, so the details screen has
        // replaced the list before it is checked.
        row(0).findViewById(R.id.tv_accept).performClick();
        settle();
        assertTrue(current() instanceof CurrentBookingDetails);
        assertShows("Offer Accepted", "David Driver", "(950)", "4.9", "950");
        Map<String, String> b = server.bookings().get(0);
        // The server's booking now records the accepted status, driver id 2 from driver, and the
        // 950 quote, joined with bars so one assertion shows all three.
        assertEquals("Offer Accepted|2|950", b.get("status") + "|" + b.get("driver_id") + "|" + b.get("quoteoffer"));

        click(R.id.calltodriver);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // Calling the driver starts a dial Intent carrying the driver's number as a tel URI.
        assertEquals(Intent.ACTION_DIAL + " tel:0722334455", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void rejectedQuoteIsGone() throws Exception {
        String id = book();
        driver("quote", id, "950");
        openQuotes();
        row(0).findViewById(R.id.tv_reject).performClick();
        settle();
        assertShows("No Record Found");
        // Rejecting deletes the quote on the server but leaves the booking Open instead of
        // cancelling it.
        assertTrue(server.quotes(id).isEmpty());
        assertEquals("Open", server.bookings().get(0).get("status"));
    }

    @Test
    public void openBookingCancelledAndListsEmpty() throws Exception {
        book("9"); // a main type the server has no picture for: the row's image field is empty
        openList(R.id.tv_menu_current_bookings);
        TextView status = row(0).findViewById(R.id.tv_booking_status);
        assertEquals("Open", status.getText().toString());
        // The status colour is a resource chosen by status: Open uses open_text_color, and In
        // Progress uses inprogress_text_color, as openInProgress checks.
        assertEquals(activity.getColor(R.color.open_text_color), status.getCurrentTextColor());

        row(0).findViewById(R.id.tv_cancel).performClick();
        settle();
        // Cancelling reports in an alert and marks the server's booking Cancelled; once the alert
        // is dismissed, the list shows as empty.
        assertEquals("Booking cancelled", alertMessage());
        assertEquals("Cancelled", server.bookings().get(0).get("status"));
        ShadowDialog.getLatestDialog().dismiss();
        assertShows("No Record Found");

        // A cancelled booking is in neither list.
        openList(R.id.tv_menu_completed_bookings);
        assertShows("Completed Bookings", "No Record Found");
    }

    @Test
    public void trackShowsWhereTheDriverIs() throws Exception {
        inProgress();
        openInProgress();
        click(R.id.btn_track);
        settle();
        assertTrue(current() instanceof TrackFragment);
        // The track screen shows both addresses and the last location sent by inProgress, as
        // latitude, comma, longitude.
        assertShows("Track", "Kenyatta Avenue", "Moi Avenue", "-1.2921, 36.8219");

        // Restored from its saved state written to a Parcel, as after Android ended the app in the background.
        Bundle saved = new Bundle();
        // State is saved after stop, as the platform does, and then sent through a Parcel, so any
        // value that cannot be parcelled fails here.
        controller.pause().stop().saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // The read position must be rewound to the start before the Bundle can be read back.
        parcel.setDataPosition(0);
        // The test's class loader lets readBundle resolve the app's classes inside the saved
        // state.
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        controller.destroy();
        // setup with the restored Bundle recreates MainActivity from it, so TrackFragment must
        // come back without any click.
        controller = Robolectric.buildActivity(MainActivity.class).setup(restored);
        activity = controller.get();
        idle();
        assertTrue(current() instanceof TrackFragment);
        assertShows("Track", "Kenyatta Avenue", "Moi Avenue", "-1.2921, 36.8219");
    }

    @Test
    public void paymentDeclinedUnlessProviderApproves() throws Exception {
        inProgress();
        openInProgress();
        // Both payments are for the same booking and only the provider switch differs; the amount
        // is the accepted quote of 950, not the booking's 900 estimate.
        assertEquals("declined|$950", pay());
        PaymentProvider.setApproveForTests(true);
        assertEquals("approved|$950", pay());
    }

    @Test
    public void completedBookingRated() throws Exception {
        String id = inProgress();
        driver("bookingCompleted", id);
        openList(R.id.tv_menu_completed_bookings);
        assertShows("Completed Bookings", "Completed", "Panel Van");
        // Other values are written under km and fare in that preferences file; the details must
        // still show this booking's own 4.9 KM and 950.
        activity.getSharedPreferences("HELLOS", Context.MODE_PRIVATE).edit().putString("km", "10.9").putString("fare", "1431").commit();
        row(0).findViewById(R.id.tv_click).performClick();
        settle();
        assertShows("David Driver", "Rate Driver");
        // the booking's own distance and price, whatever a later choice of vehicle stored
        assertEquals("4.9 KM|950", ((TextView) activity.findViewById(R.id.tv_vehicle_km)).getText() + "|"
                + ((TextView) activity.findViewById(R.id.tv_vehicle_fare)).getText());

        click(R.id.tv_rate);
        assertTrue(current() instanceof RateFragment);
        assertShows("Rate Driver", "David Driver");
        click(R.id.btn_submit);
        // A submit with no stars is refused on the device, so the server's rating stays 0.
        assertEquals("Please give a rating", alertMessage());
        assertEquals("0", server.bookings().get(0).get("driverrating"));
        ShadowDialog.getLatestDialog().dismiss();

        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(4);
        type(R.id.et_review, "Careful with the boxes");
        click(R.id.btn_submit);
        settle();
        assertEquals("Thank you for your rating", alertMessage());
        // The rating is stored as 4.0 because RatingBar reports it as a float.
        assertEquals("4.0|Careful with the boxes", server.bookings().get(0).get("driverrating") + "|" + server.bookings().get(0).get("reviewdelivery"));

        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        row(0).findViewById(R.id.tv_click).performClick();
        settle();
        assertShows("Careful with the boxes");
        // Reopening the booking after the thank-you alert shows the saved review and hides the
        // rate button.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_rate).getVisibility());
    }

    // ---- the user's side, by clicks

    private void signIn() throws Exception {
        // Launches with user 1's account stored first, so tests start from the signed-in screen
        // rather than going through Login.
        storeUser("1", "user@example.com", "secret1");
        launch();
        settle();
    }

    private void openList(int menuItem) throws Exception {
        // Launches lazily on the first list opened, so bookings made by earlier API calls are
        // already in the first load.
        if (activity == null) signIn();
        click(menuItem);
        settle();
    }

    private void openQuotes() throws Exception {
        openList(R.id.tv_menu_current_bookings);
        row(0).findViewById(R.id.tv_click).performClick();
        settle();
        // A booking with quotes shows View Quotes in its details, and btn_delivery then opens the
        // quote list.
        assertShows("View Quotes");
        click(R.id.btn_delivery);
        settle();
    }

    private void openInProgress() throws Exception {
        openList(R.id.tv_menu_current_bookings);
        TextView status = row(0).findViewById(R.id.tv_booking_status);
        assertEquals("In Progress", status.getText().toString());
        assertEquals(activity.getColor(R.color.inprogress_text_color), status.getCurrentTextColor());
        row(0).findViewById(R.id.tv_click).performClick();
        settle();
        assertShows("David Driver", "(950)");
    }

    /** Pay: PaymentGateway asks the provider, then PaymentDetails shows "state|amount". */
    private String pay() {
        click(R.id.btn_message);
        Intent gateway = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentGateway.class.getName(), gateway.getComponent().getClassName());
        PaymentGateway g = Robolectric.buildActivity(PaymentGateway.class, gateway).setup().get();
        Intent next = shadowOf(g).getNextStartedActivity();
        PaymentDetails d = Robolectric.buildActivity(PaymentDetails.class, next).setup().get();
        return ((TextView) d.findViewById(R.id.txtStatus)).getText() + "|" + ((TextView) d.findViewById(R.id.txtAmount)).getText();
    }

    // ---- the driver's side and the booking, by synchronous API calls

    private String book() throws Exception {
        return book("2");
    }

    private String book(String mainTypeId) throws Exception {
        // The multipart fields go in the order the API method declares them, and three parts are
        // passed as null; the last field is the main type the caller chose.
        APIClient.getClient().callAddingCargoWithImage(p("YOUR_APP_TOKEN"), p("2"), p("yes"), p("no"), p("Handle with care"),
                p("1"), p("Van"), null, null, null, p("-1.2864"), p("36.8172"), p("-1.2921"), p("36.7800"),
                p("Kenyatta Avenue"), p("Moi Avenue"), p("2026-08-01"), p("10:00"), p("3"), p("4.9"), p("900"),
                p("Panel Van"), p("3"), p(mainTypeId)).execute();
        // The latest entry in the server's list is taken as the booking just made, and its id
        // drives every later driver call.
        return server.bookings().get(server.bookings().size() - 1).get("booking_id");
    }

    /** A booking quoted at 950, accepted, started, with the driver at -1.2921, 36.8219. */
    private String inProgress() throws Exception {
        String id = book();
        driver("quote", id, "950");
        // Acceptance is done directly here, not by clicking as in
        // acceptedQuoteShowsBookingInProgress; driver 2 and user 1 match the accounts used
        // elsewhere.
        assertEquals("true", APIClient.getClient().callAcceptBookApi(map("booking_id", id, "driver_id", "2", "user_id", "1")).execute().body().getResponse());
        driver("startTrip", id);
        driver("updateLocation", id, "-1.2921", "36.8219");
        return id;
    }

    private void driver(String what, String id, String... v) throws Exception {
        // Every driver call carries driver 2 and the booking id; v holds the step's extra values
        // in order: the quote, or latitude then longitude.
        Map<String, String> m = map("app_token", "YOUR_APP_TOKEN", "booking_id", id, "driver_id", "2");
        String reply;
        if (what.equals("quote")) {
            m.put("quoteoffer", v[0]);
            reply = APIClient.getClient().callDriverQuotesApi(m).execute().body().getResponse();
        } else if (what.equals("startTrip")) {
            reply = APIClient.getClient().callStartTrip(m).execute().body().getResponse();
        } else if (what.equals("updateLocation")) {
            m.put("driver_lat", v[0]);
            m.put("driver_long", v[1]);
            reply = APIClient.getClient().callDriverUpdateLocationApi(m).execute().body().getResponse();
        } else {
            // Any other step name, such as bookingCompleted, marks the delivery completed by
            // driver 2.
            m.put("completedBy", "2");
            reply = APIClient.getClient().callDeliveryCompleted(m).execute().body().getResponse();
        }
        // The server answers the string "true" on success; the step name is the failure message,
        // so a refused call is named.
        assertEquals(what, "true", reply);
    }

    // ---- reading the screen

    /** Runs the looper until no loader of the app is showing (every API call shows one). */
    private void settle() {
        // Waits until no progress dialog shown so far is still showing, then idles once more for
        // work posted after the last one closed.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        idle();
    }

    private View row(int i) {
        return row(activity.findViewById(R.id.rv_booking), i);
    }

    private void assertShows(String... parts) {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at 1080 by 1920 first, because RecyclerView
        // creates its rows only during layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        String screen = texts(root, new StringBuilder()).toString();
        for (String part : parts) {
            // The message carries the whole screen text, so a missing part can be located.
            assertTrue("'" + part + "' not in:\n" + screen, screen.contains(part));
        }
    }

    private static RequestBody p(String s) {
        // Each form field is sent as a text/plain part.
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        // Arguments alternate key and value; a mutable HashMap is returned so that driver can add
        // step fields to it.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
