/*
 * Lets the user pick a daily step goal from three fixed options (8000, 10000 or 12500) and stores
 * it on the device. onCreateView reads the stored goal to preselect a radio button and seed
 * stepsGoal, then wires the buttons. After that, the radio listener keeps stepsGoal in line with
 * each change, and the Set button writes stepsGoal through TrackerUtil and calls the listener
 * passed to setUpdateData. That listener must be supplied before Set is tapped, because it is
 * called without a null check.
 */
package com.dalvovia.switchplus.view.tracker.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentTrackerStepGoalDialogBinding;
import com.dalvovia.switchplus.network.GetUploadTrackerStepsGoalNetwork;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.tracker.UpdateDialogListener;

public class AddWeightHeightDialogFragment extends DialogFragment implements View.OnClickListener {

    private FragmentTrackerStepGoalDialogBinding binding;
    private UpdateDialogListener updateDialogListener;
    private String title;

    /**
     * Same value as the goal7k option and the fallback for an unknown radio id, so Set stores 8000
     * when no radio change was seen and no stored 10000 or 12500 goal was preselected.
     */
    private int stepsGoal = 8000;

    /**
     * The title is carried in the arguments bundle under "title", so onCreateView can read it
     * back, including after the system re-creates the fragment.
     */
    public static AddWeightHeightDialogFragment newInstance(String title) {
        AddWeightHeightDialogFragment fragment = new AddWeightHeightDialogFragment();
        Bundle args = new Bundle();
        args.putString("title",title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Queues the current stepsGoal as decimal text, such as "10000", for upload under tracker id
     * 0. With no connection it only shows the offline dialog and queues nothing.
     */
    private void callNetwork() {
        if (!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            int trackerID = 0;
            String data = String.valueOf(stepsGoal);
            GetUploadTrackerStepsGoalNetwork job = new GetUploadTrackerStepsGoalNetwork(trackerID, data);
            MyApplication.addJobInBackground(job);
        }
    }

    /**
     * Dispatches by view id: a goal of 0 shows a toast and keeps the dialog open, while any other
     * goal is queued for upload and the dialog closes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:
                dismiss();
                break;
            case R.id.setBtn:
                if (stepsGoal == 0) {
                    Toast.makeText(getActivity(), "Your step goal cannot be 0!", Toast.LENGTH_SHORT).show();
                } else {
                    callNetwork();
                    dismiss();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, which is why
        // this runs here, before the fragment's view is attached to the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tracker_step_goal_dialog, container, false);
        View rootView = binding.getRoot();

        if (getArguments() != null && getArguments().containsKey("title")){
            title = getArguments().getString("title");
        }

        // The radio listener is attached further down, so setChecked here does not reach it and
        // stepsGoal must be set by hand; the 8000 case relies on the field's starting value. A
        // stored goal outside the three options, such as 9000, checks goal7k and leaves stepsGoal
        // at 8000, so Set would replace it with 8000. A stored 0 skips all of this and keeps the
        // layout's own radio state.
        if (TrackerUtil.getStepGoal(getContext()) != 0){
            switch(TrackerUtil.getStepGoal(getContext())) {
                case 8000:
                    binding.goal7k.setChecked(true);
                    break;
                case 10000:
                    binding.goal10k.setChecked(true);
                    stepsGoal = 10000;
                    break;
                case 12500:
                    binding.goal12k.setChecked(true);
                    stepsGoal = 12500;
                    break;
                default:
                    binding.goal7k.setChecked(true);
            }
        }
        binding.textTitle.setText(title);
        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateDialogListener is used unchecked, so setUpdateData must be called before
                // the dialog is shown. Unlike SetStepDialogFragment, this fragment has no fallback
                // to the host activity's listener after re-creation.
                TrackerUtil.setStepGoal(getContext(), stepsGoal);
                updateDialogListener.onUpdate();
                dismiss();
            }
        });
        binding.radioGroupStep.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                switch (id) {
                    case R.id.goal7k:
                        stepsGoal = 8000;
                        break;
                    case R.id.goal10k:
                        stepsGoal = 10000;
                        break;
                    case R.id.goal12k:
                        stepsGoal = 12500;
                        break;
                    // Any other id lands here, including -1, which RadioGroup reports when the
                    // selection is cleared.
                    default:
                        stepsGoal = 8000;
                }
            }
        });

        return rootView;
    }

    public void setUpdateData(UpdateDialogListener updateDialogListener) {
        this.updateDialogListener = updateDialogListener;
    }
}
