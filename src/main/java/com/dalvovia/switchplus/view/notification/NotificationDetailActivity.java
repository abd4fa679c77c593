/*
 * Full-screen view of one notification. start puts the NotificationItem into the Intent as a
 * Serializable extra, and onCreate reads it back. onCreate shows the title, loads the image with
 * Glide and renders BCastmessage as HTML. The toolbar gets a back arrow, and a settings menu is
 * built with some entries hidden. Logout, change password and home are handled here, and other
 * menu selections go to BaseActivity.
 */
package com.dalvovia.switchplus.view.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityNotificationDetailBinding;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationDetailActivity extends BaseActivity {

    /**
     * The same key is written by start and read by onCreate.
     */
    private static String NOTIFICATION_ITEM = "notification_item";
    private NotificationAdapter adapter;
    private ActivityNotificationDetailBinding binding;
    private Boolean isAck = false;

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Notification");
            binding.toolbars.toolbar.setBackgroundResource(R.drawable.dashboard_header_background);
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public static void start(Context context, NotificationItem item) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        // The whole NotificationItem is serialized into the Intent. Any field added to it must
        // also be Serializable.
        intent.putExtra(NOTIFICATION_ITEM, item);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setToolbar runs, because setToolbar reads
        // binding.toolbars.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);
        setToolbar();
        // When no item extra is present, the title, image and description are left as the layout
        // defines them.
        if (getIntent().getExtras().containsKey(NOTIFICATION_ITEM) && getIntent().hasExtra(NOTIFICATION_ITEM)) {
            NotificationItem item = (NotificationItem) getIntent().getSerializableExtra(NOTIFICATION_ITEM);
            binding.textTitle.setText(item.getMessageTitle());
            Glide.with(this).load(item.getImagePath()).into(binding.imageDisplay);
            // FROM_HTML_MODE_COMPACT needs API 24 (N). Older devices use the one-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.textDesc.setText(Html.fromHtml(item.getBCastmessage(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.textDesc.setText(Html.fromHtml(item.getBCastmessage()));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first prevents duplicate entries if the menu is created again.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // menu_setting must give action_setting a submenu, or getSubMenu returns null and the
        // findItem calls fail.
        SubMenu setting_menu = menu.findItem(R.id.action_setting).getSubMenu();
        setting_menu.findItem(R.id.action_language_screen).setVisible(false);
        setting_menu.findItem(R.id.action_help).setVisible(true);
        setting_menu.findItem(R.id.action_change_password).setVisible(true);
        setting_menu.findItem(R.id.action_change_tracker).setVisible(true);
        setting_menu.findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_logout:
                logout(this);
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
            case android.R.id.home:
                // The result is set before finish so that it is delivered if the screen was
                // started for a result.
                setResult(RESULT_OK);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs before each display of the menu. action_tips2 must exist in
        // menu_setting, or findItem returns null.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetNewPurchaseQRFailed event) {

    }

}
