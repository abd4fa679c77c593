/*
 * A dialog that loads a card image from a URL with Glide. A progress bar stays visible until the
 * load succeeds or fails, and a failure also shows a toast. The URL comes from the one-argument
 * constructor and is saved in onSaveInstanceState. When the framework recreates the dialog through
 * the no-argument constructor, the URL is read back from the saved state. Taps on the root layout
 * go to ViewChasCardDismissListener, which receives this dialog.
 */
package com.dalvovia.switchplus.view.program;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.listeners.program.ViewChasCardDismissListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.DialogViewChasCardPopUpBinding;

public class ViewChasCardPopUpDialog extends DialogFragment {

   private DialogViewChasCardPopUpBinding binding;
   /**
    * Set by the one-argument constructor, or restored under the "chasCardURL" key after
    * recreation.
    */
   private String chasCardURL;

   public ViewChasCardPopUpDialog(String chasCardURL) {
      this.chasCardURL = chasCardURL;
   }

   /**
    * Needed because the fragment manager rebuilds dialogs through a no-argument constructor; the
    * URL then comes only from savedInstanceState.
    */
   public ViewChasCardPopUpDialog() {
   }

   @Override
   public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
      // The key must match the one read in onCreateDialog, or the URL is lost when the dialog is
      // recreated.
      outState.putString("chasCardURL", chasCardURL);
   }

   @NonNull
   @Override
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog);
      if (savedInstanceState != null) {
         // Restored before the Glide call below, which reads chasCardURL.
         chasCardURL = savedInstanceState.getString("chasCardURL");
      }

      // Get the layout inflater
      binding = DialogViewChasCardPopUpBinding.inflate(getLayoutInflater());
      View view = binding.getRoot();

      // The progress bar starts visible, and exactly one of the two Glide callbacks hides it.
      binding.dialogViewChasCardPopUpPb.setVisibility(View.VISIBLE);

      Glide.with(getContext()).load(chasCardURL).listener(new RequestListener<Drawable>() {
         @Override
         public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            binding.dialogViewChasCardPopUpPb.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Loading Failed", Toast.LENGTH_LONG).show();
            // Returning false lets Glide carry on with its own failure handling for the target.
            return false;
         }

         @Override
         public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            binding.dialogViewChasCardPopUpPb.setVisibility(View.GONE);
            // Returning false lets Glide still put the drawable into chasCardImage; returning true
            // would leave the image empty.
            return false;
         }
      }).into(binding.chasCardImage);

      binding.dialogViewChasCardPopUpLl.setOnClickListener(new ViewChasCardDismissListener(this));

      builder.setView(view);

      // Create the AlertDialog object and return it
      return builder.create();
   }

   @Override
   public void onDismiss(@NonNull DialogInterface dialog) {
      // Only delegates to the superclass; nothing is released here.
      super.onDismiss(dialog);

   }

}
