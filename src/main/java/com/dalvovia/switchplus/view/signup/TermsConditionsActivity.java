/*
 * Shows the terms-and-conditions page in a WebView and, at the same time, runs a two-step
 * challenge exchange that yields a token for the next sign-up screen. onCreate loads the page and
 * sends the initiate request. The matching event delivers a challenge string, which is SHA-256
 * hashed, hex-encoded and sent back as the answer, and the answer event stores the returned token.
 * The agree button forwards that token to ScanQrActivity, but only when the acknowledge box is
 * ticked. A single progress dialog field is shared by page loads and both requests, so any handler
 * may dismiss a dialog that another step showed.
 */
package com.dalvovia.switchplus.view.signup;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.ActivityTermsConditionsBinding;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.network.NetworkURL;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TermsConditionsActivity extends BaseActivity {

    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private static final int PERMISSION_REQUEST_CODE = 202;

    private ActivityTermsConditionsBinding binding;

    /**
     * Set only by a successful answer-challenge event and null until then; the agree button passes
     * whatever it holds at click time.
     */
    private String token;
    /**
     * The WebView and the network calls share this one progress dialog. It is never set back to
     * null, so dismissing it keeps the reference; a later request shows it again, and a page that
     * starts while it is not showing replaces it with a new one.
     */
    private Dialog mDialog;

    /**
     * Configures the WebView to fit the page width with zoom controls and keeps all navigation
     * inside it; the client's callbacks show the shared dialog when a page starts and dismiss it
     * when a page finishes.
     */
    private void initDisclaimer() {

        binding.webView.setBackgroundColor(binding.webView.getContext().getResources().getColor(R.color.white));
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished (WebView view, String url) {
                if(mDialog != null)
                    mDialog.dismiss();
            }

            @Override
            public void onPageStarted (WebView view, String url, Bitmap favicon) {
                // A new dialog is created only when none is showing, so a redirect chain, or a
                // dialog already shown by a network request, does not stack a second one.
                if( mDialog == null || !mDialog.isShowing() )
                    mDialog = ProgressDialog.show(view.getContext(), "",getString(R.string.loading), true, true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading the URL here and returning true keeps link taps inside this WebView; the
                // dialog is dismissed, and onPageStarted shows it again for the new load.
                webView.loadUrl(url);
                if(mDialog != null)
                    mDialog.dismiss();
                return true;
            }
        });

        binding.webView.loadUrl(NetworkURL.getTermsConditionsUrl());
    }

    /**
     * Turns each byte into two lowercase hex digits. The mask 0xff & removes the sign, so byte -1
     * gives "ff" rather than a negative value, and a single digit such as "a" for 10 is padded to
     * "0a"; a 32-byte SHA-256 digest therefore yields 64 characters.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xff & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }


    /**
     * Runs on the main thread for the initiate-challenge reply. Only type 1 with data counts as
     * success: the challenge's UTF-8 bytes are SHA-256 hashed and the hex digest is sent as the
     * answer, which shows again the dialog dismissed at the top of this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetInitiateChallenge event) {
        if( mDialog != null && mDialog.isShowing() )
            mDialog.dismiss();
        if (event.getType() == 1) {
            if (event.getData() != null) {
                try {
                    // If the algorithm is unavailable, the exception is only printed and no answer
                    // is sent, so token stays unset.
                    MessageDigest sha = MessageDigest.getInstance("SHA-256");
                    byte[] hash= sha.digest(event.getData().getHashChallenge().getBytes(StandardCharsets.UTF_8));
                    bytesToHex(hash);
                    networkAnswerChallenge(bytesToHex(hash));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            } else {
                // no data
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            // error
            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failure events only dismiss the dialog and show a toast; nothing is retried, so token keeps
     * its current value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetInitiateChallengeFailed event) {
        if( mDialog != null && mDialog.isShowing() )
            mDialog.dismiss();
        // error
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * A type-1 reply with data stores the token that the agree button forwards; any other outcome
     * leaves token unchanged and shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetAnswerChallenge event) {
        if( mDialog != null && mDialog.isShowing() )
            mDialog.dismiss();
        if (event.getType() == 1) {
            if (event.getData() != null) {
                token = event.getData().getToken();
            } else {
                // no data
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            // error
            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetAnswerChallengeFailed event) {
        if( mDialog != null && mDialog.isShowing() )
            mDialog.dismiss();
        // error
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }


    /**
     * With no connection, an offline dialog is shown and nothing is sent. Otherwise the progress
     * dialog is created only if none exists yet, and the numeric code with a null payload goes to
     * MessageController.
     */
    private void networkInitiateChallenge() {
        if (!Util.hasInternet(this))
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        else {
            if( mDialog == null )
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            MessageController.init().initNetwork(1114119, null);
        }
    }

    /**
     * Unlike the initiate call, this one shows an existing but dismissed dialog again, because the
     * initiate handler dismissed it just before calling here; the hex answer is sent as the
     * payload.
     */
    private void networkAnswerChallenge(String answer) {
        if (!Util.hasInternet(this))
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        else {
            if( mDialog == null )
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            else if( !mDialog.isShowing() )
                mDialog.show();
            MessageController.init().initNetwork(1114120, answer);
        }
    }


    /**
     * The binding must be set before setToolbar and initDisclaimer, which read its views; the page
     * load and the initiate request then run at the same time and share the dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_conditions);
        setToolbar();
        initDisclaimer();
        networkInitiateChallenge();

        binding.agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the tick the user stays on this screen; with it, this screen finishes,
                // so going back skips it.
                if(binding.checkBoxAcknowledge.isChecked()){
                    ScanQrActivity.start(TermsConditionsActivity.this, "SignUp",token);
                    finish();
                } else {
                    Toast.makeText(TermsConditionsActivity.this, "Please acknowledge & accept the terms and conditions!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from staying attached to the window of a
        // destroyed activity.
        if( mDialog != null && mDialog.isShowing() )
            mDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch ( item.getItemId() ){
            case android.R.id.home:
                // The toolbar's up arrow reports RESULT_OK to any caller and closes the screen.
                setResult(RESULT_OK);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolbar() {
        setSupportActionBar((binding.toolbars.toolbar));
        if (getSupportActionBar() != null) {
                binding.toolbars.title.setText("Terms and Conditions");
                binding.toolbars.title.setTextColor(ContextCompat.getColor(this,  R.color.white));
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Starts the screen with no extras, because the token is fetched here rather than passed in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TermsConditionsActivity.class);
        context.startActivity(intent);
    }
}
