/*
 * Drives sign-in through the launched main activity. The Welcome screen's role buttons lead to
 * Login, and valid credentials put the user in AppSession and open that role's home screen. The
 * navigation drawer, opened through the action bar's home item, then switches between that role's
 * screens. Other tests cover form checks and server refusals shown in alerts, the forgot-password
 * round trip, and a restart that skips sign-in for a stored driver. One checks that a granted
 * permission result passed to the activity reaches Profile, which then starts CameraActivity.
 * Screens are read as joined view texts, and conditions are polled with waitFor because replies
 * arrive later.
 */
package com.valrilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.valrilor.activity.CameraActivity;
import com.valrilor.fragments.AccountStatement;
import com.valrilor.fragments.BookingCorgo;
import com.valrilor.fragments.CurrentBooking;
import com.valrilor.fragments.ForgotPassword;
import com.valrilor.fragments.Login;
import com.valrilor.fragments.Profile;
import com.valrilor.fragments.Welcome;
import com.valrilor.utils.AppSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** Start, Welcome -> Login (user and driver), the drawer of each role, forgot password. */
public class SignInTest extends AppTest {

    /**
     * Fills the Login form reached through the given role button; callers then wait for the next
     * screen, since the reply is not immediate.
     */
    private void signIn(int roleButton, String email, String password) {
        click(roleButton);
        type(R.id.et_email, email);
        type(R.id.et_password, password);
        click(R.id.btn_sign_in);
    }

    private String title() {
        // The action bar shows its title in a custom TextView, so the title is read from that view
        // and not from the bar's own title.
        return ((TextView) activity.getSupportActionBar().getCustomView()).getText().toString();
    }

    private String screen() {
        // Joins every text under the current fragment's view into one string, which the assertions
        // search with contains.
        return texts(current().getView(), new StringBuilder()).toString();
    }

