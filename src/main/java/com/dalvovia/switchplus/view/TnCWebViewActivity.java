/*
 * Shows a terms-and-conditions page in a WebView and moves the user on once they tick the
 * acknowledgement box and press agree. start() packs the flow type, QR code, content object and
 * flags into extras, and onCreate reads them back before loading content.tcHtmlUrl. For the
 * "SignUp" type the agree button navigates directly. For other types it queues
 * GetAcceptProgramTermsConditions in the background, and the EventBus subscribers pick the next
 * screen from type, isLastTnc and isChangePassword. progressDialog is shared by the WebView
 * callbacks, the subscribers and onDestroy, which dismisses it.
 */
package com.dalvovia.switchplus.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityTermsConditionsBinding;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.TermsConditionsContent;
import com.dalvovia.switchplus.event.LoginEvent;
import com.dalvovia.switchplus.network.GetAcceptProgramTermsConditions;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.login.LoginActivity;
import com.dalvovia.switchplus.view.program.AddProgramDetailsActivity;
import com.dalvovia.switchplus.view.signup.PatientDetailsActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TnCWebViewActivity extends BaseActivity {
    /**
     * Created by onPageStarted only when loadingEnabled is true and null until then, which is why
     * every use checks for null.
     */
    public ProgressDialog progressDialog;
    public boolean loadingEnabled = false;
    private static final String CHANGE_PASSWORD_EXTRA = "change_password";
    private static final String IS_LAST_TNC = "is_last_tnc";
    private static final String TNC_CONTENT = "tnc_content";
    private static final String QR_CODE = "qr_code";
    private static final String TYPE = "type";
    private static final String LINK_EXTRA = "link";
    private static final String TITLE_EXTRA = "title";
    private static final String LOADING_EXTRA = "loading";
    /**
     * Flow name compared against "SignUp", "Program", "Login" and "AutoLogin" to choose where the
     * user goes after accepting.
     */
    private String type;
    private boolean isChangePassword = false;
    /**
     * True when this page is the final one in the flow; only then does acceptance go on to a next
     * screen instead of just closing this one.
     */
    private boolean isLastTnc = false;
    private ActivityTermsConditionsBinding binding;
    private String qrCode = null;
    private TermsConditionsContent termsConditionsContent;

    /**
     * Only the background color changes: the button stays clickable, and onClick checks the
     * checkbox itself and shows a toast when it is unticked.
     */
    private void buttonEnable() {
        binding.agreeBtn.setBackgroundColor(getResources().getColor(R.color.colorAccent));

    }

    private void buttonDisable() {
        binding.agreeBtn.setBackgroundColor(getResources().getColor(R.color.darkGray));
    }

    /**
     * The title goes into the layout's own TextView, and the home/up button is turned off so the
     * toolbar offers no way back.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Terms and Conditions");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

    }

    /**
     * Every extra is put even when its value is null, so each containsKey check in onCreate is
     * true for an activity launched here. termsConditionsContent goes in as a Serializable and
     * must not be null, since onCreate reads its URL and checkbox text straight away.
     */
    public static void start(Context context, String type, String qrCode, TermsConditionsContent termsConditionsContent, boolean isChangePassword, boolean isLastTnc, boolean loadingEnabled) {
        Intent intent = new Intent(context, TnCWebViewActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(QR_CODE, qrCode);
        intent.putExtra(TNC_CONTENT, termsConditionsContent);
        intent.putExtra(CHANGE_PASSWORD_EXTRA, isChangePassword);
        intent.putExtra(IS_LAST_TNC, isLastTnc);
        intent.putExtra(LOADING_EXTRA, loadingEnabled);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from an earlier inflation from piling up when the menu is
        // rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        MenuItem settings = menu.findItem(R.id.action_setting);
        SubMenu subMenu1 = settings.getSubMenu();
        // These hide entries inside the settings submenu, while onPrepareOptionsMenu hides the
        // settings entry itself each time the menu is shown.
        subMenu1.findItem(R.id.action_language_screen).setVisible(false);
        subMenu1.findItem(R.id.action_help).setVisible(false);
        subMenu1.findItem(R.id.action_change_password).setVisible(false);
        subMenu1.findItem(R.id.action_change_tracker).setVisible(false);
        subMenu1.findItem(R.id.action_consent).setVisible(false);
        return true;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_conditions);
        setToolbar();
        // Extras are read one by one, so a missing key leaves the field's default: null type and
        // qrCode, false flags.
        if (getIntent().getExtras().containsKey(TYPE)) {
            type = getIntent().getExtras().getString(TYPE);
        }
        if (getIntent().getExtras().containsKey(QR_CODE)) {
            qrCode = getIntent().getExtras().getString(QR_CODE);
        }
        if (getIntent().getExtras().containsKey(TNC_CONTENT)) {
            termsConditionsContent = (TermsConditionsContent) getIntent().getSerializableExtra(TNC_CONTENT);
        }
        if (getIntent().getExtras().containsKey(CHANGE_PASSWORD_EXTRA)) {
            isChangePassword = getIntent().getExtras().getBoolean((CHANGE_PASSWORD_EXTRA));
        }
        if (getIntent().getExtras().containsKey(IS_LAST_TNC)) {
            isLastTnc = getIntent().getExtras().getBoolean(IS_LAST_TNC);
        }
        if (getIntent().getExtras().containsKey(LOADING_EXTRA)) {
            loadingEnabled = getIntent().getExtras().getBoolean(LOADING_EXTRA);
        }
        // Overview mode with a wide viewport zooms the page out to the screen width, and built-in
        // zoom lets the user pinch in; JavaScript stays at the WebView default of off.
        binding.webView.setBackgroundColor(binding.webView.getContext().getResources().getColor(R.color.white));
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String message = "onPageFinished " + view + " , " + url;
                // Closes the dialog opened by onPageStarted once the page has loaded.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A new dialog is shown whenever none is showing, so later page loads show one too.
                if (loadingEnabled)
                    if (progressDialog == null || !progressDialog.isShowing())
                        progressDialog = ProgressDialog.show(view.getContext(), "", getString(R.string.loading), true, true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps followed links inside
                // the activity rather than handing them to another app.
                view.loadUrl(url);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                return true;
            }

        });
        binding.webView.loadUrl(termsConditionsContent.tcHtmlUrl);
        binding.checkBoxAcknowledge.setText(termsConditionsContent.tcChkboxContent);

        // Ticking or unticking recolors the agree button; b is the new checked state.
        binding.checkBoxAcknowledge.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                buttonEnable();
            } else {
                buttonDisable();
            }

        });
        binding.agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.checkBoxAcknowledge.isChecked()) {
                    // For "SignUp", the last page closes this screen and opens patient details,
                    // and an earlier page only closes this screen.
                    if (getType(TnCWebViewActivity.this).equals("SignUp")) {
                        if (getLastTnc(TnCWebViewActivity.this)) {
                            finish();
                            PatientDetailsActivity.start(TnCWebViewActivity.this, getTermsConditionsContent(TnCWebViewActivity.this), "");
                        } else {
                            finish();
                        }
                    } else {
                        // Any other type queues GetAcceptProgramTermsConditions with 1 and the
                        // program id; this branch does not navigate, leaving that to the
                        // OnAcceptTermsConditions subscriber.
                        MyApplication.addJobInBackground(new GetAcceptProgramTermsConditions(1, getTermsConditionsContent(TnCWebViewActivity.this).programId));
                    }
                } else {
                    Toast.makeText(TnCWebViewActivity.this, "Please acknowledge & accept the terms and conditions!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Static accessors reading the given instance's fields, used from the anonymous click listener
     * through TnCWebViewActivity.this.
     */
    public static String getType(TnCWebViewActivity tnCWebViewActivity) {
        return tnCWebViewActivity.type;
    }

    public static boolean getLastTnc(TnCWebViewActivity tnCWebViewActivity) {
        return tnCWebViewActivity.isLastTnc;
    }

    public static TermsConditionsContent getTermsConditionsContent(TnCWebViewActivity tnCWebViewActivity) {
        return tnCWebViewActivity.termsConditionsContent;
    }

    public static ActivityTermsConditionsBinding getBinding(TnCWebViewActivity tnCWebViewActivity) {
        return tnCWebViewActivity.binding;
    }

    /**
     * Dismissing here keeps a dialog that is still showing from outliving the activity's window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button is turned off in setToolbar; if this case is reached anyway, it
            // reports RESULT_OK and closes.
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
            case R.id.action_logout:
                // Asks for confirmation in a dialog before signing out.
                logout(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is shown, after onCreateOptionsMenu, so these items stay hidden
        // whatever was inflated.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(false);
        return true;

    }

    /**
     * A failed acceptance is received but ignored, so the screen stays as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnOnAcceptTermsConditionsFailed event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnAcceptTermsConditions event) {
        // Example: type 1, isLastTnc true, flow "Login" and isChangePassword false opens
        // MainActivity and closes this screen. A flow name outside the four cases leaves this
        // screen open.
        if (event.getType() == 1) {
            if (isLastTnc) {
                switch (type) {
                    case "SignUp":
                        PatientDetailsActivity.start(TnCWebViewActivity.this, termsConditionsContent, "");
                        finish();
                        break;
                    case "Program":
                        AddProgramDetailsActivity.start(TnCWebViewActivity.this, termsConditionsContent);
                        finish();
                        break;
                    case "Login":
                    case "AutoLogin":
                        if (isChangePassword) {
                            ChangePasswordActivity.start(this, 0);
                            finish();
                        } else {
                            MainActivity.start(getApplicationContext());
                            finish();
                        }
                        break;
                }
            } else {
                finish();
            }
        } else {
            // Any other event type clears the secure preferences, finishes every activity in this
            // task with the same affinity, then opens login so it is the only screen left.
            UserUtil.removeSecurePreference(this);
            finishAffinity();
            LoginActivity.start(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetPatientDetails event) {
        // Whatever the outcome, the loading dialog is closed first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (event.getType() == 1) {
            // Only type 1 with non-null data moves on: "SignUp" opens patient details, "Program"
            // opens program details, and any other flow just closes this screen.
            if (event.getData() != null) {
                Toast.makeText(this, "Scan successful", Toast.LENGTH_LONG).show();
                finish();
                if (type.equals("SignUp")) {
                    PatientDetailsActivity.start(this, termsConditionsContent, "");
                    finish();
                } else if (type.equals("Program")) {
                    AddProgramDetailsActivity.start(TnCWebViewActivity.this, termsConditionsContent);
                }
            } else {
                // Type 1 with no data shows the no-data message and keeps the screen open.
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetPatientDetailsFailed event) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void logout(Context context) {
        // "Yes" clears the secure preferences, closes this task's activities and opens login; "No"
        // only closes the dialog.
        new AlertDialog.Builder(context).setTitle(getString(R.string.sign_out)).setMessage(getString(R.string.are_you_sure_want_to_signout)).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserUtil.removeSecurePreference(context);
                finishAffinity();
                LoginActivity.start(context);
            }
        }).setNegativeButton(getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Not calling super makes the system back button do nothing, so back cannot skip the terms.
     */
    @Override
    public void onBackPressed() {
    }
}
