/*
 * Collects a sort order, a clinic and brand filter and a start and end date for purchase or
 * redemption history, then starts a matching network job and closes with RESULT_OK. The intent
 * extras supply the history type, the program id and the brand and clinic name lists shown in two
 * three-column grids. Each sort button writes a code into sortBy. The date pickers keep Instants
 * for checking the range and "yyyy-MM-dd" strings for the request. handleMessage stores the chosen
 * filter names, and all of these fields are read together only when Save calls callNetwork.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.sort;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.ui.helper.StringUtils;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityPurchaseHistorySortBinding;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.network.GetPurchaseHistorySortFilterNetwork;
import com.dalvovia.switchplus.network.GetRedemptionSortFilterNetwork;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.purchase.purchasehistory.PurchaseHistoryItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class PurchaseHistorySortActivity extends BaseActivity implements Handler.Callback{

    private static final String PURCHASE_HISTORY_ITEM = "PURCHASE_HISTORY_ITEM";
    /**
     * Shared by both date pickers: each picker reloads these from the current calendar, so both
     * dialogs open on today. month is zero-based, as Calendar.MONTH gives and DatePickerDialog
     * expects.
     */
    private int year,month,day;
    /**
     * Instants of the picked start and end days, kept only to reject an end date before the start;
     * the request uses the string fields below instead.
     */
    private Instant dateTimeStart;
    private Instant dateTimeEnd;
    /**
     * Request-format dates ("yyyy-MM-dd") built by parseStartDate and parseEndDate; they stay null
     * when no date is picked, and null is passed on to the job.
     */
    private String startDate;
    private String endDate;
    private PurchaseHistoryItem item;
    private SortClinicAdapter adapter;
    private SortBrandAdapter adapter2;
    private ProgressDialog mDialog;
    public static final int FIRST_TIME_CHANGE_PASSWORD = 0;
    public static final int USER_CHANGE_PASSWORD = 1;
    public static final int FORCED_CHANGE_PASSWORD = 2;
    /**
     * Passed to ChangePasswordActivity from the options menu; nothing shown here changes it from
     * USER_CHANGE_PASSWORD.
     */
    private int changeType = USER_CHANGE_PASSWORD;
    private ActivityPurchaseHistorySortBinding binding;
    private String type;
    private String programId;
    /**
     * Set only by handleMessage; null until a matching message arrives, and then sent as-is to the
     * job.
     */
    private String filterClinicName;
    private String filterBrandName;
    /**
     * Sort code sent with the request; the buttons in init set one of "LATEST", "CN:A-Z",
     * "CN:Z-A", "BN:A-Z" or "BN:Z-A".
     */
    private String sortBy="LATEST";
    /**
     * Name lists from the FILTER_BRAND and FILTER_CLINIC extras; they stay null when the extra is
     * absent and are handed to the grid adapters in that state.
     */
    private ArrayList<String> filterBrand;
    private ArrayList<String> filterClinic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, initList and initDate run, because all three attach
        // listeners or adapters to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_history_sort);
        binding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through the exit button reports RESULT_CANCELED, the same result as the
                // toolbar home item, so the caller can tell a dismissal from a saved choice.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // init must run first: it reads the intent extras that initList and initDate pass to the
        // adapters. initDate runs last, so its adapters are the ones that stay attached to rvBrand
        // and rvClinic.
        init();
        initList();
        initDate();
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever sortBy, filter names and dates are current at this moment.
                // setResult and finish then run right after callNetwork returns, in both its
                // offline and online branches.
                callNetwork(programId,sortBy,filterClinicName,filterBrandName,startDate,endDate);
                setResult(RESULT_OK);
                finish();
            }
        });

        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // recreate() builds a new instance that runs onCreate again with the same intent.
                // Every field therefore starts fresh: sortBy goes back to LATEST, and the filter
                // names and dates go back to null.
                recreate();
            }
        });
    }

    private void init() {
        // Each extra is read only if present, so a missing TYPE leaves type null, which
        // callNetwork later reads with equals.
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")){
            type = getIntent().getStringExtra("TYPE");
        }

        if (intent.hasExtra("PROGRAM_ID")){
            programId = getIntent().getStringExtra("PROGRAM_ID");
        }

        if (intent.hasExtra("FILTER_BRAND")){
            filterBrand = getIntent().getStringArrayListExtra("FILTER_BRAND");
        }

        if (intent.hasExtra("FILTER_CLINIC")){
            filterClinic = getIntent().getStringArrayListExtra("FILTER_CLINIC");
        }

        // The five sort buttons work as a single-choice group. Each click stores its code in
        // sortBy, gives the clicked button the accent tint with white text, and resets the other
        // four to white with black text. A new sort button needs its own listener here and must
        // also be reset in every other listener.
        binding.btnLastPurchaseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortBy="LATEST";

                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.colorAccent, binding.btnLastPurchaseDate);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.white, binding.btnLastPurchaseDate);

                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameAz);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameAz);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameZa);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameZa);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameAz);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameAz);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameZa);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameZa);


            }
        });
        binding.btnClinicNameAz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortBy="CN:A-Z";

                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.colorAccent, binding.btnClinicNameAz);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameAz);

                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnLastPurchaseDate);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnLastPurchaseDate);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameZa);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameZa);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameAz);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameAz);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameZa);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameZa);


            }
        });
        binding.btnClinicNameZa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortBy="CN:Z-A";

                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.colorAccent, binding.btnClinicNameZa);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameZa);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameAz);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameAz);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnLastPurchaseDate);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnLastPurchaseDate);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameAz);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameAz);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameZa);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameZa);


            }
        });
        binding.btnBrandNameAz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortBy = "BN:A-Z";

                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.colorAccent, binding.btnBrandNameAz);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameAz);

                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameAz);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameAz);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnLastPurchaseDate);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnLastPurchaseDate);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameZa);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameZa);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameZa);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameZa);


            }
        });
        binding.btnBrandNameZa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortBy="BN:Z-A";

                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.colorAccent, binding.btnBrandNameZa);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameZa);

                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameAz);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameAz);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnLastPurchaseDate);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnLastPurchaseDate);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameZa);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameZa);
                StringUtils.setBackgroundTint(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameAz);
                StringUtils.setTextColor(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameAz);


            }
        });

        // Both date fields open pickers on click. The end picker refuses to open until the start
        // field has text.
        binding.textDateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDate();
            }
        });
        binding.textDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endDate();
            }
        });
        // The click is simulated so that the LATEST highlight and the sortBy value are applied
        // through the same listener as a real tap.
        binding.btnLastPurchaseDate.performClick();

        Bundle params = new Bundle();
        // The class name goes into the bundle under "content_type" and the class's simple name is
        // set as the current screen. The bundle is then logged as a "select_content" event through
        // the app's Firebase instance.
        StringUtils.putClassNameForAnalytics(PurchaseHistorySortActivity.class, params, "content_type")
                .setCurrentScreen(this, PurchaseHistorySortActivity.class.getSimpleName(), null /*class override*/);
        MyApplication.getFirebaseInstance().logEvent("select_content", params);
    }

    private void initDate() {
        // The clinic-named adapter gets the brand list for rvBrand, and the brand-named adapter
        // gets the clinic list for rvClinic. These replace the adapters set in initList because
        // this method runs after it.
        adapter = new SortClinicAdapter(this, filterBrand);
        binding.rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvBrand.setNestedScrollingEnabled(true);
        binding.rvBrand.setAdapter(adapter);
        adapter2 = new SortBrandAdapter(this, filterClinic);
        binding.rvClinic.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvClinic.setNestedScrollingEnabled(true);
        binding.rvClinic.setAdapter(adapter2);
    }

    private void initList() {
        // Same grid setup as initDate, but each list goes to the other adapter. Whatever this sets
        // is overwritten when initDate runs next in onCreate.
        adapter = new SortClinicAdapter(this, filterClinic);
        binding.rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvBrand.setNestedScrollingEnabled(true);
        binding.rvBrand.setAdapter(adapter);
        adapter2 = new SortBrandAdapter(this, filterBrand);
        binding.rvClinic.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvClinic.setNestedScrollingEnabled(true);
        binding.rvClinic.setAdapter(adapter2);
    }

    /**
     * Turns the displayed start text back into the request format by parsing it with pattern "dd
     * MMM yyyy" in the app's language locale and reformatting it as "yyyy-MM-dd". This only
     * succeeds when DatetimeUtil.formatYearMonthFullDay produces text in that same pattern and
     * locale. On a ParseException the trace is printed and startDate keeps its previous value.
     */
    private void parseStartDate(){
        DateFormat date1 = new SimpleDateFormat("dd MMM yyyy", new Locale(LangUtils.getLang(this)));
        try {
            Date date = date1.parse(binding.textDateStart.getText().toString());
            startDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as parseStartDate, for the end date field. A parse failure leaves endDate as
     * it was.
     */
    private void parseEndDate(){
        DateFormat date1 = new SimpleDateFormat("dd MMM yyyy",new Locale(LangUtils.getLang(this)));
        try {
            Date date = date1.parse(binding.textDateEnd.getText().toString());
            endDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the end-date picker, but only after a start date is shown; an empty start field only
     * shows a toast. This guard is also what keeps dateTimeStart set before the isBefore
     * comparison below runs.
     */
    private void endDate() {
        DatePickerDialog datePickerDialog;
        if (TextUtils.isEmpty(binding.textDateStart.getText())){
            Toast.makeText(this,"Select start date first!", Toast.LENGTH_SHORT).show();
        }else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    // The picked day is read from the picker through DatetimeUtil rather than from
                    // the i, i1 and i2 arguments, then turned into an Instant for the comparison.
                    final Date date = new Date(DatetimeUtil.getTimeInMillis(datePicker));
                    dateTimeEnd = DateTimeUtils.toInstant(date);
                    // Only a strictly earlier end is rejected, so an end on the same instant as
                    // the start is accepted. On rejection the field text, endDate and the picker
                    // stay as they were, apart from dateTimeEnd, which already holds the rejected
                    // value.
                    if (dateTimeEnd.isBefore(dateTimeStart)){
                        Toast.makeText(PurchaseHistorySortActivity.this, "The end date cannot be earlier than start date", Toast.LENGTH_SHORT).show();
                    }else {
                        binding.textDateEnd.setText(DatetimeUtil.formatYearMonthFullDay(dateTimeEnd, PurchaseHistorySortActivity.this));
                        // The field is set before parseEndDate because that method reads the date
                        // back from the field's text.
                        parseEndDate();
                    }
                }
            }, year, month, day);
            // Cancel empties only the field text. The endDate string sent on save changes only
            // when parseEndDate succeeds.
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            binding.textDateEnd.setText("");
                            break;
                        default:
                            break;
                    }
                }
            });
            datePickerDialog.setTitle("Set Reminder Alarm");
            datePickerDialog.show();
        }
    }

    /**
     * Opens the start-date picker on today. A pick stores dateTimeStart, shows the formatted date,
     * and derives startDate from that text.
     */
    private void startDate() {
        DatePickerDialog datePickerDialog;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                final Date date = new Date(DatetimeUtil.getTimeInMillis(datePicker));
                dateTimeStart = DateTimeUtils.toInstant(date);
                // The text must be set before parseStartDate, which reads the date from this
                // field.
                binding.textDateStart.setText(DatetimeUtil.formatYearMonthFullDay(dateTimeStart, PurchaseHistorySortActivity.this));
                parseStartDate();
            }
        }, year, month, day);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        // Clearing the start text makes endDate() refuse to open again, though
                        // dateTimeStart and startDate keep the last picked values.
                        binding.textDateStart.setText("");
                        break;
                    default:
                        break;
                }
            }
        });
        datePickerDialog.setTitle("Set Reminder Alarm");
        datePickerDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared before inflating so that a repeated call does not add the setting
        // items twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Each showMenuItem call returns the submenu that the next call uses. Language and consent
        // end up hidden; help, change password and change tracker end up shown.
        Menu subMenu = menu.findItem(R.id.action_setting).getSubMenu();
        subMenu = StringUtils.showMenuItem(subMenu, R.id.action_language_screen, false, menu, R.id.action_setting);
        subMenu = StringUtils.showMenuItem(subMenu, R.id.action_help, true, menu, R.id.action_setting);
        subMenu = StringUtils.showMenuItem(subMenu, R.id.action_change_password, true, menu, R.id.action_setting);
        subMenu = StringUtils.showMenuItem(subMenu, R.id.action_change_tracker, true, menu, R.id.action_setting);
        MenuItem menuItem = subMenu.findItem(R.id.action_consent);
        menuItem.setVisible(false);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdate event) {
        onPasswordUpdate(event);
    }

    private void onPasswordUpdate(ProfileEvent.OnPasswordUpdate event) {
        // The null check lets this run when no progress dialog was ever created, and isShowing
        // avoids dismissing a dialog that is already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            // The toolbar home item cancels in the same way as the exit button.
            case android.R.id.home:
                setResult(RESULT_CANCELED);
                finish();
                return true;
            case R.id.action_change_password:
                // changeType is USER_CHANGE_PASSWORD unless changed elsewhere.
                ChangePasswordActivity.start(this, changeType);
                return true;
            case R.id.action_logout:
                // logout is inherited from BaseActivity.
                logout(this);
                return true;
            default:
                // Unhandled items go to the base class so that its menu actions still work.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before each display of the menu: the tips item is hidden and the setting item is
        // forced visible, whatever onCreateOptionsMenu left.
        MenuItem itemTips = menu.findItem(R.id.action_tips2);
        itemTips.setVisible(false);
        MenuItem itemSetting = menu.findItem(R.id.action_setting);
        itemSetting.setVisible(true);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdateFailed event) {
        onPasswordUpdateFailed(event);
    }

    /**
     * Dismisses the same progress dialog as onPasswordUpdate, so the dialog closes whether the
     * update succeeds or fails.
     */
    private void onPasswordUpdateFailed(ProfileEvent.OnPasswordUpdateFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Offline, this shows the no-internet dialog and starts no job. Online, type chooses the job:
     * "purchase" starts the purchase-history job and "redemption" the redemption job, with the
     * same arguments. Any other type starts nothing.
     */
    private void callNetwork(String programId, String sortBy, String filterClinicName, String filterBrandName,String startDate,String endDate) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            if (type.equals("purchase")){
                MyApplication.addJobInBackground(new GetPurchaseHistorySortFilterNetwork(1,programId,sortBy,filterClinicName,filterBrandName,startDate,endDate));
            }else if (type.equals("redemption")){
                MyApplication.addJobInBackground(new GetRedemptionSortFilterNetwork(1,programId,sortBy,filterClinicName,filterBrandName,startDate,endDate));
            }
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Handler.Callback hook. Code 123 stores the message object's text as the brand filter and
        // 456 as the clinic filter. A later message with the same code replaces the earlier value.
        switch (msg.what) {
            case 123:
                filterBrandName = msg.obj.toString();
                return true;
            case 456:
                filterClinicName = msg.obj.toString();
                return true;
        }
        // Returning false for other codes lets the Handler deliver those messages to its own
        // handleMessage.
        return false;
    }
}
