package com.valrilor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.activity.MainActivity;
import com.valrilor.api.APIClient;
import com.valrilor.utils.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Base for tests that drive the app through MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    static {
        // Retrofit posts its callbacks to the main thread only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startServer() throws Exception {
        // A new server per test, so each test starts from the seeded accounts with no bookings.
        // api.url must be set before any APIClient call.
        server = BackendServer.start();
        System.setProperty("api.url", server.url());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (network callbacks arrive on it), at most 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        // The deadline is checked only after the condition, so a condition already met returns at
        // once. The 10 ms sleep gives network threads time to post their replies.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Robolectric runs main-looper work only when told to, so it is idled before every
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Signs in as Login does: the server's own login reply for the account goes into AppSession. */
    protected void storeUser(String type, String email, String password) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        // The application context lets this run before any activity is launched.
        AppSession session = new AppSession(RuntimeEnvironment.getApplication());
        session.setUserType(type);
        // Type "2" uses the driver login endpoint; any other type uses the user endpoint.
        session.setUser((type.equals("2") ? APIClient.getClient().callDriverLoginApi(map)
                : APIClient.getClient().callLoginApi(map)).execute().body());
    }

    /** A RecyclerView's row; rows exist only after layout. */
    protected static View row(RecyclerView rv, int position) {
        // Measure and layout run on every call, so rows added since the last call are bound.
        // Positions beyond the 2000 px height have no holder, and the lookup would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message of the alert on screen, "" while none shows (e.g. the loader is the latest dialog). */
    protected static String alertMessage() {
        // Both the type and isShowing are checked, so a loader on top or a dismissed alert gives
        // "" and not stale text.
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing()) return "";
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** All texts shown in a view tree, for checks and for the start example. */
    public static StringBuilder texts(View view, StringBuilder out) {
        // A hidden or gone view is skipped with all its children. Empty texts are skipped, and
        // every text found ends with '\n'.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