    /** The drawer's header and items (the closed drawer itself is hidden). */
    private String drawer() {
        // Walking each child yields the header line followed by one line per item, each ending in
        // a newline, as the expected strings below show.
        ViewGroup menu = activity.findViewById(R.id.ll_drawer);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < menu.getChildCount(); i++) texts(menu.getChildAt(i), sb);
        return sb.toString();
    }

    /** Opens a drawer item and waits until its screen shows the given title and text. */
    private void openMenu(int item, Class<? extends Fragment> screen, String title, String text) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The home menu item is what opens the drawer; it must be settled afterwards or the drawer
        // is not yet reported open.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(item);
        // All three conditions are polled together: a class check alone could pass too early,
        // because one fragment class serves more than one menu item (current and completed
        // bookings).
        waitFor(() -> screen.isInstance(current()) && title.equals(title()) && screen().contains(text));
        // Clicking an item closes the drawer; settling again lets the next openMenu start from a
        // fully closed drawer.
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    /** Plays the drawer's slide to its end (nothing draws frames here, so its scroll is stepped). */
    private void settle(DrawerLayout drawer) {
        // Fifty steps of 20 ms advance one second of looper time, and computeScroll after each
        // step moves the drawer's scroll forward.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private AlertDialog latestAlert() {
        // The cast assumes the app's alerts here are AppCompat AlertDialogs.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void userSignsInAndTheDrawerOpensEachScreen() {
        launch();
        assertTrue(current() instanceof Welcome);
        assertTrue(screen().contains("User\nDriver"));
        signIn(R.id.btn_user, "user@example.com", "secret1");
        waitFor(() -> current() instanceof BookingCorgo);
        // A fresh AppSession on the activity reads back user id 1, so the signed-in account was
        // kept.
        assertEquals("1", new AppSession(activity).getUser().getData().getUserId());
        assertEquals("Book Cargo", title());
        // The user's drawer has four items after the header, while the driver's has three
        // different ones, which is what tells the roles apart.
        assertEquals("Jane User\nBook Cargo\nCurrent Bookings\nCompleted Bookings\nProfile\n", drawer());

        openMenu(R.id.tv_menu_current_bookings, CurrentBooking.class, "Current Bookings", "No Record Found");
        openMenu(R.id.tv_menu_completed_bookings, CurrentBooking.class, "Completed Bookings", "No Record Found");
        // An empty text makes the contains check always true, so only the class and title are
        // awaited.
        openMenu(R.id.tv_menu_profile, Profile.class, "Profile", "");
        assertEquals("user@example.com", ((TextView) activity.findViewById(R.id.et_email)).getText().toString());
        openMenu(R.id.tv_menu_book_cargo, BookingCorgo.class, "Book Cargo", "");
        // A menu screen replaces the last one without a back entry.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void driverSignsInAndStaysSignedInAfterRestart() {
        launch();
        signIn(R.id.btn_driver, "driver@example.com", "secret2");
        // A driver lands on CurrentBooking under the title Bookings; the user's bookings list uses
        // the same class, so the title is what marks the driver's home.
        waitFor(() -> current() instanceof CurrentBooking && "Bookings".equals(title()));
        assertEquals("2", new AppSession(activity).getUser().getData().getUserId());
        assertEquals("David Driver\nBookings\nAccount Statement\nProfile\n", drawer());

        openMenu(R.id.tv_menu_account_statement, AccountStatement.class, "Account Statement", "David Driver");
        openMenu(R.id.tv_menu_profile, Profile.class, "Profile", "");
        assertEquals("KCA 123A", ((TextView) activity.findViewById(R.id.et_plate_number)).getText().toString());
        openMenu(R.id.tv_menu_bookings, CurrentBooking.class, "Bookings", "");

        // A new start with the stored driver goes straight to the driver's home.
        controller.pause().stop().destroy();
        launch();
        waitFor(() -> current() instanceof CurrentBooking && "Bookings".equals(title()));
        assertEquals("David Driver\nBookings\nAccount Statement\nProfile\n", drawer());
    }

    @Test
    public void wrongRoleWrongPasswordAndEmptyFieldsAreRefused() {
        launch();
        click(R.id.btn_user);
        click(R.id.btn_sign_in);
        // Each local check is asserted at once, without waiting: empty email, then an address with
        // no dot after the @, then an empty password.
        assertEquals("Please enter your email address.", alertMessage());
        type(R.id.et_email, "user@example");
        click(R.id.btn_sign_in);
        assertEquals("Please enter a valid email address.", alertMessage());
        type(R.id.et_email, "user@example.com");
        click(R.id.btn_sign_in);
        assertEquals("Please enter password", alertMessage());

        type(R.id.et_password, "wrong");
        click(R.id.btn_sign_in);
        // A wrong password needs the server's reply, so unlike the checks above it is awaited.
        waitFor(() -> "Invalid email or password".equals(alertMessage()));
        // A user's screen does not take a driver's account.
        type(R.id.et_email, "driver@example.com");
        type(R.id.et_password, "secret2");
        click(R.id.btn_sign_in);
        // Valid credentials of the other role are still refused on this screen, and assertNull
        // shows that nothing was stored in the session.
        waitFor(() -> "This account is not registered as a user".equals(alertMessage()));
        assertTrue(current() instanceof Login);
        assertNull(new AppSession(activity).getUser());

        // Back returns to Welcome.
        click(R.id.iv_back);
        assertTrue(current() instanceof Welcome);
    }

    @Test
    public void forgotPasswordShowsTheServersMessage() {
        launch();
        click(R.id.btn_user);
        click(R.id.tv_forgot_password);
        assertTrue(current() instanceof ForgotPassword);
        type(R.id.et_email, "nobody@example.com");
        click(R.id.btn_submit);
        waitFor(() -> "This email is not registered".equals(alertMessage()));
        type(R.id.et_email, "user@example.com");
        click(R.id.btn_submit);
        waitFor(() -> alertMessage().equals("Password reset instructions have been sent to user@example.com"));
        // Confirming the success alert leads back to Login, but only after the looper has run the
        // posted work.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(current() instanceof Login);
    }

    @Test
    public void permissionResultReachesTheProfileScreen() {
        launch();
        signIn(R.id.btn_user, "user@example.com", "secret1");
        waitFor(() -> current() instanceof BookingCorgo);
        openMenu(R.id.tv_menu_profile, Profile.class, "Profile", "");
        click(R.id.tv_add_photo);
        // Robolectric records the last permission request; answering it with GRANTED for each
        // permission checks that the activity forwards the result to Profile, which then starts
        // CameraActivity for a result.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals(CameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
