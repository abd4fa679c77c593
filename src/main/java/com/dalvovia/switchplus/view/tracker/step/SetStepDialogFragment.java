/*
 * Lets the user type any step goal, rejects 0, and saves the goal on the device and, when online,
 * queues it for upload. onCreate logs an analytics screen and content event. onCreateView recovers
 * the update listener from StepTrackerActivity if none was set, prefills the field with the stored
 * goal and routes both buttons to onClick. On Set, onClick parses the field and rejects 0;
 * otherwise it queues the upload, stores the goal and notifies the listener before closing.
 */
package com.dalvovia.switchplus.view.tracker.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.AlertSetStepBinding;
import com.dalvovia.switchplus.network.GetUploadTrackerStepsGoalNetwork;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.tracker.UpdateDialogListener;

public class SetStepDialogFragment extends DialogFragment implements View.OnClickListener {
    private UpdateDialogListener updateDialogListener;

    private AlertSetStepBinding binding;

    public static SetStepDialogFragment newInstance() {
        return new SetStepDialogFragment();
    }

    /**
     * Uploads the field's raw text rather than the parsed number, so input the parser accepts in
     * another form can differ. For example, "+8000" is stored as 8000 but uploaded as "+8000".
     * When offline, only the offline dialog appears; onClick still stores the goal locally and
     * closes the dialog.
     */
    private void callNetwork() {
        if (!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            int trackerID = 0;
            String data = String.valueOf(binding.editStepGoal.getText().toString());
            GetUploadTrackerStepsGoalNetwork job = new GetUploadTrackerStepsGoalNetwork(trackerID, data);
            MyApplication.addJobInBackground(job);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:
                dismiss();
                break;
            case R.id.setBtn: {
                // Empty or non-numeric input is treated like a goal of 0
                int stepGoal;
                // A number outside int range, such as 3000000000, also throws here, so it gets the
                // same toast as 0.
                try {
                    stepGoal = Integer.parseInt(binding.editStepGoal.getText().toString());
                } catch (NumberFormatException e) {
                    stepGoal = 0;
                }
                if (stepGoal == 0) {
                    Toast.makeText(getActivity(), "Your step goal cannot be 0!", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a nonzero goal reaches this point. setUpdateData must have been called
                    // first (a re-created dialog takes StepTrackerActivity's listener), because the
                    // listener is used without a null check. The goal is also saved at the server.
                    callNetwork();
                    TrackerUtil.setStepGoal(getContext(), stepGoal);
                    updateDialogListener.onUpdate();
                    dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        // The content type is this class's simple name, so the logged select-content event
        // identifies this dialog; the screen is reported as "Trackers".
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, SetStepDialogFragment.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), "Trackers", null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A value given through setUpdateData lives only in the field and is lost when the system
        // re-creates the dialog. A null listener is therefore taken from StepTrackerActivity; with
        // any other host it stays null.
        if (updateDialogListener == null && getActivity() instanceof StepTrackerActivity) updateDialogListener = ((StepTrackerActivity) getActivity()).stepUpdateListener;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.alert_set_step, container, false);
        View rootView = binding.getRoot();
        // Both buttons use this fragment as their listener, so onClick tells them apart by view
        // id.
        binding.btnExit.setOnClickListener(this);

        // A stored 0 counts as no goal, so the field keeps the layout's default contents.
        if (TrackerUtil.getStepGoal(getContext()) != 0){
            int step = TrackerUtil.getStepGoal(getContext());
            String stepGoal = String.valueOf(step);
            binding.editStepGoal.setText(stepGoal);
        }

        binding.setBtn.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setUpdateData(UpdateDialogListener updateDialogListener) {
        this.updateDialogListener = updateDialogListener;
    }
}
