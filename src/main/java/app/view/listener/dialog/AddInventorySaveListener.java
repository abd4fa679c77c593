/*
 * Handles a save click on the add-inventory dialog by sending the typed name and quantity to the
 * dialog's listener and then closing the dialog.
 */
package app.view.listener.dialog;

import android.view.View;
import android.widget.EditText;

import com.dalvovia.switchplus.view.iremind.dialog.AddInventoryDialog;

public final class AddInventorySaveListener implements View.OnClickListener {
  public final AddInventoryDialog dialog;
  public final EditText nameInput;
  public final EditText quantityInput;

  public AddInventorySaveListener(
      AddInventoryDialog dialog,
      EditText nameInput,
      EditText quantityInput) {
    this.dialog = dialog;
    this.nameInput = nameInput;
    this.quantityInput = quantityInput;
  }

  @Override
  public final void onClick(View v) {
    AddInventoryDialog dialog = this.dialog;
    EditText nameInput = this.nameInput;
    EditText quantityInput = this.quantityInput;
    {
      // Both fields go out as raw text, with no trimming or checks, so a blank field arrives as an
      // empty string; the false flag matches the empty listener, so only the strings tell a save
      // from an empty one.
      dialog.listener.onAddInventory(nameInput.getText().toString(), quantityInput.getText().toString(), false);
      dialog.dismiss();
    }
  }
}
