/*
 * Runs a single-activity shell around container_main. onCreate reads AppSession to choose Welcome
 * or the role's home, and showHome and openMenuFragment swap fragments while emptying the back
 * stack. The public createMenuButton and createBackButton set the custom title and the menuButton
 * flag. onOptionsItemSelected reads that flag to decide whether home opens the drawer or acts as
 * back, and onBackPressed closes an open drawer first. The role is re-read from the session's user
 * type whenever it is needed, and permission results are passed on to every fragment the manager
 * holds.
 */
package com.valrilor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrilor.R;
import com.valrilor.fragments.AccountStatement;
import com.valrilor.fragments.BookingCorgo;
import com.valrilor.fragments.CurrentBooking;
import com.valrilor.fragments.Profile;
import com.valrilor.fragments.Welcome;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.ImageViewCircular;

/**
 * The launcher: hosts every screen in container_main, owns the action bar title and the drawer
 * menu. Shows Welcome while nobody is signed in, otherwise the home of the signed-in role.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, AppConstants {

    private DrawerLayout drawerLayout;
    private TextView tvTitle, tvMenuName;
    private TextView tvMenuBookCargo, tvMenuCurrentBookings, tvMenuCompletedBookings, tvMenuBookings, tvMenuAccountStatement, tvMenuProfile;
    private ImageViewCircular ivMenuProfile;
    /**
     * Created once in onCreate; getUser() returning null is how signed-out is detected, and
     * setProfile relies on it being non-null.
     */
    private AppSession appSession;
    // True after createMenuButton (home opens the drawer), false after createBackButton (home goes back).
    private boolean menuButton = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appSession = new AppSession(this);
        // Views are looked up before the session branch below, because the drawer lock, setMenu
        // and setProfile all use them.
        initView();
        initActionBar();

        if (appSession.getUser() == null) {
            // Nobody is signed in: no menu until Login succeeds.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // Only on a first start; after re-creation the fragment manager restores the shown
            // fragment, and a new replace would throw it away.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new Welcome(), "Welcome").commit();
            }
        } else if (savedInstanceState == null) {
            // First start with a signed-in user: showHome picks the role's fragment and also fills
            // the drawer.
            showHome();
        } else {
            // On re-creation the restored fragment stays, but the drawer rows and header are plain
            // views, so their visibility and contents are set again here.
            setMenu();
            setProfile();
        }
    }

    private void initView() {
        drawerLayout = findViewById(R.id.drawer_layout);
        ivMenuProfile = findViewById(R.id.iv_menu_profile);
        tvMenuName = findViewById(R.id.tv_menu_name);
        tvMenuBookCargo = findViewById(R.id.tv_menu_book_cargo);
        tvMenuCurrentBookings = findViewById(R.id.tv_menu_current_bookings);
        tvMenuCompletedBookings = findViewById(R.id.tv_menu_completed_bookings);
        tvMenuBookings = findViewById(R.id.tv_menu_bookings);
        tvMenuAccountStatement = findViewById(R.id.tv_menu_account_statement);
        tvMenuProfile = findViewById(R.id.tv_menu_profile);

        tvMenuBookCargo.setOnClickListener(this);
        tvMenuCurrentBookings.setOnClickListener(this);
        tvMenuCompletedBookings.setOnClickListener(this);
        tvMenuBookings.setOnClickListener(this);
        tvMenuAccountStatement.setOnClickListener(this);
        tvMenuProfile.setOnClickListener(this);
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // The built-in title is hidden and tvTitle in the custom view shows it instead, so titles
        // must be set through createMenuButton or createBackButton.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.action_bar_title);
        tvTitle = actionBar.getCustomView().findViewById(R.id.tv_action_bar_title);
    }

    /**
     * Shows the home of the signed-in role (user: BookingCorgo; driver: CurrentBooking with
     * "driver"), dropping any back stack (Welcome and Login), and refreshes the drawer.
     */
    public void showHome() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once and synchronously, so
        // the replace below starts from an empty stack and back from home leaves the activity.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Fragment fragment;
        String tag;
        if (isDriver()) {
            fragment = new CurrentBooking();
            Bundle bundle = new Bundle();
            bundle.putBoolean("driver", true);
            fragment.setArguments(bundle);
            tag = "CurrentBooking";
        } else {
            fragment = new BookingCorgo();
            tag = "BookingCorgo";
        }
        // No addToBackStack: the home is the bottom screen, with nothing under it to return to.
        fragmentManager.beginTransaction().replace(R.id.container_main, fragment, tag).commit();
        // Makes the bar visible whatever state an earlier screen left it in.
        getSupportActionBar().show();
        // Undoes the LOCK_MODE_LOCKED_CLOSED that onCreate sets while nobody is signed in.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        setMenu();
        setProfile();
    }

    private boolean isDriver() {
        // Only the exact string "2" means driver; any other value, null included, counts as a
        // user, and calling equals on the literal keeps a null type from throwing.
        return "2".equals(appSession.getUserType());
    }

    // Menu items of the signed-in role only.
    private void setMenu() {
        // Example: user type "2" gives user = GONE and driver = VISIBLE, hiding book cargo,
        // current and completed and showing bookings and account statement; Profile shows for both
        // roles.
        int user = isDriver() ? View.GONE : View.VISIBLE;
        int driver = isDriver() ? View.VISIBLE : View.GONE;
        tvMenuBookCargo.setVisibility(user);
        tvMenuCurrentBookings.setVisibility(user);
        tvMenuCompletedBookings.setVisibility(user);
        tvMenuBookings.setVisibility(driver);
        tvMenuAccountStatement.setVisibility(driver);
        tvMenuProfile.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the drawer header with the signed-in user's name and photo.
     */
    public void setProfile() {
        // Dereferences getUser() without a check, so it may only run while someone is signed in,
        // as the onCreate branch and showHome ensure.
        tvMenuName.setText(appSession.getUser().getData().getUsername());
        // Loads into a 150x150 centre-cropped image, with the user drawable while loading and when
        // the picture URL is null or fails to load.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(150, 150)
                .placeholder(R.drawable.user)
                .error(R.drawable.user);
        Glide.with(this).load(appSession.getUser().getData().getUserProfilePic()).apply(requestOptions).into(ivMenuProfile);
    }

    /**
     * Sets the title; the home button opens the drawer menu.
     */
    public void createMenuButton(String title) {
        tvTitle.setText(title);
        menuButton = true;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The menu drawable takes the place of the up arrow while the flag says the drawer should
        // open.
        actionBar.setHomeAsUpIndicator(R.drawable.menu);
    }

    /**
     * Sets the title; the home button goes back (shown as the theme's back arrow).
     */
    public void createBackButton(String title) {
        tvTitle.setText(title);
        menuButton = false;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(null);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the id the action bar gives the home/up button; returning true
        // consumes the tap so it is not dispatched further.
        if (item.getItemId() == android.R.id.home) {
            if (menuButton) {
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                // Goes through onBackPressed below, so an open drawer closes first; otherwise the
                // fragment back stack pops or the activity finishes.
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // One bundle serves every case; only the chosen case puts a key into it, and the other
        // cases leave it unused.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_menu_book_cargo:
                openMenuFragment(new BookingCorgo(), "BookingCorgo");
                break;
            case R.id.tv_menu_current_bookings:
                openMenuFragment(new CurrentBooking(), "CurrentBooking");
                break;
            case R.id.tv_menu_completed_bookings:
                // Current, completed and driver bookings all reuse CurrentBooking under one tag,
                // told apart only by the "completed" or "driver" argument; current bookings passes
                // neither.
                CurrentBooking completed = new CurrentBooking();
                bundle.putBoolean("completed", true);
                completed.setArguments(bundle);
                openMenuFragment(completed, "CurrentBooking");
                break;
            case R.id.tv_menu_bookings:
                CurrentBooking bookings = new CurrentBooking();
                bundle.putBoolean("driver", true);
                bookings.setArguments(bundle);
                openMenuFragment(bookings, "CurrentBooking");
                break;
            case R.id.tv_menu_account_statement:
                openMenuFragment(new AccountStatement(), "AccountStatement");
                break;
            case R.id.tv_menu_profile:
                openMenuFragment(new Profile(), "Profile");
                break;
        }
    }

    // A menu item starts a fresh screen: the drawer closes, the back stack is dropped and the
    // fragment replaces the container without a back entry.
    private void openMenuFragment(Fragment fragment, String tag) {
        drawerLayout.closeDrawer(GravityCompat.START);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Same full pop as in showHome, so back from any menu screen leaves the activity
            // rather than returning to the previous screen.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Unlike the pop above, commit is asynchronous, so the new fragment appears on a later
        // pass of the main loop.
        fragmentManager.beginTransaction().replace(R.id.container_main, fragment, tag).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AddBookCargo and Profile ask through this activity, so the answer is handed on to them.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Every fragment gets every result, including request codes it never issued, so each
            // fragment must check requestCode itself.
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
