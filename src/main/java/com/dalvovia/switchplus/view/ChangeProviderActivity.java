/*
 * Lets the user choose an activity-tracker provider. onCreate sends request 65539 with the
 * notification token, and the resulting OnDashboard event fills the list with the devices from the
 * profile. Messages handled by handleMessage set the tracker name and API path, and Save sends
 * request 65541 with that name. On a successful OnProviderUpdate the choice is stored locally.
 * Google Fit then closes the screen with RESULT_OK, while every other provider opens a web login
 * page built from the stored API path.
 */
package com.dalvovia.switchplus.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixsanex.sdk.exception.MissingAttributeException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.ActivityChangeProviderBinding;
import com.dalvovia.switchplus.entity.Profile;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.network.NetworkURL;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeProviderActivity extends BaseActivity implements View.OnClickListener, Handler.Callback{

    private ActivityChangeProviderBinding binding;
    /**
     * Both start null; trackerName stays null until a name message arrives, and Save is refused
     * while it is null.
     */
    private String trackerName, trackerPathAPI;
    /**
     * Message what codes matched in handleMessage.
     */
    public static final int Message_getTrackerName = 0x700001;
    public static final int Message_getTrackerPathAPI = 0x700002;
    public int checkedProvierId = 0;
    private boolean isGarmin;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_provider);

        callNetwork();

        LinearLayoutManager hLayoutManager = new LinearLayoutManager(ChangeProviderActivity.this);
        binding.changeProviderRv.setLayoutManager(hLayoutManager);

        setToolbar();

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no provider chosen, a toast asks for one and nothing is sent.
                if(trackerName == null ){
                    Toast.makeText(ChangeProviderActivity.this,getString(R.string.select_provider), Toast.LENGTH_SHORT).show();
                }else {
                    networkPost();
                }
            }
        });

        // Reports this screen to Firebase Analytics by class name and logs a SELECT_CONTENT event.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, ChangeProviderActivity.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(this, ChangeProviderActivity.class.getSimpleName(), null /* class override */);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Message_getTrackerName:
                // Only String payloads are taken; anything else leaves the current value
                // unchanged.
                if (msg.obj instanceof String){
                    trackerName = msg.obj.toString();
                    Toast.makeText(this,"Selected Tracker: " + msg.obj,Toast.LENGTH_SHORT ).show();
                }
                break;
            case Message_getTrackerPathAPI:
                if (msg.obj instanceof String){
                    trackerPathAPI = msg.obj.toString();
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback too.
        return false;
    }

    private void callNetwork() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            // Switches the list to the progress indicator while the request runs; the OnDashboard
            // handler calls showView with true to switch back.
            AnimationUtils.showView(binding.changeProviderRv,binding.progress, false, true);
            MessageController.init().initNetwork(65539, UserUtil.getNotificationToken(this));
        }
    }

    private void networkPost() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            // Same switch for the whole layout; both provider-update handlers switch it back.
            AnimationUtils.showView(binding.layout,binding.progress, false, true);
            MessageController.init().initNetwork(65541, trackerName);
        }
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);

        // The empty action-bar title leaves the custom title view as the only visible title.
        getSupportActionBar().setTitle("");

        binding.toolbars.title.setText(getString(R.string.change_provider));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * scanForActivity resolves an Activity from the given context so the screen can be started for
     * a result with request code 5; the isGarmin flag is passed as an extra.
     */
    public static void start(Context context, boolean isGarmin) {
        Intent intent = new Intent(context, ChangeProviderActivity.class);
        intent.putExtra("isGarmin", isGarmin);
        BaseActivity.scanForActivity(context).startActivityForResult(intent, 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A child screen started with request code 1 that returns RESULT_OK makes this screen
            // pass RESULT_OK up and close as well.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnDashboard event) {
        // Runs before the type check so the progress indicator ends on success and failure alike.
        AnimationUtils.showView(binding.changeProviderRv, binding.progress, true,true);
        if (event.getType() == 1) {
            Profile profile;
            profile = event.getDashboard();
            // An empty device list leaves the list without an adapter, so it stays blank.
            if (profile.getDevicesStepsCount().getDevices().size() > 0) {
                // The adapter starts empty and is filled by addAll; it also receives this activity
                // and the profile's myself value.
                changeTrackerAdapter adapter = new changeTrackerAdapter(this, new ArrayList<>(), profile.devicesStepsCount.myself);
                adapter.clear();
                adapter.addAll(profile.getDevicesStepsCount().getDevices());
                binding.changeProviderRv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnProviderUpdate event) throws MissingAttributeException {
        AnimationUtils.showView(binding.layout, binding.progress, true,true);
        // Type 1 is success; type 0 carries an error text that is shown as a toast.
        if (event.getType() == 1) {
            if (trackerName.equals("GoogleFit")) {
                TrackerUtil.setTrackerProvider(this,"GoogleFit");
                Toast.makeText(this, getString(R.string.provider_saved_successfully),Toast.LENGTH_SHORT).show();
            }else if (trackerName.equals("Ixsanex")) {
                TrackerUtil.setTrackerProvider(this,"Ixsanex");
                // The step SDK is started here and its own sign-in gives it the user's access.
                TrackerUtil.initIxsanex(getApplication());
                // Toasts go through runOnUiThread so they run on the main thread whatever thread
                // the SDK calls back on; a cancelled sign-in shows nothing.
                com.ixsanex.sdk.IxsanexManager.getInstance().authorize(new com.ixsanex.sdk.callback.LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        runOnUiThread(() -> Toast.makeText(ChangeProviderActivity.this, getString(R.string.provider_saved_successfully), Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onLoginFailed(com.ixsanex.sdk.model.ErrorInfo errorInfo) {
                        runOnUiThread(() -> Toast.makeText(ChangeProviderActivity.this, errorInfo.getMessage(), Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onLoginCancelled() {
                    }
                }, this);
            }else {
                // Any other provider name is stored as given.
                TrackerUtil.setTrackerProvider(this,trackerName);
            }
            // Google Fit needs no tracker login: clear the cached dashboard and return
            if (TrackerUtil.getTrackerProvider(this).equals("GoogleFit")) {
                UserUtil.setDashboard(this, "");
                setResult(RESULT_OK);
                finish();
            }else{
                // Reached for every provider other than Google Fit, Ixsanex included; the login
                // URL combines the API path from handleMessage, the app language, the OS and the
                // user token.
                WebViewActivity.start(this, trackerName, NetworkURL.getLoginTracker(trackerPathAPI, LangUtils.getLang(this), MyMobileInfo.getOS(), UserUtil.getToken(this)));
            }
        } else if (event.getType() == 0) {
            if (event.getOnProviderUpdate() != null) {
                Toast.makeText(this, event.getOnProviderUpdate(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnProviderUpdateFailed _event) {
        AnimationUtils.showView(binding.layout, binding.progress, true,true);
        // Restores the layout and reports the failure; the selection is kept, so Save can be
        // pressed again.
        Toast.makeText(this, getString(R.string.provider_failed_to_save),Toast.LENGTH_SHORT).show();
    }
}
