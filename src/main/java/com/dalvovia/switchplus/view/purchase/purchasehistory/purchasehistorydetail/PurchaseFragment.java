/*
 * Shows the purchase details of one program. onCreate binds the layout and wires the list, spinner
 * and buttons; each onResume without an accepted sort result calls callNetwork, which shows
 * progress and queues a GetPurchaseHistoryDetailNetwork job. Replies arrive as EventBus events on
 * the main thread: a successful detail event refills the adapter, the enrolment header and the
 * filter lists, and rebuilds the program spinner when the program count changes. Choosing a
 * spinner entry maps its name to an id and reloads; the sort button opens the sort screen with the
 * current filters, and its result decides whether onResume reloads.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentPurchaseBinding;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.event.PurchaseEvent;
import com.dalvovia.switchplus.network.GetPurchaseHistoryDetailNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.ChangeProviderActivity;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.purchase.purchasehistory.NewPurchaseActivity;
import com.dalvovia.switchplus.view.purchase.purchasehistory.PurchaseHistoryItem;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.sort.PurchaseHistorySortActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseFragment extends BaseActivity implements Handler.Callback {

    /**
     * Change-password mode codes. Only USER_CHANGE_PASSWORD is used here, when the menu opens
     * ChangePasswordActivity.
     */
    public static final int FIRST_TIME_CHANGE_PASSWORD = 0;
    public static final int USER_CHANGE_PASSWORD = 1;
    public static final int FORCED_CHANGE_PASSWORD = 2;
    private static final String PURCHASE_HISTORY_ITEM = "PURCHASE_HISTORY_ITEM";

    /**
     * Shared by callNetwork and every event handler, including the password events, and each
     * handler dismisses it only while it is showing.
     */
    private ProgressDialog mDialog;
    private final int changeType = USER_CHANGE_PASSWORD;

    private PurchaseHistoryDetailAdapter adapter;
    private PurchaseHistoryItem item;

    private FragmentPurchaseBinding binding;
    /**
     * Id given to the most recent callNetwork call. It is set even when the device is offline and
     * nothing is sent.
     */
    private String curId = "0";
    private boolean isFirstTime = true;
    /**
     * Brand and clinic filter names from the latest detail or sort event, passed to the sort
     * screen. Each event replaces them with an empty list when it carries none, and they stay null
     * until the first successful event.
     */
    private List<String> filterBrand;
    private List<String> filterClinic;
    /**
     * Set from the sort screen's result. RESULT_OK stops onResume from reloading, so the sorted
     * list stays; RESULT_CANCELED lets reloads happen again.
     */
    private boolean isFilter;
    /**
     * Program count the spinner was last built from. It starts at 0, and the spinner is rebuilt
     * only when an event reports a different non-zero count.
     */
    private int brandAllProgramSize;
    private ArrayList<String> arrayListSpinner;
    private List<AllPrograms> arrayProgramSpinner;
    /**
     * Name of the selected program. onItemSelected compares against it, so selecting the current
     * name again does not start another request.
     */
    private String spinnerSelected;
    /**
     * Stays 0 until a spinner choice, so the first onResume request sends the id "0".
     */
    private long programId;
    /**
     * Maps program name to id. Names are keys, so if two programs share a name, only the later id
     * is kept.
     */
    private final HashMap<String, String> programMap = new HashMap<>();
    /**
     * Records the id first, then either shows the offline dialog and sends nothing, or shows
     * progress, switches the list and progress views through AnimationUtils with false, and queues
     * the detail job. The result comes back as OnPurchaseHistoryDetail or
     * OnPurchaseHistoryDetailFailed, whose handlers switch the views back with true.
     */
    private void callNetwork(String programId) {
        isFirstTime = false;
        this.curId = programId;
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            // The dialog is created only while mDialog is null. The event handlers dismiss it but
            // keep the reference, and a later call shows it again.
            if (mDialog == null) {
                mDialog = ProgressDialog.show(this, "",
                        getString(R.string.loading), true, true);
            } else if (!mDialog.isShowing()) {
                mDialog.show();
            }
            AnimationUtils.showView(
                    binding.rvPurchaseHistory, binding.progress, false, true
            );
            String execute = "1";
            MyApplication.addJobInBackground(
                    new GetPurchaseHistoryDetailNetwork(
                            Integer.parseInt(execute),
                            programId
                    )
            );
        }
    }


    /**
     * Called once from onCreate after the binding exists, because every listener set here reads
     * views from the binding.
     */
    private void init() {
        initList();
        binding.btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner adapter is built from arrayProgramSpinner in the same order, so the
                // selected position indexes that list. Nothing happens until the spinner holds a
                // program list.
                int position = binding.dropdownProgramName.getSelectedItemPosition();
                if (arrayProgramSpinner == null || position < 0 || position >= arrayProgramSpinner.size()) {
                    return;
                }

                Intent intent = new Intent(PurchaseFragment.this,
                        PurchaseHistorySortActivity.class);
                intent.putExtra("TYPE", "purchase");
                intent.putExtra("PROGRAM_ID", arrayProgramSpinner.get(position).getProgramId());

                intent.putStringArrayListExtra("FILTER_BRAND", (ArrayList<String>) filterBrand);
                intent.putStringArrayListExtra("FILTER_CLINIC", (ArrayList<String>) filterClinic);
                // Request code 1 is the only code that onActivityResult checks before setting
                // isFilter.
                startActivityForResult(intent, 1);
            }
        });
        binding.dropdownProgramName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selection = parent.getItemAtPosition(position).toString();
                if (!selection.equals(spinnerSelected)) {
                    spinnerSelected = selection;
                    // The name must be a key in programMap. The event handler fills the map from
                    // the same list right after rebuilding the spinner, and the selection callback
                    // comes later, so every entry has an id by then.
                    programId = Long.parseLong(programMap.get(spinnerSelected));
                    callNetwork(String.valueOf(programId));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.fabNewPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = binding.dropdownProgramName.getSelectedItemPosition();
                if (arrayProgramSpinner == null || position < 0 || position >= arrayProgramSpinner.size()) {
                    return;
                }
                // Passes the whole program list together with the selected program's name.
                NewPurchaseActivity.start(PurchaseFragment.this, arrayProgramSpinner, arrayProgramSpinner.get(position).getProgramName());
            }
        });

        // Reports this screen to Firebase Analytics both as the current screen and as a
        // SELECT_CONTENT event whose content type is the class's simple name.
        Bundle selectContent = new Bundle();
        selectContent.putString(
                FirebaseAnalytics.Param.CONTENT_TYPE,
                PurchaseFragment.class.getSimpleName()
        );
        MyApplication.getFirebaseInstance()
                .setCurrentScreen(this, PurchaseFragment.class.getSimpleName(),
                        null);
        MyApplication.getFirebaseInstance()
                .logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,
                        selectContent);

    }

    private void initList() {
        adapter = new PurchaseHistoryDetailAdapter(this, new ArrayList<>());
        binding.rvPurchaseHistory.setLayoutManager(
                new LinearLayoutManager(this));
        binding.rvPurchaseHistory.setNestedScrollingEnabled(true);
        binding.rvPurchaseHistory.setAdapter(adapter);
    }

    /**
     * The list must not be empty, because get(0) below needs an element; the only caller checks
     * the size first.
     */
    private void initProgramSpinner(List<AllPrograms> programs) {
        arrayProgramSpinner = programs;
        arrayListSpinner = new ArrayList<>();

        for (int i = 0; i < programs.size(); i++) {
            arrayListSpinner.add(programs.get(i).getProgramName());
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayListSpinner);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dropdownProgramName.setAdapter(spinnerArrayAdapter);
        // Setting the adapter makes the spinner select position 0 and call onItemSelected. Storing
        // that first name here means the call finds no change and does not reload.
        spinnerSelected = programs.get(0).getProgramName();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Purchase");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            // The back arrow shown here sends android.R.id.home, which onOptionsItemSelected
            // handles.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Starts the screen with no extras, so the first load asks for program id "0" and the program
     * list comes from that reply.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PurchaseFragment.class);
        context.startActivity(starter);
    }

    /**
     * Android calls this before onResume when the sort screen returns, so isFilter is already set
     * when onResume decides whether to reload. Any other result code leaves isFilter unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                isFilter = true;
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                isFilter = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_purchase);
        setToolbar();
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first prevents duplicate entries when the menu is created again. Language,
        // consent and tips are hidden; help, change password and change tracker are shown.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        menu.findItem(R.id.action_setting).getSubMenu()
                .findItem(R.id.action_language_screen)
                .setVisible(false);
        menu.findItem(R.id.action_setting).getSubMenu()
                .findItem(R.id.action_help)
                .setVisible(true);
        menu.findItem(R.id.action_setting).getSubMenu()
                .findItem(R.id.action_change_password)
                .setVisible(true);
        menu.findItem(R.id.action_setting).getSubMenu()
                .findItem(R.id.action_change_tracker)
                .setVisible(true);
        menu.findItem(R.id.action_setting).getSubMenu()
                .findItem(R.id.action_consent)
                .setVisible(false);

        menu.findItem(R.id.action_tips2)
                .setVisible(false);
        return true;
    }


    /**
     * Hides progress in every case; only a type 1 event changes the list, header, filters and
     * spinner, and any other type leaves the screen as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnPurchaseHistoryDetail event) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        AnimationUtils.showView(binding.rvPurchaseHistory, binding.progress, true, true);
        if (event.getType() == 1) {
                event.getData().getRedemption().booleanValue();

                // clear does not notify by itself, so the view is told here that the list is
                // empty; addAll below notifies again.
                adapter.clear();
                adapter.notifyDataSetChanged();
            // Text in dd/MM/yyyy HH:mm:ss, parsed with the app language's locale, is shown as day,
            // full month name and year in the device's default locale. On a ParseException, the
            // previous date text stays.
            if(event.getData().getProgram().getDateEnrolment() != null) {
                DateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale(LangUtils.getLang(this)));
                Date date;
                try {
                    date = originalFormat.parse(event.getData().getProgram().getDateEnrolment());
                    SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMMM yyyy");
                    binding.textEnrolmentDate.setText(targetFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // A null title, value or logo leaves that view as it was, unlike the history row,
            // which clears the view.
            if(event.getData().getProgram().getTitle() != null) {
                binding.textRebateTitle.setText(event.getData().getProgram().getTitle());
            }
            if(event.getData().getProgram().getValue() != null) {
                binding.textRebate.setText(event.getData().getProgram().getValue());
            }
            if (event.getData().getProgram().getLogoName() != null)
                Glide.with(this).load(event.getData().getProgram().getLogoName()).into(binding.imageLogo);

            filterBrand = new ArrayList<>();
            filterClinic = new ArrayList<>();
            if (event.getData().getFilterBrandName().size() > 0) {
                filterBrand = event.getData().getFilterBrandName();
            }
            if (event.getData().getFilterClinicName().size() > 0) {
                filterClinic = event.getData().getFilterClinicName();
            }
            if (event.getData().getPurchaseDetails().size() > 0) {
                adapter.addAll(event.getData().getPurchaseDetails());
            }
            // For example, if the spinner was built from 3 programs and the reply again has 3,
            // nothing is rebuilt and the user's choice stays. A reply with 4 rebuilds the spinner
            // and resets it to the first name. An empty list never clears the spinner.
            if (!(event.getData().getAllPrograms().size() == brandAllProgramSize)) {
                if (event.getData().getAllPrograms().size() > 0) {
                    brandAllProgramSize = event.getData().getAllPrograms().size();
                    initProgramSpinner(event.getData().getAllPrograms());
                    for (AllPrograms program : event.getData().getAllPrograms()) {
                        programMap.put(program.getProgramName(), program.getProgramId());
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Back from the toolbar reports RESULT_OK to the caller. The system back button
                // does not set a result here.
                setResult(Activity.RESULT_OK);
                finish();
                return true;

            case R.id.action_change_password:
                ChangePasswordActivity.start(this, PurchaseFragment.USER_CHANGE_PASSWORD);
                return true;

            case R.id.action_change_tracker:
                ChangeProviderActivity.start(this, MainActivity.isGarmin);
                return true;

            case R.id.action_logout:
                logout(this);
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, reloading the current programId
     * unless the last sort result was OK.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFilter) {
            String id = String.valueOf(programId);
            callNetwork(id);
        }
    }

    /**
     * A failed load keeps whatever list is already shown and only reports that there is no data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnPurchaseHistoryDetailFailed event) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        AnimationUtils.showView(binding.rvPurchaseHistory, binding.progress, true, true);
        Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    /**
     * Both password events only dismiss the shared dialog if it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdate event) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdateFailed event) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }



    /**
     * Refreshes the list and filters like the detail handler, but leaves the header and the
     * program spinner untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnPurchaseSortFilter event) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        AnimationUtils.showView(binding.rvPurchaseHistory, binding.progress, true, true);
        if (event.getType() == 1) {

            adapter.clear();
            adapter.notifyDataSetChanged();

            filterBrand = new ArrayList<>();
            filterClinic = new ArrayList<>();
            if (event.getData().getFilterBrandName().size() > 0) {
                filterBrand = event.getData().getFilterBrandName();
            }
            if (event.getData().getFilterClinicName().size() > 0) {
                filterClinic = event.getData().getFilterClinicName();
            }
            if (event.getData().getPurchaseDetails().size() > 0) {
                adapter.addAll(event.getData().getPurchaseDetails());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnSortFilterFailed event) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        AnimationUtils.showView(binding.rvPurchaseHistory, binding.progress, true, true);
        Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    /**
     * This activity is passed to the adapter as its callback, and returning false reports that no
     * message was handled.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }


}
