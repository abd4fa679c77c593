/*
 * Shows one enquiry's contact details. start puts the item into an Intent, and onCreate reads it
 * back, fills in the name, phone, address and operating-hours list, and wires up the call and
 * directions buttons. The call button dials whatever number the phone text view holds. The
 * directions button opens a geo URI built from the item's coordinates, and on one device type it
 * first checks that a particular navigation app is installed. The toolbar and the settings menu
 * are also set up here: some menu entries are hidden or shown, and logout, change password and up
 * navigation are handled.
 */
package com.dalvovia.switchplus.view.ienquiry.ienquiryDetails;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.shared.outline.helper.OutlineHelper;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityIenquiryDetailBinding;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.ienquiry.iEnquiryItem;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class iEnquiryDetailActivity extends BaseActivity {

	/**
	 * Extra key shared by start and onCreate; both must use it for the item to arrive.
	 */
	private static String IENQUIRY_ITEM = "ienquiry_item";

	private ActivityIenquiryDetailBinding binding;

	private iEnquiryDetailsAdapter adapter;

	private iEnquiryItem iEnquiryItem;

	/**
	 * clear sends no notification, so notifyDataSetChanged runs before addAll appends the new
	 * hours and notifies again.
	 */
	private void addOperatingHours(ArrayList<OperatingHoursItem> operatingHoursItem) {
		adapter.clear();
		adapter.notifyDataSetChanged();

		adapter.addAll(operatingHoursItem);
	}

	// Checks whether the HERE WeGo app is installed; if not, offers its store page
	@CheckResult
	private boolean hasMapInstalled() {

		// When the lookup throws, the method returns false right after showing the dialog, so the
		// caller skips the geo intent; the user's OK or Cancel choice only takes effect after that
		// return.
		try {
			getPackageManager().getPackageInfo("com.here.app.maps", PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			AlertDialog.Builder builder = new AlertDialog.Builder(iEnquiryDetailActivity.this);
			builder.setTitle("No Navigation App Found")
					.setMessage(
							"Please Install HERE WeGo - City Navigation App Before Proceeding!")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("https://appgallery.cloud.huawei.com/ag/n/app/C102084301?locale=en_GB&source=appshare&subsource=C102084301"));
							startActivity(intent);
						}
					}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			AlertDialog alert = builder.create();
			alert.show();

			return false;
		}
	}

	private void initList() {

		adapter = new iEnquiryDetailsAdapter(new ArrayList<>());
		binding.rvOperatingHours.setLayoutManager(new LinearLayoutManager(this));
		binding.rvOperatingHours.setNestedScrollingEnabled(true);
		binding.rvOperatingHours.setAdapter(adapter);

	}

	private void setToolbar() {

		setSupportActionBar(binding.toolbars.toolbar);

		// Title, colours and the back indicator are applied only when an action bar exists after
		// setSupportActionBar.
		if (getSupportActionBar() != null) {
			binding.toolbars.title.setText("Contact Details");
			binding.toolbars.toolbar.setBackgroundResource(R.drawable.dashboard_header_background);
			binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));

			getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
	}

	public static void start(Context context, iEnquiryItem item) {

		Intent intent = new Intent(context, iEnquiryDetailActivity.class);
		// The cast means the item, and everything it holds such as its operating-hours list, must
		// be serializable for the extra to be written.
		intent.putExtra(IENQUIRY_ITEM, (Serializable) item);

		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setContentView must come before setToolbar and initList, which read views from the
		// binding.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_ienquiry_detail);

		setToolbar();
		initList();

		// The views are filled and iEnquiryItem is set only when the extra is present; start
		// always adds it.
		if (getIntent().getExtras().containsKey(IENQUIRY_ITEM)) {
			if (getIntent().hasExtra(IENQUIRY_ITEM)) {
				iEnquiryItem = (iEnquiryItem) getIntent()
						.getSerializableExtra(IENQUIRY_ITEM);

				binding.textTitleClinic.setText(iEnquiryItem.getClinicName());
				binding.textPhoneNo.setText(iEnquiryItem.getContactNumber());
				// Joins seven parts with ", "; a null part appears as the text "null", so parts A,
				// null and C become "A, null, C".
				binding.textAddress.setText(iEnquiryItem.getAddress1() + ", "+iEnquiryItem.getAddress2()
				+", "+iEnquiryItem.getAddress3()+", "+iEnquiryItem.getPostcode()+", "+iEnquiryItem.getCity()+", "+
				iEnquiryItem.getStateName()+", "+iEnquiryItem.getCountryName());

				addOperatingHours(iEnquiryItem.getOperatingHours());

			}
		}

		binding.buttonCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The number is read from the text view, not from the item. ACTION_DIAL only opens
				// the dialer with that number filled in; it does not place the call.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",
						binding.textPhoneNo.getText().toString(), null));
				startActivity(intent);
			}
		});

		binding.buttonDirections.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The installed-app check runs only when UserUtil reports this device type; on
				// other devices the geo intent goes to whatever app handles it.
				if (UserUtil.getMobile(iEnquiryDetailActivity.this).equals("Huawei")) {
					if (hasMapInstalled()) {
						// For example, latitude 3.1 and longitude 101.7 give
						// "geo:0,0?q=3.1,101.7", which searches for that point.
						String uri = "geo:0,0?q="+iEnquiryItem.getLatitude() +","+iEnquiryItem.getLongitude();
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
					}

				} else {

					String uri = "geo:0,0?q="+iEnquiryItem.getLatitude()
							+","+iEnquiryItem.getLongitude();
					startActivity(new Intent(android.content.Intent.ACTION_VIEW,
							Uri.parse(uri)));
				}
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Clearing first keeps items from being duplicated if the menu is built more than once.
		menu.clear();
		getMenuInflater().inflate(R.menu.menu_setting, menu);

		// The calls nest, so the innermost one runs first on the settings submenu, and each
		// returned menu feeds the next call and finally findItem(action_consent). The flags are
		// false for the language item and true for help, change password and change tracker, and
		// consent is hidden at the end.
		OutlineHelper.setVisibleAndGetSubMenu(
				OutlineHelper.setVisibleAndGetSubMenu(
						OutlineHelper.setVisibleAndGetSubMenu(
								OutlineHelper.setVisibleAndGetSubMenu(menu.findItem(R.id.action_setting).getSubMenu(),
										R.id.action_language_screen, false, menu, R.id.action_setting),
								R.id.action_help, true, menu, R.id.action_setting),
						R.id.action_change_password, true, menu, R.id.action_setting),
				R.id.action_change_tracker, true, menu, R.id.action_setting)
				.findItem(R.id.action_consent).setVisible(false);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case R.id.action_logout: {

				logout(iEnquiryDetailActivity.this);
				return true;
			}

			case R.id.action_change_password: {
				ChangePasswordActivity.start(iEnquiryDetailActivity.this,
						1);
				return true;
			}

			// Up navigation returns RESULT_OK to the caller and closes this screen.
			case android.R.id.home:
				setResult(Activity.RESULT_OK);
				finish();

				return true;
		}

		// Any other item, such as help or change tracker, is left to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// This runs before each display of the menu, so these visibility settings override
		// anything set in onCreateOptionsMenu for the same items.
		menu.findItem(R.id.action_tips2).setVisible(false);
		menu.findItem(R.id.action_setting).setVisible(true);

		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ScanQrEvent.OnGetNewPurchaseQRFailed response) {
	}

}
