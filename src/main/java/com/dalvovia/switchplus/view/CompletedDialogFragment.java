/*
 * Shows a completion dialog built from the alert_completed layout, with an optional subtitle
 * passed through newInstance and an exit button that dismisses it. When the dialog is built, a
 * one-shot Timer fires after 2300 ms and calls the listener set by setUpdateData, if there is one.
 * onDestroyView cancels that timer and releases the ButterKnife bindings.
 */
package com.dalvovia.switchplus.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvovia.switchplus.R;

import java.util.Timer;
import java.util.TimerTask;

public class CompletedDialogFragment extends DialogFragment {

    private static final String SUBTITLE = "SUBTITLE";
    private UpdateDialogListener updateDialogListener;
    private Timer updateTimer;
    @BindView(R.id.exitBtn)
    public ImageView exitBtn;
    @BindView(R.id.subtitle)
    public TextView subtitle;

    public Unbinder unbinder;

    /**
     * onCreateDialog reads the subtitle back from these arguments.
     */
    public static CompletedDialogFragment newInstance(String subtitle) {
        CompletedDialogFragment fragment = new CompletedDialogFragment();
        Bundle args = new Bundle();
        args.putString(SUBTITLE, subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.alert_completed, null);
        // Binding to the inflated view fills exitBtn and subtitle before they are used below.
        unbinder = ButterKnife.bind(this, v);
        builder.setView(v);
        if(getArguments().containsKey(SUBTITLE)){
            subtitle.setText(getArguments().getString(SUBTITLE));
        }

        final AlertDialog alertDialog = builder.create();

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        updateTimer = new Timer();
        // The task runs on the Timer's own background thread, so onUpdate is called there and not
        // on the main thread. The listener is read only when the task fires, so one set within 2.3
        // s is still called.
        updateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (updateDialogListener != null) {
                    updateDialogListener.onUpdate();
                }
            }
        }, 2300);

        return alertDialog;
    }

    public void setUpdateData(UpdateDialogListener updateDialogListener) {
        this.updateDialogListener = updateDialogListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (updateTimer != null) {
            // Cancelling drops the task if it has not run yet, so a view destroyed within 2.3 s
            // never triggers onUpdate.
            updateTimer.cancel();
        }

        /** unbind the views */
        unbinder.unbind();
    }
}
