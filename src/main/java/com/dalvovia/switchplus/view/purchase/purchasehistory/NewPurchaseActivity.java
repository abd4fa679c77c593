/*
 * Screen for entering a new purchase: the user picks a program, then a clinic, then a drug brand,
 * sets a quantity, and passes these with selling price and invoice number on to ScanQrActivity.
 * Choosing a program starts a background job, and the event-bus handlers fill the clinic spinner
 * from its result. Choosing a clinic fills the brand spinner, and choosing a brand sets the
 * quantity cap. Quantity changes on each tap, or every 50 ms while a button is held, through the
 * shared autoIncrement and autoDecrement flags that the touch listeners clear. The spinner
 * listeners keep programId, clinicId, allDrugs and maxQty in step with what is shown.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityNewPurchaseBinding;
import com.dalvovia.switchplus.entity.Purchase.ClinicDrugs;
import com.dalvovia.switchplus.entity.Purchase.ClinicList;
import com.dalvovia.switchplus.entity.Purchase.NewPurchaseEvent;
import com.dalvovia.switchplus.network.GetBrandByProgramNetwork;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.AllPrograms;
import com.dalvovia.switchplus.view.signup.ScanQrActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewPurchaseActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start and onCreate; start stores its programId argument under
     * PROGRAM_NAME, and onCreate uses that value as display text to preselect the program spinner.
     */
    private static final String PROGRAM_NAME = "program_name";
    private static final String ALL_PROGRAMS = "all_programs";
    private static final String PROGRAM_ID = "program_id";
    /**
     * Current quantity shown in quantityNumber; it starts at 1 and is reset to 1 whenever a brand
     * is chosen.
     */
    public int quantity = 1;
    private ActivityNewPurchaseBinding binding;
    /**
     * Name list handed to the most recent spinner adapter; each initXSpinner method replaces it,
     * so it only reflects the last spinner built.
     */
    private ArrayList<String> arrayListSpinner;
    private String spinnerSelected;
    private List<AllPrograms> allPrograms;
    private String programName;
    private String programId;
    private Dialog mDialog;
    private List<ClinicList> arrayClinicSpinner;
    private List<AllPrograms> arrayProgramSpinner;
    /**
     * Starts empty so the Next check sees no brands before any clinic has been loaded.
     */
    private List<ClinicDrugs> arrayDrugSpinner = new ArrayList<>();
    private List<ClinicList> allClinics;
    private List<ClinicDrugs> allDrugs;
    /**
     * Id of the clinic whose brands fill the drug spinner, passed on to ScanQrActivity.
     */
    private String clinicId;
    /**
     * Hold-to-repeat flags: a long click sets them, ACTION_UP or ACTION_CANCEL clears them, and
     * RepetitiveUpdater reads them to decide whether to keep reposting.
     */
    private boolean autoIncrement = false;
    private boolean autoDecrement = false;
    /**
     * Upper quantity bound from the selected brand; it is 0 until a brand is selected, and while
     * it is 0 the increase button leaves quantity at 1.
     */
    private int maxQty;

    /**
     * Delay in milliseconds between repeated steps while a quantity button is held.
     */
    private final long REPEAT_DELAY = 50;
    /**
     * Created with the activity on the main thread, so it posts to the main looper and the updater
     * can touch views.
     */
    private Handler repeatUpdateHandler = new Handler();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_purchase);
        setToolbar();

        // getExtras() must be non-null here, which holds when launched through start; programName
        // is read before the spinner is built so initProgramSpinner can preselect it.
        if (getIntent().getExtras().containsKey(ALL_PROGRAMS) && getIntent().hasExtra(ALL_PROGRAMS)) {
            programName = getIntent().getStringExtra(PROGRAM_NAME);
        }
        // The selection made while building this spinner is reported to the listener set below
        // once the spinner lays out, which starts the first network call.
        if (getIntent().getExtras().containsKey(PROGRAM_NAME) && getIntent().hasExtra(PROGRAM_NAME)) {
            allPrograms = (List<AllPrograms>) getIntent().getSerializableExtra(ALL_PROGRAMS);
            initProgramSpinner(allPrograms);
        }

        binding.dropdownProgramName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Matches the chosen text against program names; every program with that name sets
                // programId and starts a fetch, so with duplicate names the last match keeps the
                // id.
                String value = parent.getItemAtPosition(position).toString();
                for (int i = 0; i < allPrograms.size(); i++) {
                    if (allPrograms.get(i).getProgramName().equals(value)) {
                        programId = allPrograms.get(i).getProgramId();
                        callNetwork(programId);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        binding.dropdownClinicName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Finds the clinic by name, fills the brand spinner with its drugs and records its
                // drug list and id; the new brand adapter in turn selects a brand and sets maxQty.
                String value = parent.getItemAtPosition(position).toString();
                for (int i = 0; i < allClinics.size(); i++) {
                    if (allClinics.get(i).getClinicName().equals(value)) {
                        initDrugSpinner(allClinics.get(i).getClinicDrugs());
                        allDrugs = allClinics.get(i).getClinicDrugs();
                        clinicId = allClinics.get(i).getClinicId();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        binding.dropdownDrugName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: choosing a brand whose max purchase quantity is 5 sets maxQty to 5 and
                // resets the shown quantity to 1, even if it was 4.
                String value = parent.getItemAtPosition(position).toString();
                for (int i = 0; i < allDrugs.size(); i++) {
                    if (allDrugs.get(i).getBrandName().equals(value)) {
                        maxQty = allDrugs.get(i).getMaxPurchaseQty();
                        quantity = 1;
                        binding.quantityNumber.setText(String.valueOf(quantity));
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        binding.increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as increment: a quantity below 1 is only redrawn, and it grows only
                // while below maxQty; with maxQty 3, taps go 1, 2, 3 and then stay at 3.
                if (quantity < 1) {
                    binding.quantityNumber.setText(String.valueOf(quantity));
                } else {
                    if (quantity < maxQty) {
                        quantity++;
                        binding.quantityNumber.setText(String.valueOf(quantity));
                    } else {
                        binding.quantityNumber.setText(String.valueOf(quantity));
                    }
                }
            }
        });
        binding.decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as decrement: quantity drops only while above 1 and not above maxQty,
                // so 3 goes to 2, then 1, and then stays at 1.
                if (quantity < 1) {
                    binding.quantityNumber.setText(String.valueOf(quantity));
                } else {
                    if (quantity > 1 && quantity <= maxQty) {
                        quantity--;
                        binding.quantityNumber.setText(String.valueOf(quantity));
                    } else {
                        binding.quantityNumber.setText(String.valueOf(quantity));
                    }
                }
            }
        });


        binding.increase.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                // Posting the first updater starts the repeat loop, which reposts itself until the
                // touch listener clears the flag; returning false leaves the long click
                // unconsumed.
                autoIncrement = true;
                repeatUpdateHandler.post(new RepetitiveUpdater(NewPurchaseActivity.this));
                return false;
            }
        });
        binding.decrease.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                autoDecrement = true;
                repeatUpdateHandler.post(new RepetitiveUpdater(NewPurchaseActivity.this));
                return false;
            }
        });


        binding.increase.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Releasing or cancelling the touch ends the hold; returning false lets the button
                // still handle its click and long click from the same events.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (autoIncrement) {
                        autoIncrement = false;
                    }
                }
                return false;
            }
        });
        binding.decrease.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (autoDecrement) {
                        autoDecrement = false;
                    }
                }
                return false;
            }
        });

        binding.buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only with a program id and at least one brand loaded; the brand id
                // comes from the last brand whose name equals the selected entry, and stays null
                // if none matches.
                if (!programId.isEmpty() && arrayDrugSpinner.size() > 0) {
                    String brandId = null;
                    for (int i = 0; i < arrayDrugSpinner.size(); i++) {
                        if (arrayDrugSpinner.get(i).getBrandName().equals(binding.dropdownDrugName.getSelectedItem().toString())) {
                            brandId = arrayDrugSpinner.get(i).getBrandId();
                        }
                    }
                    // Price, invoice number and quantity are passed as the raw text of their
                    // fields; finishing here removes this screen from the back stack.
                    ScanQrActivity.start(NewPurchaseActivity.this, "NewPurchase", programId, brandId, clinicId, binding.editSellingPrice.getText().toString(), binding.editInvoiceNo.getText().toString(), binding.quantityNumber.getText().toString());
                    finish();
                } else {
                    Toast.makeText(NewPurchaseActivity.this, "Unable to proceed due to one or more empty field(s)", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Step used by the repeat loop; mirrors the increase click handler and stops at maxQty.
     */
    public void increment() {
        if (quantity < 1) {
            binding.quantityNumber.setText(String.valueOf(quantity));
        } else {
            if (quantity < maxQty) {
                quantity++;
                binding.quantityNumber.setText(String.valueOf(quantity));
            } else {
                binding.quantityNumber.setText(String.valueOf(quantity));
            }
        }
    }

    /**
     * Step used by the repeat loop; mirrors the decrease click handler and stops at 1.
     */
    public void decrement() {
        if (quantity < 1) {
            binding.quantityNumber.setText(String.valueOf(quantity));
        } else {
            if (quantity > 1 && quantity <= maxQty) {
                quantity--;
                binding.quantityNumber.setText(String.valueOf(quantity));
            } else {
                binding.quantityNumber.setText(String.valueOf(quantity));
            }
        }
    }

    // Repeats increment/decrement while the button is held down
    class RepetitiveUpdater implements Runnable {

        /**
         * The enclosing activity, whose increment and decrement each step calls.
         */
        private final NewPurchaseActivity activity;

        RepetitiveUpdater(NewPurchaseActivity activity) {
            this.activity = activity;
        }

        /**
         * Increment wins if both flags are set, and once neither flag is set the runnable returns
         * without reposting, which ends the loop; at 50 ms per step, a one-second hold moves
         * quantity by about 20, up to the bound.
         */
        public void run() {
            if (autoIncrement) {
                activity.increment();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(activity), REPEAT_DELAY);
            } else if (autoDecrement) {
                activity.decrement();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(activity), REPEAT_DELAY);
            }
        }
    }

    private void callNetwork(String programId) {
        if (Util.hasInternet(this)) {
            // Only the first call creates the dialog; the same instance is kept and shown again
            // afterwards. It can be cancelled by the user.
            if (mDialog == null) {
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            } else if (!mDialog.isShowing()) {
                mDialog.show();
            }
            // The subscriber methods below handle the success and failure events on the main
            // thread.
            MyApplication.addJobInBackground(new GetBrandByProgramNetwork(programId));
        } else {
            // offline
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewPurchaseEvent.OnGetBrandByProgram event) {
        // Hides the loading dialog before acting on the result, whether or not it holds data.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        // Type 1 marks success. An empty clinic list clears the clinic and brand spinners and
        // shows no message.
        if (event.getType() == 1) {
            if (event.getData() != null) {
                // Kept so the clinic listener can look up a clinic's drugs and id by its name.
                allClinics = event.getData().getClinicList();
                initClinicSpinner(allClinics);
                // No clinic gets selected to fill the brands, so they are cleared here.
                if (allClinics.isEmpty())
                    initDrugSpinner(new ArrayList<ClinicDrugs>());
            } else {
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failure path: dismisses the dialog and shows the generic error without changing any spinner
     * or stored id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewPurchaseEvent.OnGetBrandByProgramFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    private void initClinicSpinner(List<ClinicList> data) {
        arrayClinicSpinner = data;
        arrayListSpinner = new ArrayList<>();
        // Names are added in list order, so adapter position n matches data index n.
        for (int n = 0; n < arrayClinicSpinner.size(); n++) {
            arrayListSpinner.add(arrayClinicSpinner.get(n).getClinicName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayListSpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dropdownClinicName.setAdapter(adapter);
    }

    private void initDrugSpinner(List<ClinicDrugs> data) {
        // Also replaces the list the Next button searches for the brand id.
        arrayDrugSpinner = data;
        arrayListSpinner = new ArrayList<>();
        for (int n = 0; n < arrayDrugSpinner.size(); n++) {
            arrayListSpinner.add(arrayDrugSpinner.get(n).getBrandName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayListSpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dropdownDrugName.setAdapter(adapter);
    }

    private void initProgramSpinner(List<AllPrograms> data) {
        arrayProgramSpinner = data;
        arrayListSpinner = new ArrayList<>();
        for (int n = 0; n < arrayProgramSpinner.size(); n++) {
            arrayListSpinner.add(arrayProgramSpinner.get(n).getProgramName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayListSpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dropdownProgramName.setAdapter(adapter);
        // getPosition returns -1 when no entry's text equals programName.
        int spinnerPosition = adapter.getPosition(programName);
        binding.dropdownProgramName.setSelection(spinnerPosition);
    }

    private void setToolbar() {
        // Uses the layout's toolbar as the action bar, with a custom title view and the back arrow
        // as the up button.
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("New Purchase");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Passes the program list and the preselected value as extras; the cast needs a Serializable
     * list implementation such as ArrayList, or it throws ClassCastException.
     */
    public static void start(Context context, List<AllPrograms> allPrograms, String programId) {
        Intent i = new Intent(context, NewPurchaseActivity.class);
        i.putExtra(ALL_PROGRAMS, (Serializable) allPrograms);
        i.putExtra(PROGRAM_NAME, programId);
        context.startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clears items first so inflating does not add them twice, then hides the language,
        // consent and tips entries and shows help, change password and tracker.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_language_screen).setVisible(false);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_help).setVisible(true);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_change_password).setVisible(true);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_change_tracker).setVisible(true);
        menu.findItem(R.id.action_setting).getSubMenu().findItem(R.id.action_consent).setVisible(false);
        menu.findItem(R.id.action_tips2).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow returns RESULT_OK to the caller and closes the screen; other items
                // go to the base class.
                setResult(RESULT_OK);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
