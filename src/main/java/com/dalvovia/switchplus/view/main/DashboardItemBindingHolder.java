/*
 * Binds one Menu entry to a dashboard grid tile and routes taps on that tile to the hosting
 * MainActivity. setDashboardItem sets the title, then picks an icon and a page number from the
 * item's abbreviation code. It shows or hides the two badge views and installs a click listener
 * that passes the stored page number to initMainLayoutTransition. The id field carries that number
 * from binding time to click time. A code outside DBM-1 to DBM-12 sets neither icon nor id, so a
 * recycled tile keeps what its previous bind left.
 */
package com.dalvovia.switchplus.view.main;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.GridItemDashboardBinding;
import com.dalvovia.switchplus.entity.Menu;
import com.dalvovia.switchplus.view.MainActivity;

public class DashboardItemBindingHolder extends RecyclerView.ViewHolder {
  /**
   * Obtained once per item view by DataBindingUtil.bind and reused on every rebind of this holder.
   */
  private final GridItemDashboardBinding binding;
  /**
   * Page number read by the click listener when the tap happens, not when it is installed; it
   * stays 0 until a known code is bound.
   */
  private int id;

  public DashboardItemBindingHolder(View view) {
    super(view);
    binding = DataBindingUtil.bind(view);
  }

  public void setDashboardItem(final Menu item) {
    // An empty name leaves the tile's previous text in place, so a recycled tile can show an
    // earlier item's title.
    if (!TextUtils.isEmpty(item.getAccessRightName())) binding.iconTitle.setText(item.getAccessRightName());
    // map the module code to its icon and the page opened on click
    if (item.getAccessRightAbbreviationName().equals("DBM-1")) {
      binding.icon.setImageResource(R.drawable.my_profile_icon);
      // Each code DBM-n maps to page n + 1: DBM-1 gives 2, DBM-7 gives 8, DBM-12 gives 13.
      id = 2;
    } else if (item.getAccessRightAbbreviationName().equals("DBM-2")) {
      binding.icon.setImageResource(R.drawable.foodsnap_icon);
      id = 3;
    } else if (item.getAccessRightAbbreviationName().equals("DBM-3")) {
      binding.icon.setImageResource(R.drawable.purchase_icon);
      id = 4;
    } else if (item.getAccessRightAbbreviationName().equals("DBM-4")) {
      binding.icon.setImageResource(R.drawable.health_tips_icon);
      id = 5;
    } else if (item.getAccessRightAbbreviationName().equals("DBM-5")) {
      binding.icon.setImageResource(R.drawable.appointment_icon);
      id = 6;
    } else if (item.getAccessRightAbbreviationName().equals("DBM-6")) {
      binding.icon.setImageResource(R.drawable.tracker_icon);
      id = 7;
    } else if (item.getAccessRightAbbreviationName().equals("DBM-7")) {
      binding.icon.setImageResource(R.drawable.notification_icon);
      id = 8;
    } else if (item.getAccessRightAbbreviationName().equals("DBM-8")) {
      binding.icon.setImageResource(R.drawable.program_icon);
      id = 9;
    } else if (item.getAccessRightAbbreviationName().equals("DBM-9")) {
      binding.icon.setImageResource(R.drawable.redeem_icon);
      id = 10;
    } else if (item.getAccessRightAbbreviationName().equals("DBM-10")) {
      binding.icon.setImageResource(R.drawable.imessage_icon);
      id = 11;
    } else if (item.getAccessRightAbbreviationName().equals("DBM-11")) {
      binding.icon.setImageResource(R.drawable.ienquire_icon);
      id = 12;
    } else if (item.getAccessRightAbbreviationName().equals("DBM-12")) {
      binding.icon.setImageResource(R.drawable.iremind_icon);
      id = 13;
    }

    // With the notification flag set, only the DBM-7 tile shows both the dot and the number; all
    // other tiles hide both, whatever the flag.
    if (item.getNotification()) {
      if (item.getAccessRightAbbreviationName().equals("DBM-7")) {
        binding.isNotify.setVisibility(View.VISIBLE);
        binding.textNumber.setVisibility(View.VISIBLE);
      } else {
        binding.isNotify.setVisibility(View.GONE);
        binding.textNumber.setVisibility(View.GONE);
      }
    } else {
      binding.isNotify.setVisibility(View.GONE);
      binding.textNumber.setVisibility(View.GONE);
    }

    // The iMessage tile's own badge; the block above has set every other tile's.
    if (item.getAccessRightAbbreviationName().equals("DBM-10")) {
      // This overrides the hiding done above for DBM-10: a new message shows the dot but never the
      // number.
      if (item.getIsNewIMessage()) {
        binding.isNotify.setVisibility(View.VISIBLE);
        binding.textNumber.setVisibility(View.GONE);
      } else {
        binding.isNotify.setVisibility(View.GONE);
        binding.textNumber.setVisibility(View.GONE);
      }
    }

    // A fresh listener replaces the old one on each bind; the cast throws ClassCastException if
    // the tile's context is not a MainActivity.
    binding.container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((MainActivity) view.getContext()).initMainLayoutTransition(id);
      }
    });
  }
}
