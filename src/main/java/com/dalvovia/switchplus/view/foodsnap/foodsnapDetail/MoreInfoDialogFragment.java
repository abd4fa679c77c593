/*
 * Shows a dialog built from the alert_food_indicator layout, with an exit button that closes it.
 * Creating the fragment records a select-content event and the current screen in Firebase
 * Analytics, both named after this class. Views are bound with ButterKnife in onCreateDialog and
 * unbound in onDestroyView.
 */
package com.dalvovia.switchplus.view.foodsnap.foodsnapDetail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;

public class MoreInfoDialogFragment extends DialogFragment {
    public Unbinder unbinder;
    @BindView(R.id.exitBtn)
    public ImageView exitBtn;

    public static MoreInfoDialogFragment newInstance() {
        return new MoreInfoDialogFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Firebase log: SelectContent
        Bundle selectContent = new Bundle();
        selectContent.putString(FirebaseAnalytics.Param.CONTENT_TYPE, MoreInfoDialogFragment.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), MoreInfoDialogFragment.class.getSimpleName(), null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, selectContent);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.alert_food_indicator, null);
        // Binding happens here, not in onCreateView, because the view is built for the AlertDialog
        // rather than returned as the fragment's view.
        unbinder = ButterKnife.bind(this, view);

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // exitBtn is set only by the bind above, so this listener must come after it.
        exitBtn.setOnClickListener(v -> dialog.dismiss());

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
