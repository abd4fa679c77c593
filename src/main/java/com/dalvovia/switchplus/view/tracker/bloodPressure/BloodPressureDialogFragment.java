/*
 * Shows a dialog with an exit button and a WebView that loads a bundled blood pressure info page,
 * and records the view with Firebase Analytics. The dialog is built in onCreateDialog, where
 * ButterKnife binds the views from the inflated layout, and the Unbinder it returns is released in
 * onDestroyView.
 */
package com.dalvovia.switchplus.view.tracker.bloodPressure;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;

public class BloodPressureDialogFragment extends DialogFragment {
    public Unbinder unbinder;

    @BindView(R.id.exitBtn)
    public ImageView exitBtn;

    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Sets no arguments bundle; everything the dialog shows comes from its layout and the asset
     * page.
     */
    public static BloodPressureDialogFragment newInstance() {
        BloodPressureDialogFragment f = new BloodPressureDialogFragment();

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A null parent is passed because the AlertDialog supplies the container through setView.
        View view = inflater.inflate(R.layout.alert_blood_pressure_indicator, null);

        // Binding must come before the listener and WebView setup below, which use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);

        final AlertDialog alertDialog = builder.create();

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the AlertDialog built above directly from its own button.
                alertDialog.dismiss();
            }
        });

        // JavaScript is enabled for the page, and the page loaded is the packaged file under
        // android_asset.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/blood_pressure_info.html");

        // The event records this class's simple name as the content type, and the screen name set
        // just before it uses the same name.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, BloodPressureDialogFragment.class.getSimpleName());

        MyApplication.getFirebaseInstance()
                .setCurrentScreen(
                        getActivity(),
                        BloodPressureDialogFragment.class.getSimpleName(), null);

        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateDialog once the dialog's view is gone.
        unbinder.unbind();
    }

}
