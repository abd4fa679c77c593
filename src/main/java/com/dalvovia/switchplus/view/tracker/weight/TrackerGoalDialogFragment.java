/*
 * Shows goal progress for one tracker kind, chosen by the "trackerType" argument together with the
 * current reading "curValue". Type 0 compares the reading with the stored step goal to choose a
 * message, a remaining-steps title and an icon. Type 1 hands the stored weight goal and the
 * reading to WeightCalculation, which sets the icon and supplies the title and message.
 * onCreateDialog inflates the layout, binds views with ButterKnife, runs init and logs analytics.
 * Exit notifies an optional listener and dismisses.
 */
package com.dalvovia.switchplus.view.tracker.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.view.tracker.UpdateDialogListener;

public class TrackerGoalDialogFragment extends DialogFragment {
    private static final String TRACKER_TYPE = "trackerType";
    private static final String CUR_VALUE = "curValue";

    @BindView(R.id.text_day)
    public TextView textTitle;
    @BindView(R.id.exitBtn)
    public ImageView exitBtn;
    @BindView(R.id.goalMsg)
    public TextView goalMsg;
    @BindView(R.id.tracker_goal_icon)
    public ImageView trackerGoalIcon;
    @BindView(R.id.goalTitle)
    public TextView goalTitle;

    public Unbinder unbinder;
    private UpdateDialogListener updateDialogListener;

    public TrackerGoalDialogFragment() {
    }

    public void setUpdateData(UpdateDialogListener listener) {
        updateDialogListener = listener;
    }

    /**
     * Both values go into the argument Bundle so that init can read them back.
     */
    public static TrackerGoalDialogFragment newInstance(int type, float curValue) {
        TrackerGoalDialogFragment fragment = new TrackerGoalDialogFragment();
        Bundle args = new Bundle();
        args.putInt(TRACKER_TYPE, type);
        args.putFloat(CUR_VALUE, curValue);
        fragment.setArguments(args);
        return fragment;
    }

    private void init(final AlertDialog dialog) {
        int type = 0;
        float curValue = 0f;
        String goalInfoStr = null;
        String goalStr = null;
        // When either key is missing, type stays 0 and curValue stays 0f, which selects the steps
        // view. A type other than 0 or 1 leaves both texts null, so both views show empty text.
        if (getArguments().containsKey(TRACKER_TYPE) && getArguments().containsKey(CUR_VALUE)) {
            type = getArguments().getInt(TRACKER_TYPE);
            curValue = getArguments().getFloat(CUR_VALUE);
        }
        if (type == 0) {
            textTitle.setText(R.string.steps);
            // A stored goal of 0 is turned into -1, meaning no step goal is set. That case shows
            // step_goal_msg3 and no title.
            int stepGoal = TrackerUtil.getStepGoal(getContext()) != 0 ?
                    TrackerUtil.getStepGoal(getContext()) : -1;
            if (stepGoal == -1) {
                goalInfoStr = getActivity().getString(R.string.step_goal_msg3);
                trackerGoalIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.step_icon_r));
            } else {
                // With a goal of 8000, a reading of 8000 counts as met and leaves goalStr null. A
                // reading of 5200.7 is truncated to 5200 and shows "2800 steps remaining".
                if (curValue >= stepGoal) {
                    goalInfoStr = String.format(getActivity().getString(R.string.step_goal_msg1), String.valueOf(stepGoal));
                    trackerGoalIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.step_icon_g));
                } else
                if (curValue < stepGoal) {
                    goalInfoStr = String.format(getActivity().getString(R.string.step_goal_msg2), String.valueOf(stepGoal));
                    goalStr = String.format("%s steps remaining", String.valueOf(stepGoal - (int) curValue));
                    trackerGoalIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.step_icon_y));
                }
            }
        } else if (type == 1) {
            textTitle.setText(R.string.weight);

            int targetWeight = TrackerUtil.getWeightGoal(getContext());

            // The getters are read only after calculateWeightDialog has run on the icon view.
            WeightCalculation weightCalculation = new WeightCalculation(getActivity(), targetWeight, curValue);
            weightCalculation.calculateWeightDialog(trackerGoalIcon);
            goalStr = weightCalculation.getTitleDialog();
            goalInfoStr = weightCalculation.getResultDialog();
        }



        goalTitle.setText(goalStr);
        goalMsg.setText(goalInfoStr);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener, if one was set through setUpdateData, is notified on every exit.
                if (updateDialogListener != null) {
                    updateDialogListener.onUpdate();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_tracker_goal, null);
        // Binding must come before init, because init writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        init(dialog);

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, TrackerGoalDialogFragment.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), TrackerGoalDialogFragment.class.getSimpleName(), null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateDialog having set unbinder. A second unbind throws.
        unbinder.unbind();
    }
}
