/*
 * Sign-in screen. In onCreate it picks a push service by checking which app store package is
 * installed, starts fetching the push token into newToken, prefills the saved user id and wires
 * the sign-up, forgot and login controls. Pressing login builds a Login object from the
 * credentials, device details, language, token and version code, and hands it to
 * MessageController. Replies arrive as EventBus events on the main thread. OnLogin moves to terms
 * content, password change or the main screen, or shows an update prompt. OnGetHostId can resend
 * the same stored Login, and the terms-content event opens one TnCWebViewActivity per shown entry
 * before this screen finishes.
 */
package com.dalvovia.switchplus.view.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.listeners.login.ForgotPasswordClickListener;
import app.listeners.login.SignUpClickListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.dalvovia.switchplus.BuildConfig;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.ActivityLoginBinding;
import com.dalvovia.switchplus.entity.Login;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.event.LoginEvent;
import com.dalvovia.switchplus.hcm.hcmManager;
import com.dalvovia.switchplus.network.GetMemberNetwork;
import com.dalvovia.switchplus.network.GetTermsConditionsContentByLoginNetwork;
import com.dalvovia.switchplus.network.NetworkURL;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.ContextWrapper;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.TnCWebViewActivity;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    public ActivityLoginBinding binding;

    /**
     * Built on each login press and kept so the OnGetHostId handler and its cancel button can
     * resend the same request. It is null until the first press.
     */
    private Login login;

    private final String TAG = "TestCall";

    /**
     * Results of the package lookups made at startup, used only to choose the push service.
     */
    private boolean hasInstalledGooglePlayStore, hasInstalledHuaweiAppGallery;
    /**
     * mobile is "Android" or "Huawei" and chooses the store link in the forced-update dialogs.
     * appStore names the store in the dialog text. newToken holds the push token sent with the
     * login. version holds the versionCode as text, or stays null if the lookup fails.
     */
    private String version, token, mobile, appStore, newToken;
    /**
     * Taken from a successful login and passed on to each terms screen that is opened later.
     */
    private boolean isChangePassword;

    /**
     * The Play Store package wins when present. The Huawei store package is used only when the
     * Play Store is absent, and with neither installed the code falls back to the Play Store
     * values. For example, a device with both installed gets FCM and mobile "Android". The chosen
     * mobile value is then saved through UserUtil.
     */
    private void huaweiAppGalleryGooglePlayStoreChecking() {
        //HMS
        //Check first Google Play Store
        hasInstalledGooglePlayStore = isPackageInstalled("com.android.vending", getPackageManager());
        //Check Huwawei AppGallery
        hasInstalledHuaweiAppGallery = isPackageInstalled("com.huawei.hwid", getPackageManager());
        if (hasInstalledGooglePlayStore) {
            //Google Play Store FCM PUSH
            mobile = "Android";
            appStore = "Google Play Store";
            runFCM();
        } else {
            if (hasInstalledHuaweiAppGallery) {
                //Huwawei AppGallery hms SDK PUSH
                mobile = "Huawei";
                appStore = "Huawei AppGallery";
                runHCM();
            } else {
                mobile = "Android";
                appStore = "Google Play Store";
                runFCM();
            }
        }
        UserUtil.setMobile(this, mobile);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so the
     * catch is what turns absence into false. Flag 0 asks for no extra package details.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The request runs asynchronously, and newToken is set only inside the callback and only on
     * success. Until then, or after a failure, newToken keeps its previous value, which starts as
     * null.
     */
    private void runFCM() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    return;
                }

                // Get new Instance ID token
                newToken = task.getResult().getToken();

            }
        });
    }

    /**
     * Requests a token and then immediately reads what the manager holds, so newToken gets
     * whatever getToken() returns at that point.
     */
    private void runHCM() {
        hcmManager.sharedInstance(this).PushKit().requestToken();
        newToken = hcmManager.sharedInstance(this).PushKit().getToken();
    }

    /**
     * Wraps the base context in the saved language's Locale before the activity is created, so the
     * strings this screen loads come from that language.
     */
    @Override
    public void attachBaseContext(Context newBase) {

        super.attachBaseContext(ContextWrapper.wrap(newBase, new Locale(LangUtils.getLang(newBase))));

    }

    /**
     * makeRestartActivityTask builds an intent that clears the existing task and makes this
     * activity its root, so the screens opened before it are gone once it starts.
     */
    public static void start(Context context) {

        Intent intent = new Intent(context, LoginActivity.class);
        intent = Intent.makeRestartActivityTask(intent.getComponent());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // Done after setContentView, so the window background is replaced for the inflated screen.
        getWindow().setBackgroundDrawableResource(R.drawable.background_login);

        Intent intent = getIntent();

        //HMS
        huaweiAppGalleryGooglePlayStoreChecking();

        // Registers this screen as the current one with the application's controller, but only
        // when the application object is MyApplication.
        if (getApplicationContext() instanceof MyApplication) {

            ((MyApplication)getApplicationContext()).getActivityController().setCurrentFragmentActivity(this);
        }

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Uses the numeric versionCode. The field is left null if the lookup throws.
            version = String.valueOf(pInfo.versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Prefills the username with the stored user id, if there is one, so only the password has
        // to be typed.
        if (!TextUtils.isEmpty(UserUtil.getUserId(this))) {

            binding.inputUsername.setText(UserUtil.getUserId(this));
        }

        binding.textSignUp.setOnClickListener(new SignUpClickListener(this));
        binding.textForgot.setOnClickListener(new ForgotPasswordClickListener(this));
        // Checks run in order: connectivity first, then both fields, and only then is the request
        // built. Either early exit leaves the form usable.
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Util.hasInternet(LoginActivity.this)) {

                    DialogUtil.showOffline(LoginActivity.this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
                    return;

                }

                if (TextUtils.isEmpty(binding.inputUsername.getText().toString())
                        || TextUtils.isEmpty(binding.inputPassword.getText().toString())) {

                    Toast.makeText(LoginActivity.this, getString(R.string.field_requried), Toast.LENGTH_SHORT).show();

                } else {

                    // The argument order must match Login's constructor. newToken is read at press
                    // time, so a token that has not arrived yet is sent as null. Screen width and
                    // height and the SDK level are sent as strings.
                    login = new Login(

                            binding.inputUsername.getText().toString(),
                            binding.inputPassword.getText().toString(),
                            MyMobileInfo.getOS(),
                            String.valueOf(Util.getWidth(LoginActivity.this)),
                            String.valueOf(Util.getHeight(LoginActivity.this)),
                            String.valueOf(MyMobileInfo.getVersionSDK()),
                            MyMobileInfo.getModel(),
                            LangUtils.getLang(LoginActivity.this),
                            newToken, String.valueOf(BuildConfig.VERSION_CODE), null);

                    // The form switches to progress before sending. Every result handler below
                    // reverses this with the true variant.
                    AnimationUtils.showView(binding.container, binding.progressBar, false, true);
                    MessageController.init().initNetwork(65537, login);
                }

            }
        });

        try {
            // This local version holds the versionName and hides the numeric field of the same
            // name. The suffix is chosen by exact comparison of NetworkURL.SWITCHPLUS_HOST against
            // fixed hosts, and any other host leaves textVersion as it is.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            if (NetworkURL.SWITCHPLUS_HOST.equals("http://192.168.3.134:83/iSwitchPlusAPI"))
                binding.textVersion.setText("Ver : " + version + " (BETA)");
            else if (NetworkURL.SWITCHPLUS_HOST.equals("https://integration.vendor-api.example/iSwitchPlusAPI_Sandbox"))
                binding.textVersion.setText("Ver : " + version + " (SANDBOX)");
            else if (NetworkURL.SWITCHPLUS_HOST.equals("https://api.partner.example/iSwitchPlusAPI_Sandbox"))
                binding.textVersion.setText("Ver : " + version + " (SANDBOX PCB API)");
            else if (NetworkURL.SWITCHPLUS_HOST.equals("https://integration.vendor-api.example/iSwitchPlusAPI") || NetworkURL.SWITCHPLUS_HOST.equals("https://api.partner.example/iSwitchPlusAPI"))
                binding.textVersion.setText("Ver : " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Type 1 is success, types 2 and 3 ask for an update, and any other type shows "Failed". The
     * form is restored first in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnLogin onLogin) {

        AnimationUtils.showView(binding.container, binding.progressBar, true, true);

        if (onLogin.getType() == 1) {

            // Stored so the terms screens opened later by the terms-content handler receive it.
            isChangePassword = onLogin.isChangePass();
            // When terms must be shown, no screen change happens here. The fetched content comes
            // back to the ScanQrEvent handler below, which opens the terms screens.
            if (onLogin.isTncAccept()) {
                MyApplication.addJobInBackground(new GetTermsConditionsContentByLoginNetwork(UserUtil.getToken(LoginActivity.this), ""));
            } else {
                if (onLogin.isChangePass()) {
                    ChangePasswordActivity.start(LoginActivity.this, 0, binding.inputPassword.getText().toString());
                    finish();
                } else {
                    // Queues the member-data fetch before opening the main screen. This activity
                    // is then finished, so it does not stay on the back stack.
                    MyApplication.addJobInBackground(new GetMemberNetwork(UserUtil.getToken(getApplicationContext())));
                    MainActivity.start(LoginActivity.this);
                    finish();
                }
            }
        } else if (onLogin.getType() == 2) {
            // update now
            AlertDialog.Builder bUpdate = new AlertDialog.Builder(this);
            // Type 2 lets the user decline: "No, thanks" continues through the same terms,
            // change-password or main-screen choice as a successful login.
            bUpdate.setTitle("New version available");
            bUpdate.setMessage("Please update i-Switch+ to new version on " + appStore + " to continue.");
            // Not cancelable, so the back key and outside touches cannot dismiss it and one of the
            // buttons has to be pressed.
            bUpdate.setCancelable(false)
                    .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (onLogin.isTncAccept()) {
                                MyApplication.addJobInBackground(new GetTermsConditionsContentByLoginNetwork(UserUtil.getToken(LoginActivity.this), ""));
                            } else {
                                if (onLogin.isChangePass()) {
                                    ChangePasswordActivity.start(LoginActivity.this, 0, binding.inputPassword.getText().toString());
                                    finish();
                                } else {
                                    MainActivity.start(LoginActivity.this);
                                    finish();
                                }
                            }
                        }
                    })
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            // mobile decides the store page: "Huawei" opens the AppGallery listing
                            // and anything else opens the Play listing. The activity finishes
                            // after launching the store.
                            String url = mobile.equals("Huawei") ? "https://appgallery.huawei.com/app/C102407133?locale=en_GB&source=appshare&subsource=C102407133" : "https://play.google.com/store/apps/details?id=com.dalvovia.switchplus";
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            finish();
                        }
                    });
            AlertDialog alert = bUpdate.create();
            alert.show();
        } else if (onLogin.getType() == 3) {
            // update now
            AlertDialog.Builder bUpdate = new AlertDialog.Builder(this);
            // Type 3 offers only Update, so there is no way to continue the login from here.
            bUpdate.setTitle("New version available");
            bUpdate.setMessage("Please update i-Switch+ to new version on " + appStore + " to continue.");
            bUpdate.setCancelable(false)
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            String url = mobile.equals("Huawei") ? "https://appgallery.huawei.com/app/C102407133?locale=en_GB&source=appshare&subsource=C102407133" : "https://play.google.com/store/apps/details?id=com.dalvovia.switchplus";
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            finish();
                        }
                    });
            AlertDialog alert = bUpdate.create();
            alert.show();
        } else {

            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnFail onFail) {

        // Only restores the form and reports the failure. The stored login stays, so pressing the
        // button again rebuilds and resends it.
        AnimationUtils.showView(binding.container, binding.progressBar, true, true);

        Toast.makeText(this, "Login failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Type 1 resends the stored login straight away. Type 2 asks first, with cancel resending and
     * Update opening the store. Type 3 offers only Update. Any other type just leaves the form
     * restored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnGetHostId onGetHostId) {

        AnimationUtils.showView(binding.container, binding.progressBar, true, true);

        if (onGetHostId.getType() == 1) {

            // Goes straight back to the progress state because the same request is resent at once.
            AnimationUtils.showView(binding.container, binding.progressBar, false, true);
            MessageController.init().initNetwork(65537, login);

        } else if (onGetHostId.getType() == 2) {

            // update now
            AlertDialog.Builder bUpdate = new AlertDialog.Builder(this);
            bUpdate.setTitle("Update Available");
            bUpdate.setMessage("An update for i-Switch+ is available on " + appStore + ".");
            bUpdate.setCancelable(false)
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Cancelling the optional update resends the stored login, just as
                            // type 1 does.
                            AnimationUtils.showView(binding.container, binding.progressBar, false, true);
                            MessageController.init().initNetwork(65537, login);
                        }
                    })
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // This store link is fixed to the Play listing whatever mobile holds.
                            // The activity is not finished, so it remains behind the store page.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalvovia.switchplus"));
                            startActivity(intent);
                        }
                    });
            AlertDialog alert = bUpdate.create();
            alert.show();

        } else if (onGetHostId.getType() == 3) {

            // update now
            AlertDialog.Builder bUpdate = new AlertDialog.Builder(this);
            bUpdate.setTitle("Update Available");
            bUpdate.setMessage("An update for i-Switch+ is available on " + appStore + ".");
            bUpdate.setCancelable(false)
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalvovia.switchplus"));
                            startActivity(intent);
                        }
                    });
            AlertDialog alert = bUpdate.create();
            alert.show();
        }

    }

    /**
     * Walks the entries from last to first and starts a terms screen for each one whose isShowTnC
     * is set. The last entry gets the flag pair (true, false) and every other entry gets (false,
     * true). Each start is stacked on the previous one, so index 0, started last, is seen first.
     * For three shown entries, index 2 is started first and index 0 ends up on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnLoginGetTermsConditionsContent onLoginGetTermsConditionsContent) {

        if (onLoginGetTermsConditionsContent.getType() == 1) {

            if (onLoginGetTermsConditionsContent.getData() != null) {

                for (int i = onLoginGetTermsConditionsContent.getData().size() - 1; i >= 0; i--) {

                    if (i == onLoginGetTermsConditionsContent.getData().size() - 1) {
                        if (onLoginGetTermsConditionsContent.getData().get(i).isShowTnC) {
                            TnCWebViewActivity.start(LoginActivity.this, "Login", "",
                                    onLoginGetTermsConditionsContent.getData().get(i), isChangePassword, true, false);
                        }
                    } else {
                        if (onLoginGetTermsConditionsContent.getData().get(i).isShowTnC) {
                            TnCWebViewActivity.start(LoginActivity.this, "Login", "",
                                    onLoginGetTermsConditionsContent.getData().get(i), isChangePassword, false, true);
                        }
                    }
                }

                // Finishes this screen one second later, even if no entry had isShowTnC set. The
                // delay is posted to the main thread, where this handler runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            } else {
                // A successful reply without data shows the no-data toast, and the login screen
                // stays open.
                Toast.makeText(LoginActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(LoginActivity.this, "Error!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A failed terms fetch only shows "Error". The login screen stays, so the user can sign in
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnLoginGetTermsConditionsContentFailed onLoginGetTermsConditionsContentFailed) {

        Toast.makeText(LoginActivity.this, "Error", Toast.LENGTH_SHORT).show();

    }
}
