/*
 * Runs the launch screen: it picks a push-token service and a store from which store package is
 * installed, then 800 ms after start either opens login (no saved token) or checks remote-config
 * update flags and queues an auto-login background job. The job's outcome comes back through the
 * main-thread event subscribers, which route to a terms-and-conditions fetch, password change,
 * dashboard, update dialog or login. The fields notificationToken and isChangePassword carry
 * values from the startup steps into these later handlers, and the static mobile and appStore
 * fields pick the store text and store URL shown in the dialogs.
 */
package com.dalvovia.switchplus.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.event.LoginEvent;
import com.dalvovia.switchplus.hcm.hcmManager;
import com.dalvovia.switchplus.network.AutoLoginNetwork;
import com.dalvovia.switchplus.network.GetTermsConditionsContentByAutoLoginNetwork;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.login.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Runnable so the activity itself can be posted to splashHandler as the delayed launch
 * task.
 */
public class SplashScreenActivity extends BaseActivity implements Runnable {
    private ImageView imgeTest;
    /**
     * Filled by runFCM (asynchronously, in a completion listener) or runHCM, then passed to both
     * login and auto-login.
     */
    private String notificationToken;
    /**
     * Built while the activity is constructed on the main thread, so the posted run() executes on
     * the main thread.
     */
    public Handler splashHandler = new Handler();
    private boolean hasInstalledGooglePlayStore;
    private boolean hasInstalledHuaweiAppGallery;
    /**
     * Copied from the auto-login event so the later terms-content handler can choose between
     * password change and dashboard.
     */
    private boolean isChangePassword;

    /**
     * Static, set by huaweiAppGalleryGooglePlayStoreChecking before any dialog reads them; mobile
     * equal to "Huawei" switches the update URL in the event handlers.
     */
    public static String mobile, appStore;

