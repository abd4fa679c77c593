/*
 * Lets the user enter a current weight and passes it on as a new tracker entry. The entry field is
 * prefilled from TrackerUtil's stored additional weight. onCreateDialog inflates the layout, binds
 * the three views with ButterKnife, calls init to fill the field and wire both buttons, and logs a
 * screen view and a select-content event to Firebase Analytics. On Set, init stores the parsed
 * weight through TrackerUtil, wraps it in a TrackerItem stamped with the current time, and hands
 * it to the listener. The listener comes from setUpdateData or, failing that, from the hosting
 * WeightActivity's dialogListener.
 */
package com.dalvovia.switchplus.view.tracker.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.view.tracker.UpdateDialogWithObjListener;

import org.joda.time.DateTime;

import java.util.Locale;

public class AddWeightDialogFragment extends DialogFragment {

    @BindView(R.id.exitBtn)
    public ImageView exitBtn;
    @BindView(R.id.setBtn)
    public Button setBtn;
    @BindView(R.id.currentWeightTv)
    public EditText currentWeightTv;

    /**
     * Holds the binding made in onCreateDialog. Its unbind clears exitBtn, setBtn and
     * currentWeightTv, so those fields are null after onDestroyView.
     */
    public Unbinder unbinder;

    private UpdateDialogWithObjListener updateDialogListener;

    public AddWeightDialogFragment() {
    }

    /**
     * This must be called before Set is pressed, because the Set handler calls the listener with
     * no null check. A re-created dialog takes WeightActivity's listener instead.
     */
    public void setUpdateData(UpdateDialogWithObjListener listener) {
        updateDialogListener = listener;
    }

    /**
     * No argument Bundle is attached, so the dialog's starting state comes only from TrackerUtil
     * and the listener.
     */
    public static AddWeightDialogFragment newInstance() {
        AddWeightDialogFragment fragment = new AddWeightDialogFragment();
        return fragment;
    }

    private void init(final AlertDialog dialog) {
        // Restores a listener when setUpdateData was not called on this instance, as happens after
        // re-creation. Under any other host the field stays as it was.
        if (updateDialogListener == null && getActivity() instanceof WeightActivity) updateDialogListener = ((WeightActivity) getActivity()).dialogListener;

        // A stored value of 0 counts as no weight and leaves the field empty. A stored 72.5 shows
        // as "72.50".
        if (TrackerUtil.getAddtWeight(getContext()) != 0) {
            float curWeight = TrackerUtil.getAddtWeight(getContext());
            // Locale-independent so the text can be parsed back with Float.valueOf
            currentWeightTv.setText(String.format(Locale.US, "%.2f", curWeight));
        }

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text must parse as a float. It is parsed once and used both to store
                // it and for the item; text that does not parse leaves the dialog open.
                final float weight;
                try {
                    weight = Float.valueOf(currentWeightTv.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The weight is stored before the listener is told, so the listener can read
                // TrackerUtil's value and see the new weight.
                TrackerUtil.addWeight(getContext(), weight);

                TrackerItem item = new TrackerItem();
                // Each Set press builds a fresh item with id 0L and the entered weight.
                item.setId(0L);
                item.setWeight(weight);
                // The date is the moment of the press, converted by
                // DatetimeUtil.convertDateServer.
                item.setDate(DatetimeUtil.convertDateServer(new DateTime()));

                updateDialogListener.onAdd(item);

                dialog.dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_add_weight, null);
        // Binding must come before init, because init reads the bound view fields. It binds to the
        // inflated dialog view, not to a fragment view.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        init(dialog);

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, AddWeightDialogFragment.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), AddWeightDialogFragment.class.getSimpleName(), null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateDialog having set unbinder. Calling unbind twice throws, because the
        // binding refuses a second unbind.
        unbinder.unbind();
    }

}
