/*
 * Records how a medication alarm was answered, using the ACTION, alarm_id and alarm_date extras of
 * the launching intent. "Taken" sends request 1114116 at once with a true flag and closes the
 * screen. "Skipped" first shows a single-choice list of reasons, and the tapped reason is sent
 * with a false flag before the screen closes. Both paths check connectivity first and show the
 * offline dialog instead of sending when there is none. postNetwork is the sender for the skipped
 * path.
 */
package com.dalvovia.switchplus.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;

public class AlertDialogActivity extends Activity {

    /**
     * Kept as a field so the list's click listener, which is created before the dialog exists, can
     * dismiss it.
     */
    private AlertDialog alertDialog1;
    private String action;
    private String alarmId;
    private String alarmDate;

    /**
     * Sends the skipped answer as five positional values: medical id, alarm id, alarm date,
     * "false" and the reason text. String.valueOf on a missing extra yields the text "null", so an
     * intent without alarm_id sends "null" in that slot.
     */
    private void postNetwork(String reason){

        if (!Util.hasInternet(AlertDialogActivity.this)) {
            DialogUtil.showOffline(AlertDialogActivity.this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            MessageController.init().initNetwork(1114116, new Object[]{UserUtil.getMedicalId(AlertDialogActivity.this), String.valueOf(alarmId), String.valueOf(alarmDate), String.valueOf(false), reason});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i  = getIntent();
        action = i.getStringExtra("ACTION");
        alarmId = i.getStringExtra("alarm_id");
        alarmDate = i.getStringExtra("alarm_date");

        // The comparison is exact and case-sensitive, so an ACTION other than "Taken" or "Skipped"
        // matches neither branch and nothing is sent or shown.
        if(action.equals("Taken")) {

            if (!Util.hasInternet(AlertDialogActivity.this)) {
                DialogUtil.showOffline(AlertDialogActivity.this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            } else {
                // Same payload as the skipped path without the reason, and with "true" as the
                // fourth value.
                MessageController.init().initNetwork(1114116, new Object[]{UserUtil.getMedicalId(AlertDialogActivity.this), String.valueOf(alarmId), String.valueOf(alarmDate), String.valueOf(true)});
            }
            // Called on both the online and the offline branch.
            finish();
        }

        if(action.equals("Skipped")) {
            skippedAlertDialog();
        }
    }

    public void skippedAlertDialog(){
        // These labels are the exact reason strings sent to the server, in list order.
        final CharSequence[] skippedReason = {"Medication isn't near me", "Forgot/Busy/Asleep", "Ran out of medication", "Don't need to take this medication", "Side effects/other health concerns", "Worried about the cost"};

        AlertDialog.Builder builder1 = new AlertDialog.Builder(AlertDialogActivity.this);
        builder1.setTitle("Please indicate why you are skipping this medication?");
        // A checked index of -1 starts with nothing selected, so the listener fires only on a real
        // tap.
        builder1.setSingleChoiceItems(skippedReason, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                // getCheckedItemPosition returns the tapped row, so each case reads its own label;
                // tapping index 2, for example, toasts and sends "Ran out of medication".
                ListView alertD = ((AlertDialog) dialog).getListView();
                String selectedReason;
                switch (position){
                    case 0:
                        selectedReason = alertD.getAdapter().getItem(alertD.getCheckedItemPosition()).toString();
                        Toast.makeText(AlertDialogActivity.this, selectedReason, Toast.LENGTH_SHORT).show();
                        postNetwork(selectedReason);
                        finish();
                        break;
                    case 1:
                        selectedReason = alertD.getAdapter().getItem(alertD.getCheckedItemPosition()).toString();
                        Toast.makeText(AlertDialogActivity.this, selectedReason, Toast.LENGTH_SHORT).show();
                        postNetwork(selectedReason);
                        finish();
                        break;
                    case 2:
                        selectedReason = alertD.getAdapter().getItem(alertD.getCheckedItemPosition()).toString();
                        Toast.makeText(AlertDialogActivity.this, selectedReason, Toast.LENGTH_SHORT).show();
                        postNetwork(selectedReason);
                        finish();
                        break;
                    case 3:
                        selectedReason = alertD.getAdapter().getItem(alertD.getCheckedItemPosition()).toString();
                        Toast.makeText(AlertDialogActivity.this, selectedReason, Toast.LENGTH_SHORT).show();
                        postNetwork(selectedReason);
                        finish();
                        break;
                    case 4:
                        selectedReason = alertD.getAdapter().getItem(alertD.getCheckedItemPosition()).toString();
                        Toast.makeText(AlertDialogActivity.this, selectedReason, Toast.LENGTH_SHORT).show();
                        finish();
                        postNetwork(selectedReason);
                        break;
                    case 5:
                        selectedReason = alertD.getAdapter().getItem(alertD.getCheckedItemPosition()).toString();
                        Toast.makeText(AlertDialogActivity.this, selectedReason, Toast.LENGTH_SHORT).show();
                        postNetwork(selectedReason);
                        finish();
                        break;
                }
                // Reached after every case; position is always 0 to 5 because the list holds six
                // items.
                alertDialog1.dismiss();
            }
        });

        alertDialog1 = builder1.create();
        alertDialog1.show();
    }
}
