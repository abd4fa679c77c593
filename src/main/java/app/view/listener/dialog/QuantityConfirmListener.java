/*
 * Confirms a QuantityDialog's entered value. The request code set by the listener that opened the
 * dialog decides where the value goes, either to the target fragment or to the dialog's own
 * listener. The dialog then closes.
 */
package app.view.listener.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;

public final class QuantityConfirmListener implements View.OnClickListener {
  public final QuantityDialog dialog;
  public final TextView valueText;

  public QuantityConfirmListener(
      QuantityDialog dialog,
      TextView valueText) {
    this.dialog = dialog;
    this.valueText = valueText;
  }

  @Override
  public final void onClick(View v) {
    QuantityDialog dialog = this.dialog;
    TextView valueText = this.valueText;
    {
      Intent i = new Intent();
      // The text view's CharSequence is stored under "num" as it is, without turning it into a
      // number.
      i.putExtra("num", valueText.getText());
      // Known request codes hand the value back to the target fragment; anything else goes to the listener.
      switch (dialog.getTargetRequestCode()) {
        // Codes 100, 200, 300, 600 and 700 each send their own code back with RESULT_OK. They
        // match the codes set by the duration, dose, reminder interval, every-day and time picker
        // listeners.
        case 100:
          dialog.getTargetFragment().onActivityResult(100, Activity.RESULT_OK, i);
          break;
        case 200:
          dialog.getTargetFragment().onActivityResult(200, Activity.RESULT_OK, i);
          break;
        case 300:
          dialog.getTargetFragment().onActivityResult(300, Activity.RESULT_OK, i);
          break;
        case 600:
          dialog.getTargetFragment().onActivityResult(600, Activity.RESULT_OK, i);
          break;
        case 700:
          dialog.getTargetFragment().onActivityResult(700, Activity.RESULT_OK, i);
          break;
        default:
          // A fragment with no target has request code 0, so it ends up here. The adapter position
          // is read only when arguments exist, and the value is passed as a String.
          QuantityDialog.QuantityListener listener = dialog.listener;
          Bundle arguments = dialog.getArguments();
          final boolean hasArguments = arguments != null;
          listener.getQuantity((hasArguments) ? arguments.getInt("adapterPosition") : null, String.valueOf(valueText.getText()));
      }
    }
    // The dialog closes after either path.
    dialog.dismiss();
  }
}
