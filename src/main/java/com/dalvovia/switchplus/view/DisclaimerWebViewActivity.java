package com.dalvovia.switchplus.view;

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

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityTermsConditionsBinding;
import com.dalvovia.switchplus.event.LoginEvent;
import com.dalvovia.switchplus.network.GetAcceptProgramTermsConditions;
import com.dalvovia.switchplus.network.NetworkURL;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The consent (disclaimer) page the server keeps for the user. With a programme id the user can
 * give consent for that programme (tick, then Agree, which records it like the terms); without
 * one the page is only shown.
 */
public class DisclaimerWebViewActivity extends BaseActivity {

    private static final String PROGRAM_ID = "program_id";
    private static final String PROGRAM_NAME = "program_name";
    private ActivityTermsConditionsBinding binding;
    private ProgressDialog progressDialog;
    private String programId;

    public static void start(Context context, String programId, String programName) {
        Intent intent = new Intent(context, DisclaimerWebViewActivity.class);
        intent.putExtra(PROGRAM_ID, programId);
        intent.putExtra(PROGRAM_NAME, programName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_conditions);
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Consent");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        programId = getIntent().getStringExtra(PROGRAM_ID);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressDialog == null || !progressDialog.isShowing())
                    progressDialog = ProgressDialog.show(view.getContext(), "", getString(R.string.loading), true, true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        });
        binding.webView.loadUrl(NetworkURL.getDisclaimerUrl(LangUtils.getLang(this), MyMobileInfo.getOS(),
                UserUtil.getToken(this), programId == null ? "" : programId));
        if (programId == null) {
            binding.checkBoxAcknowledge.setVisibility(View.GONE);
            binding.agreeBtn.setVisibility(View.GONE);
        } else {
            binding.checkBoxAcknowledge.setText("I give my consent for " + getIntent().getStringExtra(PROGRAM_NAME));
            binding.agreeBtn.setOnClickListener(v -> {
                if (binding.checkBoxAcknowledge.isChecked())
                    MyApplication.addJobInBackground(new GetAcceptProgramTermsConditions(1, programId));
                else
                    Toast.makeText(this, "Please acknowledge & accept the terms and conditions!", Toast.LENGTH_SHORT).show();
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnAcceptTermsConditions event) {
        if (event.getType() == 1) {
            Toast.makeText(this, event.getData(), Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnOnAcceptTermsConditionsFailed event) {
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
