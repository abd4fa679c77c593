package com.dalvovia.switchplus.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.DevicesBloodPressure;
import com.dalvovia.switchplus.entity.Profile;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.main.DashboardFragment;
import com.dalvovia.switchplus.view.main.NavigationDrawerFragment;
import com.dalvovia.switchplus.view.notification.NotificationFragment;

import java.util.ArrayList;

/**
 * The main screen: a drawer of modules beside a frame that shows the dashboard or one module page.
 * The dashboard is the root; a page opened from it sits on the back stack, so back returns there.
 */
public class MainActivity extends BaseActivity implements Handler.Callback {

    public static final int DASHBOARD_PAGE = 1;
    public static final int MY_PROFILE_PAGE = 2;
    public static final int FOODSNAP_PAGE = 3;
    public static final int PURCHASE_PAGE = 4;
    public static final int HEALTH_TIPS_PAGE = 5;
    public static final int APPOINTMENT_PAGE = 6;
    public static final int TRACKER_PAGE = 7;
    public static final int NOTIFICATION_PAGE = 8;
    public static final int PROGRAM_PAGE = 9;
    public static final int REDEMPTION_PAGE = 10;
    public static final int IMESSAGE_PAGE = 11;
    public static final int IENQUIRY_PAGE = 12;
    public static final int IREMIND_PAGE = 13;

    /** Handler message from the dashboard carrying the blood pressure monitor sources. */
    public static final int MESSAGE_DEVICES_BLOOD_PRESSURE = 16;
    /** Request code of the tracker screens, which answer with NavigationDrawerFragment.TRACKER_NAV. */
    private static final int TRACKER_REQUEST = 7;
    /** Saved state key of the page title shown in the toolbar. */
    private static final String STATE_TITLE = "page_title";

    /** True when the user's step source is Garmin. */
    public static boolean isGarmin;
    /** The blood pressure monitor sources of the last dashboard. */
    public static DevicesBloodPressure bloodPressureDevices;

