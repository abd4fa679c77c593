/*
 * Shows the redemption history for one program: a background job fetches the data, and the results
 * arrive as event-bus messages on the main thread. The handlers then fill the list, the header
 * views and the program dropdown. callNetwork shows a progress dialog and hides the list, then
 * queues GetRedemptionNetwork. Each event handler dismisses that dialog, and the result and
 * failure handlers bring the list back. The sort button, the dropdown listener and handleMessage
 * all index arrayProgramSpinner by the selected position. programMap turns a selected name into
 * the id for the next request, and isFilter, set from the sort screen's result, decides whether
 * onResume refetches.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentRedemptionBinding;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.event.PurchaseEvent;
import com.dalvovia.switchplus.network.GetRedemptionNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseFragment;
import com.dalvovia.switchplus.view.purchase.purchasehistory.PurchaseHistoryItem;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.AllPrograms;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.sort.PurchaseHistorySortActivity;
import com.dalvovia.switchplus.view.signup.ScanQrActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedemptionFragment extends BaseFragment implements Handler.Callback {

    private static final String PURCHASE_HISTORY_ITEM = "PURCHASE_HISTORY_ITEM";
    public static final int FIRST_TIME_CHANGE_PASSWORD = 0;
    public static final int USER_CHANGE_PASSWORD = 1;
    public static final int FORCED_CHANGE_PASSWORD = 2;

    private int changeType = USER_CHANGE_PASSWORD;
    private PurchaseHistoryItem item;
    private FragmentRedemptionBinding binding;
    private PurchaseHistoryRedemptionAdapter adapter;
    /**
     * Brand and clinic filter options from the last response, handed to the sort screen; both are
     * reset to empty lists before each update, so a response without options leaves them empty
     * rather than stale.
     */
    private List<String> filterBrand;
    private List<String> filterClinic;
    /**
     * Programs backing the dropdown, in the same order as its entries, so a selected position
     * indexes this list directly; null until a response with programs arrives.
     */
    private List<AllPrograms> arrayProgramSpinner;
    private ArrayList<String> arrayListSpinner;
    /**
     * Program name last treated as selected; the dropdown listener compares against it so that a
     * repeated report of the same name, such as the default selection after a new adapter is set,
     * does not trigger another request.
     */
    private String spinnerSelected;
    /**
     * Starts at 0, the same id the first request sends, and changes only when the dropdown picks a
     * different program.
     */
    private long programId;
    private ProgressDialog mDialog;
    /**
     * Program count from the last response that rebuilt the dropdown.
     */
    private int brandAllProgramSize;
    /**
     * True after the sort screen returns OK, which stops onResume from refetching over the sorted
     * or filtered list; a cancel clears it.
     */
    private boolean isFilter;
    /**
     * Program name to id string; entries are added and never removed, and a duplicate name keeps
     * the last id seen.
     */
    private final HashMap<String, String> programMap = new HashMap<>();

    private void init() {
        initList();

        binding.btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps before programs have loaded or when nothing is selected (position
                // -1).
                int position = binding.dropdownProgramName.getSelectedItemPosition();
                if (arrayProgramSpinner == null || position < 0 || position >= arrayProgramSpinner.size()) {
                    return;
                }
                Intent intent = new Intent(getContext(), PurchaseHistorySortActivity.class);
                intent.putExtra("TYPE", "redemption");
                intent.putExtra("PROGRAM_ID", arrayProgramSpinner.get(position).getProgramId());
                intent.putStringArrayListExtra("FILTER_BRAND", (ArrayList<String>) filterBrand);
                intent.putStringArrayListExtra("FILTER_CLINIC", (ArrayList<String>) filterClinic);
                // Request code 1 is the only code onActivityResult acts on.
                startActivityForResult(intent, 1);
            }
        });

        binding.dropdownProgramName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = adapterView.getItemAtPosition(i).toString();
                // Setting a new adapter reports position 0; initProgramSpinner has already stored
                // that name, so this check makes no duplicate request.
                if (!item.equals(spinnerSelected)) {
                    spinnerSelected = item;
                    // parseLong needs a numeric id for this name; the map is filled in the same
                    // handler that builds the dropdown.
                    programId = Long.parseLong(programMap.get(spinnerSelected));
                    callNetwork(String.valueOf(programId));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    private void initList() {
        // Starts empty; the event handlers clear and refill it.
        adapter = new PurchaseHistoryRedemptionAdapter(this, new ArrayList<>());

        binding.rvRedemptionHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRedemptionHistory.setNestedScrollingEnabled(true);

        binding.rvRedemptionHistory.setAdapter(adapter);

    }

    /**
     * Builds the dropdown labels from the program names, keeping their order so positions line up
     * with arrayProgramSpinner.
     */
    private void initProgramSpinner(List<AllPrograms> allPrograms) {
        arrayProgramSpinner = allPrograms;
        arrayListSpinner = new ArrayList<>();
        for (int i = 0; i < arrayProgramSpinner.size(); i++) {
            arrayListSpinner.add(arrayProgramSpinner.get(i).getProgramName());
        }
        ArrayAdapter<String> aa = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, arrayListSpinner);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dropdownProgramName.setAdapter(aa);
        // Matches the spinner's default position 0; the caller only gets here with a non-empty
        // list, since get(0) fails on an empty one.
        spinnerSelected = arrayProgramSpinner.get(0).getProgramName();
    }

    /**
     * Offline, it shows a dialog and leaves the current list as it is. Online, it reuses one
     * user-cancelable progress dialog, hides the list behind the progress view and queues the
     * fetch, whose outcome comes back only through the event handlers below.
     */
    private void callNetwork(String programId) {
        if (!Util.hasInternet(getContext())) {
            DialogUtil.showOffline(getContext(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            if (mDialog == null)
                mDialog = ProgressDialog.show(getContext(), "", getString(R.string.loading), true, true);
            else if (!mDialog.isShowing())
                mDialog.show();
            // Called with false here and with true in the result and failure handlers, pairing the
            // hide on request with the show on response.
            AnimationUtils.showView(binding.rvRedemptionHistory, binding.progress, false, true);
            MyApplication.addJobInBackground(new GetRedemptionNetwork(programId));
        }
    }

    public RedemptionFragment() {
        // Required empty public constructor
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RedemptionFragment.class);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redemption, container, false);
        View view = binding.getRoot();

        init();
        // The first request uses id "0" before any program is known; its response supplies the
        // program list that fills the dropdown.
        callNetwork("0");

        // Logs the screen view and a select-content event, with the class name as the content
        // type.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, RedemptionFragment.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), RedemptionFragment.class.getSimpleName(), null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        return view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 123 opens the QR scanner for the program selected in the dropdown, passing the text
        // of msg.obj; any other code returns false so it is handled elsewhere.
        if (msg.what == 123) {
            ScanQrActivity.start(getContext(), "Redemption",
                    arrayProgramSpinner.get(binding.dropdownProgramName.getSelectedItemPosition()).getProgramId(),
                    msg.obj.toString());
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code leaves isFilter unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) isFilter = true;
            if (resultCode == Activity.RESULT_CANCELED) isFilter = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the last selected program on every resume unless a sort or filter result is on
        // screen.
        if (!isFilter) {
            callNetwork(String.valueOf(programId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnRedemption event) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        AnimationUtils.showView(binding.rvRedemptionHistory, binding.progress, true, true);

        // Only type 1 updates the views; any other type just ends the loading state.
        if (event.getType() == 1) {
            adapter.clear();
            adapter.notifyDataSetChanged();

            // Each header field is set only when present, so a missing value keeps the previous
            // text or logo.
            if (event.getData().getProgram().getDateEnrolment() != null) {
                binding.textEnrolmentDate.setText(event.getData().getProgram().getDateEnrolment());
            }
            if (event.getData().getProgram().getTitle() != null) {
                binding.textRebateTitle.setText(event.getData().getProgram().getTitle());
            }
            if (event.getData().getProgram().getValue() != null) {
                binding.textRebate.setText(event.getData().getProgram().getValue());
            }
            if (event.getData().getProgram().getLogoName() != null) {
                Glide.with(this).load(event.getData().getProgram().getLogoName()).into(binding.imageLogo);
            }

            filterBrand = new ArrayList<>();
            filterClinic = new ArrayList<>();

            // getFilterBrandName, getFilterClinicName, getRedemptionDetails and getAllPrograms are
            // sized directly, so these handlers expect every list in the response.
            if (event.getData().getFilterBrandName().size() > 0) {
                filterBrand = event.getData().getFilterBrandName();
            }
            if (event.getData().getFilterClinicName().size() > 0) {
                filterClinic = event.getData().getFilterClinicName();
            }
            if (event.getData().getRedemptionDetails().size() > 0) {
                adapter.addAll(event.getData().getRedemptionDetails());
            }
            // The dropdown is rebuilt only when the count changes and is non-zero: counts 0 then 3
            // rebuild it, 3 then 3 keep it and its selection, and 3 then 0 keep the old entries.
            if (event.getData().getAllPrograms().size() != brandAllProgramSize) {
                if (event.getData().getAllPrograms().size() > 0) {
                    brandAllProgramSize = event.getData().getAllPrograms().size();
                    initProgramSpinner(event.getData().getAllPrograms());
                    for (AllPrograms ap: event.getData().getAllPrograms()) {
                        programMap.put(ap.getProgramName(), ap.getProgramId());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnPurchaseHistoryDetailFailed event) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        AnimationUtils.showView(binding.rvRedemptionHistory, binding.progress, true, true);

        Toast.makeText(getContext(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnRedemptionSortFilter event) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        AnimationUtils.showView(binding.rvRedemptionHistory, binding.progress, true, true);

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
            if (event.getData().getRedemptionDetails().size() > 0) {
                adapter.addAll(event.getData().getRedemptionDetails());
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnRedemptionSortFilterFailed event) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        AnimationUtils.showView(binding.rvRedemptionHistory, binding.progress, true, true);

        Toast.makeText(getContext(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    /**
     * The two password-update handlers only dismiss the progress dialog and change nothing else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdate event) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdateFailed event) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }
}
