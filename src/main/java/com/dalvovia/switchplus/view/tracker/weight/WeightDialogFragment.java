/*
 * Shows a modal dialog for choosing a weight goal (reduce, maintain or gain) and, for reduce, an
 * amount. onCreateDialog inflates the layout, binds its views through ButterKnife, builds the
 * AlertDialog and passes it to init. init preselects the stored goal, prefills the stored reduce
 * amount and wires the exit, Set and radio-group listeners that keep targetType current. Set
 * notifies the UpdateDialogListener given through setUpdateData and closes the dialog, and
 * onDestroyView releases the view bindings. Each dialog creation also reports the screen and a
 * select-content event to Firebase Analytics.
 */
package com.dalvovia.switchplus.view.tracker.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.view.tracker.UpdateDialogListener;

public class WeightDialogFragment extends DialogFragment {

    @BindView(R.id.exitBtn) public ImageView exitBtn;
    @BindView(R.id.goalReduceWeight) public RadioButton goalReduceWeight;
    @BindView(R.id.goalMaintainWeight) public RadioButton goalMaintainWeight;
    @BindView(R.id.goalGainWeight) public RadioButton goalGainWeight;
    @BindView(R.id.radioGroupStep) public RadioGroup radioGroupStep;
    @BindView(R.id.setBtn) public Button setBtn;
    @BindView(R.id.reduceWeightVal) public EditText reduceWeightVal;

    /**
     * Goal codes: 1 = reduce, 2 = maintain, 3 = gain. This matches the stored weight type read in
     * init. It is set from the stored type in init and then by the radio listener.
     */
    private int targetType = 1;
    private int targetWeight;
    /**
     * Supplied through setUpdateData and called by the Set button, so it must be set before the
     * user can tap Set.
     */
    private UpdateDialogListener updateDialogListener;

    public Unbinder unbinder;

    public WeightDialogFragment() {
    }

    private void init(final AlertDialog dialog) {
        // A stored type of 0 means no goal yet. Values outside 1–3 leave every button unchecked.
        // These setChecked calls run before the change listener is attached, so targetType is set
        // here directly.
        if(TrackerUtil.getWeightType(getContext()) != 0) {
            switch (TrackerUtil.getWeightType(getContext())) {
                case 1:
                    goalReduceWeight.setChecked(true);
                    break;
                case 2:
                    goalMaintainWeight.setChecked(true);
                    targetType = 2;
                    break;
                case 3:
                    goalGainWeight.setChecked(true);
                    targetType = 3;
                    break;
                default:
                    break;
            }
        }

        // The amount field is prefilled only when the stored goal is reduce and a nonzero goal
        // value is stored. Otherwise it keeps the layout's initial text.
        if(TrackerUtil.getWeightType(getContext()) == 1 && TrackerUtil.getWeightGoal(getContext()) != 0) {
            reduceWeightVal.setText(String.valueOf(TrackerUtil.getWeightGoal(getContext())));
        }

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // For the reduce goal the amount field must not be empty. An empty field shows a toast and
        // leaves the dialog open. The other goals notify and close without checking the field. The
        // entered text is not parsed here.
        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(targetType == 1) {
                    if(!TextUtils.isEmpty(reduceWeightVal.getText().toString())) {
                        updateDialogListener.onUpdate();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Please input reduce weight value", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    updateDialogListener.onUpdate();
                    dialog.dismiss();
                }

            }
        });

        // Maps the checked button's id to the goal code. Any other id, such as the -1 a cleared
        // group reports, leaves targetType unchanged.
        radioGroupStep.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch(checkedId) {

                    case R.id.goalReduceWeight:
                        targetType = 1;
                        break;
                    case R.id.goalMaintainWeight:
                        targetType = 2;
                        break;
                    case R.id.goalGainWeight:
                        targetType = 3;
                        break;
                }
            }
        });
    }

    /**
     * Takes no arguments, so the listener has to be attached afterwards with setUpdateData.
     */
    public static WeightDialogFragment newInstance() {
        WeightDialogFragment fragment = new WeightDialogFragment();
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // A null parent is passed because the AlertDialog supplies the container. Binding happens
        // immediately so that init can use the view fields.
        View mView = inflater.inflate(R.layout.alert_set_weight, null);
        unbinder = ButterKnife.bind(this, mView);

        builder.setView(mView);

        final AlertDialog dialog = builder.create();

        // Runs after create() so the exit and Set listeners can capture this dialog and dismiss
        // it.
        init(dialog);


        // Analytics logs the class's simple name as the content type of a SELECT_CONTENT event and
        // sets it as the current screen.
        Class<?> l = WeightDialogFragment.class;
        Bundle bundleLog = new Bundle();
        bundleLog.putString(FirebaseAnalytics.Param.CONTENT_TYPE, l.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), WeightDialogFragment.class.getSimpleName(), null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundleLog);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone. This relies on onCreateDialog having
        // set unbinder.
        unbinder.unbind();
    }

    public void setUpdateData(UpdateDialogListener dialogListener) {
        this.updateDialogListener = dialogListener;
    }
}
