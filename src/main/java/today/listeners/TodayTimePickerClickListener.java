/*
 * Opens a non-cancelable time picker dialog for the today activity, passing the currently shown
 * time text under the "time" argument key.
 */
package today.listeners;

import android.os.Bundle;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.TimePickerFrag;
import com.dalvovia.switchplus.view.iremind.today.TodayActivity;

public final class TodayTimePickerClickListener implements View.OnClickListener {
    public final TodayActivity activity;

    public TodayTimePickerClickListener(TodayActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        TodayActivity activity = this.activity;
        Bundle bundle = new Bundle();
        TimePickerFrag timePickerFrag = new TimePickerFrag(true);
        // The text is passed exactly as shown, without the 12-to-24-hour conversion that the taken
        // path applies.
        bundle.putString("time", activity.timeText.getText().toString());
        timePickerFrag.setArguments(bundle);
        timePickerFrag.setCancelable(false);
        timePickerFrag.show(activity.getSupportFragmentManager(), null);
    }
}
