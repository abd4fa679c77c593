/*
 * Lets the user pick one of three weight goal types with w1, w2 or w3 and type a whole-number goal
 * into the matching field. Two pieces of state are shared by the listeners. targetGoal (0 for
 * none, otherwise 1 to 3) is set by the check listeners or prefilled from TrackerUtil. weightGoal
 * is the full text of whichever answer field changed last, kept by the three watchers. Set checks
 * both values, queues GetUploadTrackerWeightGoalNetwork when online, stores goal and type through
 * TrackerUtil, then calls the listener's onUpdate. onCreateView wires everything; the listener
 * comes from setUpdateData or from WeightActivity's updateListener.
 */
package com.dalvovia.switchplus.view.tracker.weight;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentDisclaimerDialogBinding;
import com.dalvovia.switchplus.entity.StateView;
import com.dalvovia.switchplus.network.GetUploadTrackerWeightGoalNetwork;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.tracker.UpdateDialogListener;

import java.util.HashMap;

public class SetWeightGoalDialogFragment extends DialogFragment implements View.OnClickListener {
    private FragmentDisclaimerDialogBinding binding;

    private UpdateDialogListener updateDialogListener;

    private StateView item;
    private String title;
    /**
     * 0 until a type is chosen or prefilled. The values 1, 2 and 3 match w1, w2 and w3 and are
     * stored as the weight type.
     */
    private int targetGoal;
    /**
     * Raw text, parsed only when Set is pressed.
     */
    private String weightGoal;
    private Handler handler;
    private HashMap<Integer, Boolean> checkboxChoice;
    private HashMap<Integer, String> stringChoice;
    private HashMap<Integer, String[]> stringChoiceArr;

    public SetWeightGoalDialogFragment() {
    }

    public void setUpdateData(UpdateDialogListener listener) {
        updateDialogListener = listener;
    }

    /**
     * The title goes under the "title" key, which onCreateView reads back.
     */
    public static SetWeightGoalDialogFragment newInstance(String title) {
        SetWeightGoalDialogFragment fragment = new SetWeightGoalDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Enables only the field for the checked type, focuses it and clears the other two. setText on
     * the cleared fields runs their watchers, so weightGoal becomes "" after a type switch. Set
     * then rejects the goal until the user edits the enabled field.
     */
    public void enableTextView(boolean enable1, boolean enable2, boolean enable3) {
        binding.w1AnswerTxt.setEnabled(enable1);
        binding.w2AnswerTxt.setEnabled(enable2);
        binding.w3AnswerTxt.setEnabled(enable3);


        if (enable1) {
            binding.w1AnswerTxt.requestFocus();
            binding.w2AnswerTxt.setText("");
            binding.w3AnswerTxt.setText("");
        }

        if (enable2) {
            binding.w2AnswerTxt.requestFocus();
            binding.w1AnswerTxt.setText("");
            binding.w3AnswerTxt.setText("");
        }

        if (enable3) {
            binding.w3AnswerTxt.requestFocus();
            binding.w1AnswerTxt.setText("");
            binding.w2AnswerTxt.setText("");
        }
    }

    /**
     * Each watcher copies its own field's whole text into weightGoal after any change, so the last
     * edited or cleared field decides the value.
     */
    public final TextWatcher w1AnswerWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {
            weightGoal = binding.w1AnswerTxt.getText().toString();
        }
    };

    public final TextWatcher w2AnswerWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {
            weightGoal = binding.w2AnswerTxt.getText().toString();
        }
    };

    public final TextWatcher w3AnswerWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {
            weightGoal = binding.w3AnswerTxt.getText().toString();
        }
    };

    /**
     * When offline this only shows the offline dialog and queues nothing. onClick still stores the
     * goal locally and dismisses. The job gets the type as a string and the goal as the raw field
     * text.
     */
    private void callNetwork() {
        if (!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetUploadTrackerWeightGoalNetwork(0, String.valueOf(targetGoal), weightGoal));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setBtn:
                // 0 means no type was prefilled or checked.
                if (targetGoal == 0) {
                    Toast.makeText(getActivity(), "Please set your weight goal type!", Toast.LENGTH_SHORT).show();
                } else {
                    // Only empty text and exactly "0" are rejected here. Text that is not a whole
                    // number leaves the dialog open before anything is queued or stored.
                    if (weightGoal == null || weightGoal.equals("") || weightGoal.equals("0")) {
                        Toast.makeText(getActivity(), "Your weight goal cannot be 0!", Toast.LENGTH_SHORT).show();
                    } else {
                        final int goal;
                        try {
                            goal = Integer.parseInt(weightGoal);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The upload is queued before the local store. For the text "12" with type
                        // 2, the job gets "2" and "12", and TrackerUtil stores goal 12 and type 2.
                        callNetwork();
                        TrackerUtil.setWeightGoal(getContext(), goal);
                        TrackerUtil.setWeightType(getContext(), targetGoal);
                        // The listener comes from setUpdateData, or from WeightActivity after a
                        // re-creation.
                        updateDialogListener.onUpdate();
                        dismiss();
                    }
                }
                break;
            case R.id.btn_exit:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores a listener when setUpdateData was not called on this instance, as after
        // re-creation.
        if (updateDialogListener == null && getActivity() instanceof WeightActivity) updateDialogListener = ((WeightActivity) getActivity()).updateListener;
        // Window.requestFeature has to run before the dialog's content is set, which is why it
        // comes first here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disclaimer_dialog, container, false);

        View view = binding.getRoot();
        if (getArguments() != null && getArguments().containsKey("title")) {
            title = getArguments().getString("title");
        }
        binding.btnExit.setOnClickListener(this);
        // The watchers go on before the prefill below. That way the prefilled text also reaches
        // weightGoal.
        binding.w1AnswerTxt.addTextChangedListener(w1AnswerWatcher);
        binding.w2AnswerTxt.addTextChangedListener(w2AnswerWatcher);
        binding.w3AnswerTxt.addTextChangedListener(w3AnswerWatcher);

        binding.setBtn.setOnClickListener(this);

        // Prefills only when both the stored type and the goal are nonzero. For type 2 and goal 5,
        // w2 is checked, its field shows "5", weightGoal is "5" and targetGoal is 2. A type
        // outside 1 to 3 leaves targetGoal at 0.
        if (TrackerUtil.getWeightType(getContext()) != 0 && TrackerUtil.getWeightGoal(getContext()) != 0) {
            int type = TrackerUtil.getWeightType(getContext());
            int goal = TrackerUtil.getWeightGoal(getContext());

            switch (type) {
                case 1:
                    binding.w1.setChecked(true);
                    binding.w1AnswerTxt.setText(String.valueOf(goal));
                    targetGoal = 1;
                    break;
                case 2:
                    binding.w2.setChecked(true);
                    binding.w2AnswerTxt.setText(String.valueOf(goal));
                    targetGoal = 2;
                    break;
                case 3:
                    binding.w3.setChecked(true);
                    binding.w3AnswerTxt.setText(String.valueOf(goal));
                    targetGoal = 3;
                    break;
            }
        }



        // The check listeners are attached after the prefill, so the setChecked calls above do not
        // run enableTextView and clear the prefilled text. Only the checked state (b true) is
        // acted on; unchecking is ignored.
        binding.w1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    targetGoal = 1;
                    enableTextView(true, false, false);
                }
            }
        });

        binding.w2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    targetGoal = 2;
                    enableTextView(false, true, false);
                }
            }
        });

        binding.w3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    targetGoal = 3;
                    enableTextView(false, false, true);
                }
            }
        });

        return view;
    }
}
