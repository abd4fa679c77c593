/*
 * Lets the user set a new password in one of three modes passed in by start: first-time,
 * user-initiated or forced. init reads the mode and any temporary password, Save runs
 * checkPassword, and a valid form goes to networkPost, which shows a progress dialog and sends
 * request 65540. The reply comes back as a ProfileEvent on the main thread: success refreshes the
 * member record and leaves the screen, and an error shows the server's message. setToolbar must
 * run before init, because it turns the back arrow off and init turns it back on only for the user
 * mode.
 */
package com.dalvovia.switchplus.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.ActivityChangePasswordBinding;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.network.GetMemberNetwork;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordActivity extends BaseActivity {

    private ProgressDialog mDialog;
    /**
     * Mode used when the intent carries no change_type extra.
     */
    private int changeType = USER_CHANGE_PASSWORD;
    /**
     * Intent extra keys written by the start methods and read in init.
     */
    private static final String CHANGE_TYPE = "change_type";
    private static final String TEMP_PASSWORD = "temp_password";
    public static final int FIRST_TIME_CHANGE_PASSWORD = 0;
    public static final int USER_CHANGE_PASSWORD = 1;
    public static final int FORCED_CHANGE_PASSWORD = 2;
    private ActivityChangePasswordBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_change_password);

        setToolbar();
        init();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after onCreateOptionsMenu and hides the tips item and the whole settings item of
        // the inflated menu.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            // The back arrow, shown only in the user mode, ends up here and reports RESULT_OK to
            // the caller.
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;

            case R.id.action_logout:
                logout(this);
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Cleared first so repeated menu creation does not stack duplicate inflated items.
        menu.clear();

        getMenuInflater().inflate(R.menu.menu_setting,menu);

        // Five settings entries, including change password itself, are hidden on this screen.
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_language_screen).setVisible(false);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_help).setVisible(false);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_change_password).setVisible(false);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_change_tracker).setVisible(false);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_consent).setVisible(false);

        return true;
    }

    /**
     * Opens the screen without a temporary password, so the current-password field starts empty.
     */
    public static void start(Context context, int changeType) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra(CHANGE_TYPE, changeType);
        context.startActivity(intent);
    }

    public static void start(Context context, int changeType, String tempPassword) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra(CHANGE_TYPE, changeType);
        intent.putExtra(TEMP_PASSWORD, tempPassword);
        context.startActivity(intent);
    }

    private void checkPassword(){
        // The checks run in order and only the first failure is shown. In forced mode an empty
        // current password is allowed; every other mode requires it.
        if (changeType != FORCED_CHANGE_PASSWORD && TextUtils.isEmpty(binding.editCurPass.getText().toString())) {
            Toast.makeText(this, getString(R.string.current_password_cannot_be_empty), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(binding.editNewPass.getText().toString()) ||
                TextUtils.isEmpty(binding.editRetypePass.getText().toString())) {
            Toast.makeText(this, R.string.password_cannot_be_empty, Toast.LENGTH_SHORT).show();
        }else if (binding.editNewPass.getText().toString().equals(binding.editRetypePass.getText().toString())) {
            // Both fields are equal here, so this is one length test: "abcdefg" (7 characters) is
            // rejected and "abcdefgh" (8) is sent.
            if (binding.editNewPass.getText().toString().length() >= 8 && binding.editRetypePass.getText().toString().length() >= 8) {
                // The current password is sent as typed, which may be empty in forced mode.
                networkPost(binding.editNewPass.getText().toString(), binding.editCurPass.getText().toString());
            }else{
                Toast.makeText(this, R.string.password_more_than_7_chars, Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(this, R.string.password_not_match, Toast.LENGTH_SHORT).show();
        }
    }

    private void init(){
        if(getIntent().hasExtra(CHANGE_TYPE)){
            changeType = getIntent().getIntExtra(CHANGE_TYPE,USER_CHANGE_PASSWORD) ;
        }
        // The password typed at login is the current one for a first-time change.
        if(getIntent().hasExtra(TEMP_PASSWORD)){
            binding.editCurPass.setText(getIntent().getStringExtra(TEMP_PASSWORD));
        }

        // Only the user mode gets a back arrow; the first-time and forced modes show none.
        if (changeType == USER_CHANGE_PASSWORD) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPassword();
            }
        });

        // Reports the screen to Firebase Analytics under the class name and logs a SELECT_CONTENT
        // event with that name as content type.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, ChangePasswordActivity.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(this,ChangePasswordActivity.class.getSimpleName(), null /* class override */);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    private void networkPost(String newPass, String curPass) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            // The progress dialog is created once and reused on later saves; the final true makes
            // it cancelable by the user.
            if (mDialog == null){
                mDialog = ProgressDialog.show(ChangePasswordActivity.this, "", getString(R.string.loading), true, true);
            } else if (!mDialog.isShowing()) {
                mDialog.show();
            }
            // Positional payload: new password first, then current password.
            MessageController.init().initNetwork(65540, new String[]{newPass, curPass});
        }
    }

    private void setToolbar() {

        // Starts with the home button disabled; init, called afterwards, enables it for the user
        // mode.
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Change Password");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdate event) {
        // Dismissed before the type check so the spinner closes whatever the reply type.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        // Type 1 is success and type 0 carries an error message; any other value only closes the
        // progress dialog.
        if (event.getType() == 1) {
            // Queues a background job that reloads the member record with the stored token.
            MyApplication.addJobInBackground(new GetMemberNetwork(UserUtil.getToken(getApplicationContext())));

            // The user mode returns to the previous screen; the forced and first-time modes both
            // close this screen and open MainActivity.
            if (changeType == USER_CHANGE_PASSWORD) {
                finish();
            } else if(changeType == FORCED_CHANGE_PASSWORD){
                finish();
                MainActivity.start(ChangePasswordActivity.this);
            } else{
                finish();
                MainActivity.start(ChangePasswordActivity.this);
            }

            Toast.makeText(this, getString(R.string.password_saved_successfully), Toast.LENGTH_SHORT).show();

        } else if (event.getType() == 0) {
            if (event.getOnPasswordUpdate() != null) {
                Toast.makeText(this, event.getOnPasswordUpdate(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdateFailed _event) {
        // Only hides the progress dialog; no message is shown and the form keeps its text, so Save
        // can be pressed again.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
