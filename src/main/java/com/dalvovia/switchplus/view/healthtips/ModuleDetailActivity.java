/*
 * Detail screen for one health tip. onCreate reads the tip JSON from the intent and requests its
 * details by id through MessageController while a loading state is shown. The EventBus reply
 * OnGetDetail restores the view and, for type 1, fills in the description and loads the content
 * URL into a WebView with a fullscreen-capable chrome client. Back presses go first to that
 * client, then to WebView history, then to the activity. The settings menu and the upload and
 * analytics result events are handled here too, with their results shown as toasts.
 */
package com.dalvovia.switchplus.view.healthtips;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.ActivityModuleDetailBinding;
import com.dalvovia.switchplus.entity.HealthTips;
import com.dalvovia.switchplus.entity.HealthTipsDetails;
import com.dalvovia.switchplus.entity.ModuleItem;
import com.dalvovia.switchplus.event.ModuleEvent;
import com.dalvovia.switchplus.network.GetAnalyticsEventNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.webview.VideoEnabledWebChromeClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModuleDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which start stores the tip JSON and onCreate reads it back.
     */
    private static final String MODULE_JSON = "module";


    private ActivityModuleDetailBinding binding;
    /**
     * Stays null until setupData runs with a non-empty video path; onBackPressed checks for that.
     */
    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * Set when back moves through WebView history; the next page to reach 100% progress is
     * reloaded once and the flag is cleared.
     */
    private boolean reloadAfterBack;

    public static void start(Context activity, String module) {

        Intent intent = new Intent(activity, ModuleDetailActivity.class);
        intent.putExtra(MODULE_JSON, module);

        ((Activity) activity).startActivityForResult(intent, 2);
    }

    /**
     * When offline, a dialog is shown and the event is dropped; when online, a background
     * analytics job of type 1 is queued for the given event string.
     */
    private void callAnalyticNetwork(String e) {
        if (!Util.hasInternet(ModuleDetailActivity.this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, e));
        }

    }

    private void callNetwork(int moduleId) {
        if (!Util.hasInternet(ModuleDetailActivity.this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            // Switches the scroll view and progress into the loading state; the OnGetDetail and
            // OnGetListFailed handlers call showView with true to switch it back.
            AnimationUtils.showView(binding.scrollView, binding.progress, false, true);
            // The screen updates only from the EventBus handlers below, not from this call.
            MessageController.init().initNetwork(196609, moduleId);
        }
    }

    /**
     * Picks the Html.fromHtml overload by API level: the form that takes a mode from Android N on,
     * and the single-argument form before that.
     */
    public static Spanned fromHtml(String html){
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Same offline check and loading state as callNetwork, but it sends a ModuleItem under a
     * different request code.
     */
    private void postNetwork(ModuleItem message) {
        if (!Util.hasInternet(ModuleDetailActivity.this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(binding.scrollView, binding.progress, false, true);
            MessageController.init().initNetwork(196611, message);
        }
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            // Set only when the toolbar has become the action bar.
            binding.toolbars.title.setText("Health Tips");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    private void setupData(HealthTipsDetails json) {

        if (!TextUtils.isEmpty(json.getVideoDesc())) {
            // toString drops the spans, so the HTML shows as plain text with no links or styling.
            binding.moduleDesc.setText(fromHtml(json.getVideoDesc()).toString());
        }

        // With an empty path nothing below runs: no chrome client is created and no analytics are
        // sent.
        if (!TextUtils.isEmpty(json.getVideoPath())) {
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setUseWideViewPort(true);
            binding.webView.getSettings().setLoadWithOverviewMode(true);
            binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // Lets the page start media without a tap.
            binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webChromeClient = new VideoEnabledWebChromeClient(binding.nonVideoLayout, binding.videoLayout, binding.videoLoading, binding.webView)
            {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view, progress);
                    // Reloads only after the page reached by a history back finishes loading;
                    // clearing the flag first stops the reloaded page from triggering another
                    // reload when it also reaches 100.
                    if (progress == 100 && reloadAfterBack) {
                        reloadAfterBack = false;
                        view.reload();
                    }

                }
            };
            webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                @Override
                public void toggledFullscreen(boolean fullscreen) {
                    // Entering fullscreen sets the fullscreen and keep-screen-on window flags and
                    // dims the system bars; leaving clears the same flags and makes the bars
                    // visible again.
                    if (fullscreen) {
                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        attrs.flags |= 5;
                        getWindow().setAttributes(attrs);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    } else {
                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        attrs.flags &= ~5;
                        getWindow().setAttributes(attrs);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            });
            binding.webView.setWebChromeClient(webChromeClient);
            // Analytics are sent right after the load starts, whether or not the page loads.
            binding.webView.loadUrl(json.getVideoPath());
            callAnalyticNetwork(json.getEvents());
        }
    }

    /**
     * Shows the adapter's strings as a list; picking one writes it into textView, and cancel
     * leaves textView unchanged.
     */
    public void onAlertDialogList(final ArrayAdapter<String> adapter, String title, final TextView textView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String dd = adapter.getItem(which);
                textView.setText(dd);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Notify the VideoEnabledWebChromeClient, and handle it ourselves if it doesn't handle it

        if (webChromeClient != null && !webChromeClient.onBackPressed()) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                // Set after goBack so that onProgressChanged reloads the page it returns to.
                reloadAfterBack = true;
            } else {
                // Standard back button implementation (for example this could close the app)
                super.onBackPressed();
            }
        } else if (webChromeClient == null) {
            // No chrome client means no video was set up, so back behaves as usual.
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape and portrait leave the window flags as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_module_detail);
        setToolbar();
        // Without the extra, no request is made and the screen keeps its layout defaults.
        if (getIntent().hasExtra(MODULE_JSON)) {
            HealthTips mBean = HealthTips.fromJson(getIntent().getStringExtra(MODULE_JSON));
            // Only the id from the parsed JSON goes into the detail request; fromJson must return
            // a non-null tip here.
            callNetwork(mBean.getHealthTipsId());
            if (!TextUtils.isEmpty(mBean.getHealthTipsName())) {
                binding.moduleTitle.setText(mBean.getHealthTipsName());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops items from doubling when the menu is created again.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // menu_setting must hold these ids in action_setting's submenu; if one is missing,
        // findItem returns null and the call throws.
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_language_screen).setVisible(false);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_help).setVisible(true);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_change_password).setVisible(true);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_change_tracker).setVisible(true);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnAnalyticResult data) {
        Toast.makeText(ModuleDetailActivity.this, data.getDetail(), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnAnalyticResultFailed data) {
        Toast.makeText(ModuleDetailActivity.this, "Analytic Failed", Toast.LENGTH_SHORT).show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnGetDetail data) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        // Only type 1 counts as success; get(0) needs a non-empty list whose first element is a
        // HealthTipsDetails, or it throws.
        if (data.getType() == 1) {
            setupData((HealthTipsDetails) data.getList().get(0));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // RESULT_OK reaches the activity that called start; the system back path finishes
                // without setting a result.
                setResult(Activity.RESULT_OK);
                finish();
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
        }
        // Ids not handled here, including other settings entries, go to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Runs each time the menu is shown; action_tips2 stays hidden while the settings entry is
        // shown.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    public void onSelectionPicker(TextView view, String[] data) {
        onAlertDialogList(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data), getString(R.string.select_item), view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids a second register call, which EventBus rejects, when the activity
        // starts again without having unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnGetListFailed data) {
        // Restores the view when the request fails; no message is shown.
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnUploadDetail data) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        // Both branches show the detail text, so the type does not change what the user sees.
        if (data.getType() == 1) {
            Toast.makeText(this, data.getDetail(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, data.getDetail(), Toast.LENGTH_SHORT).show();
        }
        // This is the only place the activity leaves the EventBus, so it stops getting events
        // after an upload result.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnUploadDetailFailed data) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        Toast.makeText(this, getString(R.string.submit_failed), Toast.LENGTH_SHORT).show();
    }

}
