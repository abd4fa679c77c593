/*
 * Handles a cancel click on the add-inventory dialog by closing it and then reporting an empty
 * name and quantity with the third flag set to true.
 */
package app.view.listener.dialog;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.AddInventoryDialog;

public final class AddInventoryCancelListener implements View.OnClickListener {
  public final AddInventoryDialog dialog;

  public AddInventoryCancelListener(AddInventoryDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    AddInventoryDialog dialog = this.dialog;
    {
      // Here the dismiss comes before the callback, while the empty and save listeners call the
      // callback first.
      dialog.dismiss();
      dialog.listener.onAddInventory("", "", true);
    }
  }
}
