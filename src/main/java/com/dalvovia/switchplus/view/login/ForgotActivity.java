/*
 * Screen for recovering a forgotten login: the user types one value, and it is sent in the
 * background together with the isForgotId flag. start() puts a boolean extra on the intent, and
 * onCreate reads it to pick the prompt: true asks for an email, false asks for a user id. onSubmit
 * queues a PostForgotNetwork job and switches the screen to its progress state. The result comes
 * back as a ForgotEvent to one of two @Subscribe handlers on the main thread. Each handler passes
 * true to the same AnimationUtils.showView call that onSubmit makes with false.
 */
package com.dalvovia.switchplus.view.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityForgotBinding;
import com.dalvovia.switchplus.event.ForgotEvent;
import com.dalvovia.switchplus.network.PostForgotNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotActivity extends BaseActivity {

    /**
     * Intent extra key. start() writes it and onCreate() reads it back.
     */
    private static final String IS_FORGOT_ID = "forgot_id";

    private ActivityForgotBinding binding;

    /**
     * Stays false unless the launching intent carried the extra set to true. It picks the prompt
     * texts and is sent with the request.
     */
    private boolean isForgotId;

    /**
     * Each call launches a new instance from the given context, with the flag stored under
     * IS_FORGOT_ID.
     */
    public static void start(Context context, boolean forgotId) {

        Intent intent = new Intent(context, ForgotActivity.class);
        intent.putExtra(IS_FORGOT_ID, forgotId);
        context.startActivity(intent);
    }

    /**
     * Takes a View so it can be used directly as a click handler.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot);

        setSupportActionBar(binding.toolbar);

        getWindow().setBackgroundDrawableResource(R.drawable.background);

        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("");


        // Without the extra, the title and hint set by the layout stay in place and isForgotId
        // keeps its default of false.
        if (getIntent().hasExtra(IS_FORGOT_ID)) {

            isForgotId = getIntent().getBooleanExtra(IS_FORGOT_ID, false);
            binding.forgotTitle.setText(getString(isForgotId ? R.string.please_add_your_email : R.string.please_add_your_userid));
            binding.forgotText.setHint(getString(isForgotId ? R.string.enter_your_email : R.string.enter_your_userid));
        }
    }

    /**
     * Handles the server reply. Type 1 shows the returned text in a dialog, and any other type
     * only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ForgotEvent.OnForgot onForgot) {

        AnimationUtils.showView(binding.container, binding.progressBar, true, true);

        // On success, both dismissing the dialog and pressing OK call finish(), so the screen
        // closes however the dialog goes away.
        if (onForgot.getType() == 1) {

            new AlertDialog.Builder(ForgotActivity.this).
                    setTitle(getString(R.string.successfully_sent)).
                    setMessage(onForgot.getForgot()).
                    setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    }).
                    setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    }).show();
        } else {
            Toast.makeText(this, getString(R.string.submit_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed request only restores the form. No message is shown, so the user can simply submit
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ForgotEvent.OnForgotFailed onForgot) {

        AnimationUtils.showView(binding.container, binding.progressBar, true, true);
    }


    /**
     * Checks happen in order. An empty field gives a toast, no connectivity gives the offline
     * dialog, and only then is the job queued. The two early exits queue nothing and leave the
     * form as it is.
     */
    public void onSubmit(View view) {

        if (!TextUtils.isEmpty(binding.forgotText.getText().toString())) {

            if (!Util.hasInternet(this)) {

                DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
                return;
            }

            // Takes the text read at this moment, so edits made while the request is pending are
            // not sent.
            MyApplication.addJobInBackground(new PostForgotNetwork(isForgotId, binding.forgotText.getText().toString()));

            // The progress state starts only after the job is queued. One of the two handlers
            // above switches back.
            AnimationUtils.showView(binding.container, binding.progressBar, false, true);

        } else {

            Toast.makeText(this, getString(R.string.field_requried), Toast.LENGTH_SHORT).show();

        }
    }
}
