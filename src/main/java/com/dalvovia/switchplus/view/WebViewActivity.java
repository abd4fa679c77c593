/*
 * Opens a titled link in a JavaScript-enabled WebView and closes itself when the page calls back
 * through a bridge named "Mobile". start() puts the title, link and a loading flag in extras.
 * onCreate sets the title, logs the screen and a select-content event to Firebase Analytics, then
 * loads the link, finishing at once if the link is empty. The WebView client shows a progress
 * dialog while pages load when the flag is set, and onDestroy dismisses any dialog left over.
 */
package com.dalvovia.switchplus.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.util.UserUtil;

public class WebViewActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate, so these fields are null before that call.
     */
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.backBtn)
    public Button backBtn;
    private static final String LINK_EXTRA = "link";
    private static final String TITLE_EXTRA = "title";
    private static final String LOADING_EXTRA = "loading";
    public ProgressDialog progressDialog;
    /**
     * Copied from LOADING_EXTRA; when false no loading dialog is shown.
     */
    public boolean showLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setToolbar();
        if (getIntent().getExtras().containsKey(TITLE_EXTRA)) {
            title.setText(getIntent().getExtras().getString(TITLE_EXTRA));
            // The title text serves as the analytics screen name and as the CONTENT_TYPE of the
            // logged SELECT_CONTENT event.
            MyApplication.getFirebaseInstance().setCurrentScreen(this, title.getText().toString(), null /* class override */);
            Bundle bundleContent = new Bundle();
            bundleContent.putString(FirebaseAnalytics.Param.CONTENT_TYPE,
                    title.getText().toString());
            MyApplication.getFirebaseInstance().setCurrentScreen(this, title.getText().toString(), null /* class override */);
            MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundleContent);
        }
        if (getIntent().getExtras().containsKey(LOADING_EXTRA)) {
            showLoading = getIntent().getExtras().getBoolean(LOADING_EXTRA);
        }
        // Without a link extra nothing is loaded and the screen stays with an empty WebView.
        if (getIntent().getExtras().containsKey(LINK_EXTRA)) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    String message = "onPageFinished " + view + " , " + url;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Opens a new dialog only when none is showing, so a redirect during a load
                    // does not stack dialogs.
                    if (showLoading)
                        if (progressDialog == null || !progressDialog.isShowing())
                            progressDialog = ProgressDialog.show(view.getContext(), "", getString(R.string.loading), true, true);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Followed links load in this same view; returning true keeps them from going
                    // to another app.
                    view.loadUrl(url);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // The error object is appended to the message as text.
                    Toast.makeText(view.getContext(), "Your Internet Connection May not be active Or " + error, Toast.LENGTH_LONG).show();
                }
            });
            // Page scripts reach the bridge as window.Mobile; on API 17 and up only methods marked
            // @JavascriptInterface are visible to JavaScript.
            webView.addJavascriptInterface(new WebViewActivity.WebAppInterface(), "Mobile");
            // An empty or null link closes the screen instead of loading a blank page.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString(LINK_EXTRA)))
                webView.loadUrl(getIntent().getExtras().getString(LINK_EXTRA));
            else {
                finish();
            }
        }
    }


    private void setToolbar() {
        setSupportActionBar(toolbar);
        // Empties the action-bar title because the layout's title TextView shows it.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The layout's own back button closes the screen without setting a result.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Always shows the loading dialog and starts for a result with request code 1, so the
     * launching activity can receive the RESULT_OK set by the JavaScript bridge.
     */
    public static void start(Context context, String title, String link) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(LINK_EXTRA, link);
        intent.putExtra(LOADING_EXTRA, true);
        scanForActivity(context).startActivityForResult(intent, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Lets the caller choose whether the loading dialog shows, and starts without expecting a
     * result.
     */
    public static void start(Context context, String title, String link, boolean isEnable) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(LINK_EXTRA, link);
        intent.putExtra(LOADING_EXTRA, isEnable);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Closes without setting a result, then still passes the item on to the superclass.
        if (id == android.R.id.home) {
            finish();

        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * An inner class so its method can finish the enclosing activity; the private constructor
     * keeps creation inside WebViewActivity.
     */
    public class WebAppInterface {
        private WebAppInterface() {
        }

        @JavascriptInterface
        public void handleWebViewMessage(int eventId, String description) {
            UserUtil.setDashboard(WebViewActivity.this, "");
            setResult(RESULT_OK);
            finish();

        }
    }
}