    /**
     * FLAG_ACTIVITY_NEW_TASK opens the store page in its own task rather than on this activity's
     * stack.
     */
    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Offline shows a dialog and goes straight to login. Online, e.g. update_required true, remote
     * version "2.3.1", app "2.3.0": the strings differ, so a forced flag gives an Update/Exit
     * dialog with no login at all, and an unforced one offers Later, which queues the auto-login.
     * Matching versions or no update flag queue it directly.
     */
    private void callNetwork(String token, String notificationToken) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
            toLogin(notificationToken);
        } else {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            boolean updateRequired = mFirebaseRemoteConfig.getBoolean("update_required");

            if (updateRequired) {
                String currentVersion = mFirebaseRemoteConfig.getString("force_update_current_version_code");
                String appVersion = getAppVersion(this);
                String updateUrl = mFirebaseRemoteConfig.getString("force_update_playstore_url");
                Boolean forceRequired = mFirebaseRemoteConfig.getBoolean("force_update_required");
                // Plain string equality, so any difference, older or newer, counts as needing an
                // update.
                if (!TextUtils.equals(currentVersion, appVersion)) {
                    if (forceRequired) {
                        // Not cancelable, so the back key cannot dismiss it and the user must pick
                        // a button.
                        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                                .setTitle("New version available")
                                .setMessage("Please update i-Switch+ to new version on " + appStore + " to continue.")
                                .setCancelable(false)
                                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        redirectStore(updateUrl);
                                        finish();
                                    }
                                })
                                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        // Exit closes the screen without starting login or
                                        // auto-login.
                                        finish();
                                    }
                                });
                        final AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                                .setTitle("New version available")
                                .setMessage("There is an update for i-Switch+ on " + appStore + ".")
                                .setCancelable(false)
                                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        redirectStore(updateUrl);
                                        finish();
                                    }
                                })
                                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        // Later resumes the same auto-login as the no-update path;
                                        // its result arrives as an OnAutoLogin event.
                                        MyApplication.addJobInBackground(new AutoLoginNetwork(1, token, notificationToken));
                                    }
                                });
                        final AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                } else {
                    MyApplication.addJobInBackground(new AutoLoginNetwork(1, token, notificationToken));
                }
            } else {
                MyApplication.addJobInBackground(new AutoLoginNetwork(1, token, notificationToken));
            }
        }
    }

    /**
     * Strips letters and hyphens from versionName so it can match the remote value, e.g.
     * "1.4.2-beta" becomes "1.4.2". Returns "" when the package lookup fails.
     */
    private String getAppVersion(Context context) {
        String result = "";

        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        }

        return result;
    }

    /**
     * An empty stored token means no earlier session, so login opens; otherwise the network path
     * is tried with that token.
     */
    private void launchFlowNormally(@Nullable Bundle savedInstanceState) {
        String token = UserUtil.getToken(getApplicationContext());
        if (token.equals("")) {
            toLogin(notificationToken);
        } else {
            callNetwork(UserUtil.getToken(getApplicationContext()), notificationToken);
        }
    }

    /**
     * finish() removes the splash from the back stack; the fade override applies to this switch.
     */
    private void toDashboard() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The token travels as the "FCM_TOKEN" extra and is whatever notificationToken holds at call
     * time.
     */
    private void toLogin(String fcmToken) {
        Intent i = new Intent(this, LoginActivity.class);
        i.putExtra("FCM_TOKEN", fcmToken);
        startActivity(i);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        imgeTest = findViewById(R.id.image_test);
        getWindow().setBackgroundDrawableResource(R.drawable.background_login);
        // Runs in onCreate so mobile, appStore and the token request are set up before run() fires
        // 800 ms after onStart.
        huaweiAppGalleryGooglePlayStoreChecking();

        // Registration with the activity controller happens only when the application object is
        // MyApplication.
        if (getApplicationContext() instanceof MyApplication) {
            MyApplication app = (MyApplication) getApplicationContext();

            app.getActivityController().setCurrentFragmentActivity(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnAutoLogin event) {
        // Stored before branching because the terms-content handler reads it after this event is
        // handled.
        isChangePassword = event.isChangePass();

        if(event.getType() == 1) {
            if(event.isTncAccept()) {
                MyApplication.addJobInBackground(new GetTermsConditionsContentByAutoLoginNetwork(UserUtil.getToken(SplashScreenActivity.this), ""));
            } else if(event.isChangePass()) {
                ChangePasswordActivity.start(SplashScreenActivity.this, 0);
                finish();
            } else {
                toDashboard();
            }
        } else if(event.getType() == 2) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("New version available");
            builder.setMessage("Please update i-Switch+ to new version on " + appStore + " to continue.");
            builder.setCancelable(false).setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if(event.isTncAccept()) {
                        MyApplication.addJobInBackground(new GetTermsConditionsContentByAutoLoginNetwork(UserUtil.getToken(SplashScreenActivity.this), ""));
                    } else if(event.isChangePass()) {
                        ChangePasswordActivity.start(SplashScreenActivity.this, 0);
                        finish();
                    } else {
                        // Goes through the static wrapper, which calls toDashboard on this
                        // instance.
                        launchDashboard(SplashScreenActivity.this);
                    }
                }
            }).setPositiveButton("Update", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    // Play Store page by default; replaced with the gallery page when mobile is
                    // "Huawei".
                    String update_url = "https://play.google.com/store/apps/details?id=com.dalvovia.switchplus";
                    if (mobile.equals("Huawei")) {
                        update_url = "https://appgallery.huawei.com/app/YOUR_APPGALLERY_APP_ID?locale=en_GB&source=appshare&subsource=YOUR_APPGALLERY_APP_ID";
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(update_url));
                    startActivity(i);
                    // Finishing after opening the store means returning to the app does not land
                    // on this splash.
                    finish();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else if(event.getType() == 3) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("New version available");
            builder.setMessage("Please update i-Switch+ to new version on " + appStore + " to continue.");
            // Only an Update button and not cancelable, so the app can only be left through the
            // store.
            builder.setCancelable(false).setPositiveButton("Update", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    String update_url = "https://play.google.com/store/apps/details?id=com.dalvovia.switchplus";
                    if (mobile.equals("Huawei")) {
                        update_url = "https://appgallery.huawei.com/app/YOUR_APPGALLERY_APP_ID?locale=en_GB&source=appshare&subsource=YOUR_APPGALLERY_APP_ID";
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(update_url));
                    startActivity(i);
                    finish();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            toLogin(notificationToken);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnAutoLoginFailed event) {
        // Any auto-login failure falls back to login with the current push token.
        toLogin(notificationToken);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnAutoLoginGetTermsConditionsContent event) {
        if(event.getType() == 1) {
            if (event.getData() != null) {
                for (int i = event.getData().size() - 1; i >= 0; i--) {
                    if (i == (event.getData().size() - 1)) {
                        if (event.getData().get(i).isShowTnC) {
                            TnCWebViewActivity.start(SplashScreenActivity.this, "AutoLogin", "", event.getData().get(i),
                                    isChangePassword, true, false);
                        } else {
                            if (isChangePassword) {
                                ChangePasswordActivity.start(SplashScreenActivity.this, 0);
                                finish();
                            } else {
                                MainActivity.start(getApplicationContext());
                                finish();
                            }
                        }
                    } else {
                        if (event.getData().get(i).isShowTnC) {
                            TnCWebViewActivity.start(SplashScreenActivity.this, "AutoLogin", "", event.getData().get(i),
                                    isChangePassword, false, true);
                        }
                    }
                }
                // Closes the splash once all terms screens are started, whichever branch ran.
                finish();
            } else {
                // Null data shows a toast and stays on the splash without navigating.
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnAutoLoginGetTermsConditionsContentFailed event) {
        // Failure to fetch terms shows a toast and returns to login.
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        toLogin(notificationToken);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reposted on every start, so coming back to the foreground reruns the launch flow after
        // another 800 ms.
        splashHandler.postDelayed(this,800);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the callback cancels a pending launch when the screen stops before the delay
        // ends.
        splashHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // The launch extras are passed in as the Bundle argument.
        launchFlowNormally(getIntent().getExtras());
    }

    private final String TAG = "TestCall";

    /**
     * The Play Store package is checked first, so when both stores are installed the FCM path
     * wins; when neither is, it defaults to "Android" and FCM. The chosen value is saved through
     * UserUtil.
     */
    private void huaweiAppGalleryGooglePlayStoreChecking() {
        hasInstalledGooglePlayStore = isPackageInstalled("com.android.vending", getPackageManager());
        hasInstalledHuaweiAppGallery = isPackageInstalled("com.huawei.hwid", getPackageManager());
        if(hasInstalledGooglePlayStore) {
            mobile = "Android";
            appStore = "Google Play Store";
            runFCM();
        } else if(hasInstalledHuaweiAppGallery) {
            mobile = "Huawei";
            appStore = "Huawei AppGallery";
            runHCM();
        } else {
            mobile = "Android";
            appStore = "Google Play Store";
            runFCM();
        }
        UserUtil.setMobile(this, mobile);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void runHCM() {
        // The token is read right after the request, so notificationToken gets whatever hcmManager
        // holds at that moment.
        hcmManager.sharedInstance(this).PushKit().requestToken();
        notificationToken = hcmManager.sharedInstance(this).PushKit().getToken();
    }

    private void runFCM() {
        // Result arrives in a listener; on failure it returns early and notificationToken keeps
        // its prior value.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            task.getException();
                            return;
                        }
                        // Get new Instance ID token
                        notificationToken = task.getResult().getToken();
                    }
                });
    }

    /**
     * Static entry point for code that holds an instance but cannot call the private toDashboard.
     */
    public static void launchDashboard(SplashScreenActivity splashScreenActivity) {
        splashScreenActivity.toDashboard();
    }

    /**
     * Static wrapper letting callers outside the class reach the private redirectStore.
     */
    public static void openStore(SplashScreenActivity splashScreenActivity, String url) {
        splashScreenActivity.redirectStore(url);
    }
}
