/*
 * Reports an empty name and quantity with the flag false to the add-inventory dialog's listener
 * and then closes the dialog.
 */
package app.view.listener.dialog;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.AddInventoryDialog;

public final class AddInventoryEmptyListener implements View.OnClickListener {
  public final AddInventoryDialog dialog;

  public AddInventoryEmptyListener(AddInventoryDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    AddInventoryDialog dialog = this.dialog;
    {
      dialog.listener.onAddInventory("", "", false);
      dialog.dismiss();
    }
  }
}