    /** The user guide link of the last dashboard; opened by the Help menu. */
    public String userManual;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private TextView title;
    private NavigationDrawerFragment mNavigationDrawerFragment;
    private boolean isShowNotificationButton;
    private boolean hasNewNotification;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title = findViewById(R.id.title);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        drawerToggle.syncState();

        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState == null) {
            mNavigationDrawerFragment = new NavigationDrawerFragment();
            fm.beginTransaction()
                    .add(R.id.navigation_drawer, mNavigationDrawerFragment)
                    .add(R.id.mainFrame, new DashboardFragment())
                    .commitNow();
        } else {
            mNavigationDrawerFragment = (NavigationDrawerFragment) fm.findFragmentById(R.id.navigation_drawer);
        }
        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    showDashboardToolbar();
                }
            }
        });
        if (savedInstanceState != null && fm.getBackStackEntryCount() > 0) {
            setTitlePage(savedInstanceState.getString(STATE_TITLE, ""));
            setToolbarBackButton();
            invalidateOptionsMenu();
        } else {
            showDashboardToolbar();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_TITLE, title.getText().toString());
    }

    /** Opens a page: the dashboard, a module page in the frame, or a module screen. */
    public void initMainLayoutTransition(int page) {
        switch (page) {
            case DASHBOARD_PAGE:
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case MY_PROFILE_PAGE:
                showPage(new com.dalvovia.switchplus.view.profile.ProfileFragment(), getString(R.string.page_profile));
                break;
            case NOTIFICATION_PAGE:
                showPage(new NotificationFragment(), getString(R.string.page_notification));
                break;
            case PROGRAM_PAGE:
                showPage(com.dalvovia.switchplus.view.program.ProgramFragment.newInstance(), getString(R.string.page_program));
                break;
            case REDEMPTION_PAGE:
                showPage(new com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionFragment(), getString(R.string.page_redemption));
                break;
            case PURCHASE_PAGE:
                com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.PurchaseFragment.start(this);
                break;
            case FOODSNAP_PAGE:
                showPage(new com.dalvovia.switchplus.view.foodsnap.FoodSnapFragment(), getString(R.string.page_foodsnap));
                break;
            case HEALTH_TIPS_PAGE:
                showPage(new com.dalvovia.switchplus.view.healthtips.ModuleFragment(), getString(R.string.page_health_tips));
                break;
            case APPOINTMENT_PAGE:
                showPage(new com.dalvovia.switchplus.view.Appointment.AppointmentFragment(), getString(R.string.page_appointment));
                break;
            case IENQUIRY_PAGE:
                showPage(com.dalvovia.switchplus.view.ienquiry.iEnquiryFragment.newInstance(), getString(R.string.page_ienquiry));
                break;
            case TRACKER_PAGE:
                // the tracker screens switch among themselves and forward their result here
                startActivityForResult(new Intent(this, com.dalvovia.switchplus.view.tracker.step.StepTrackerActivity.class), TRACKER_REQUEST);
                break;
            case IMESSAGE_PAGE:
                showPage(new com.dalvovia.switchplus.view.imessage.IMessageFragment(), getString(R.string.page_imessage));
                break;
            case IREMIND_PAGE:
                startActivity(new Intent(this, com.dalvovia.switchplus.view.iremind.IRemindActivity.class));
                break;
            default:
                break;
        }
    }

    /** Shows a module page in the frame, above the dashboard. */
    private void showPage(Fragment fragment, String pageTitle) {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.mainFrame, fragment)
                .addToBackStack(null)
                .commit();
        setTitlePage(pageTitle);
        setToolbarBackButton();
        setIsShowNotificationButton(false, false);
        invalidateOptionsMenu();
    }

    private void showDashboardToolbar() {
        setTitlePage("");
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        findViewById(R.id.main_layout).setBackgroundColor(0xFFF5F5F5);
        invalidateOptionsMenu();
    }

    public void drawerClose() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /** Fills the drawer with the user's modules, and the name and photo of the last dashboard. */
    public void updateDrawer(ArrayList<com.dalvovia.switchplus.entity.Menu> menus) {
        mNavigationDrawerFragment.addListAdapter(menus);
        mNavigationDrawerFragment.updateUI();
        Profile profile = Profile.fromJson(UserUtil.getDashboard(this));
        if (profile != null && profile.getDevicesStepsCount() != null) {
            isGarmin = "Garmin".equals(profile.getDevicesStepsCount().myself);
            if (TextUtils.isEmpty(TrackerUtil.getTrackerProvider(this)))
                TrackerUtil.setTrackerProvider(this, profile.getDevicesStepsCount().myself);
        }
    }

    public void setTitlePage(String pageTitle) {
        title.setText(pageTitle);
    }

    /** Replaces the drawer button by a back button that returns to the dashboard. */
    public void setToolbarBackButton() {
        drawerToggle.setHomeAsUpIndicator(R.drawable.back_button);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void setWhiteBackground() {
        findViewById(R.id.main_layout).setBackgroundColor(getResources().getColor(R.color.white));
    }

    /** Shows the notification button in the toolbar, marked when there are new notifications. */
    public void setIsShowNotificationButton(boolean show, boolean hasNew) {
        isShowNotificationButton = show;
        hasNewNotification = hasNew;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        MenuItem bell = menu.add(Menu.NONE, R.id.action_notification, 0, R.string.notifications);
        bell.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem bell = menu.findItem(R.id.action_notification);
        bell.setIcon(hasNewNotification ? R.drawable.notification_new_icon : R.drawable.notification_icon);
        bell.setVisible(isShowNotificationButton);
        menu.findItem(R.id.action_tips2).setVisible(false);
        Menu settings = menu.findItem(R.id.action_setting).getSubMenu();
        settings.findItem(R.id.action_language_screen).setVisible(false);
        settings.findItem(R.id.action_consent).setVisible(false);
        settings.findItem(R.id.action_help).setVisible(!TextUtils.isEmpty(userManual));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (!drawerToggle.isDrawerIndicatorEnabled()) {
                    onBackPressed();
                    return true;
                }
                break;
            case R.id.action_notification:
                initMainLayoutTransition(NOTIFICATION_PAGE);
                return true;
            case R.id.action_help:
                startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(userManual)));
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, ChangePasswordActivity.USER_CHANGE_PASSWORD);
                return true;
            case R.id.action_change_tracker:
                ChangeProviderActivity.start(this, isGarmin);
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
            default:
                break;
        }
        if (drawerToggle.onOptionsItemSelected(item)) return true;
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerClose();
        } else {
            super.onBackPressed();
        }
    }

    /** A tracker screen closed: open the module it asked for (the home entry opens the dashboard). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TRACKER_REQUEST && resultCode == RESULT_OK && data != null
                && data.hasExtra(NavigationDrawerFragment.TRACKER_NAV)) {
            mNavigationDrawerFragment.setResultData(data.getStringExtra(NavigationDrawerFragment.TRACKER_NAV));
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        if (message.what == MESSAGE_DEVICES_BLOOD_PRESSURE) {
            bloodPressureDevices = (DevicesBloodPressure) message.obj;
            return true;
        }
        return false;
    }
}
