/*
 * ArrayAdapter that renders drawer rows from Menu items. getView inflates the row layout, keeps
 * the row's title and icon views in a ViewHolder stored as the row's tag, and picks a small icon
 * from the item's code. The list given to the constructor is the adapter's backing data.
 * NavigationDrawerFragment edits that list directly and then calls notifyDataSetChanged.
 */
package com.dalvovia.switchplus.view.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.Menu;

import java.util.ArrayList;

public class NavigationDrawerItemAdapter extends ArrayAdapter<Menu> {
  /**
   * Holder of the row most recently bound; getView overwrites it on every call.
   */
  public ViewHolder holder;
  private int[] drawableIcons = new int[] {
      R.drawable.user_icon,
      R.drawable.my_profile_icon,
      R.drawable.button_module,
      R.drawable.button_goal,
      R.drawable.button_tracker,
      R.drawable.foodsanp_icon,
      R.drawable.button_screening,
      R.drawable.purchase_icon,
      R.drawable.health_tips_icon,
      R.drawable.appointment_icon,
      R.drawable.button_funduscamera,
  };

  public NavigationDrawerItemAdapter(Context context, ArrayList<Menu> mListItems) {
    // Resource id 0 is passed because getView inflates its own row layout.
    super(context, 0, mListItems);
  }

  public class ViewHolder {
    public TextView title;
    public ImageView icon;

    public ViewHolder(View view) {
      // Looks up the drawerItem and iconIV views once per inflated row.
      title = (TextView) view.findViewById(R.id.drawerItem);
      icon = (ImageView) view.findViewById(R.id.iconIV);
    }
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    // New rows get a holder attached as their tag; recycled rows reuse that tag and skip the view
    // lookups.
    if (view == null) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_drawer_list_item, parent, false);
      view.setTag(holder = new ViewHolder(view));
    } else {
      holder = (ViewHolder) view.getTag();
    }

    Menu item = getItem(position);
    // A null item or an empty name leaves a recycled row showing its earlier title and icon.
    if (item != null && !TextUtils.isEmpty(item.getAccessRightName())) {
      holder.title.setText(item.getAccessRightName());
      // an entry without module code is the home entry
      if (item.getAccessRightAbbreviationName() == null) {
        holder.icon.setImageResource(R.drawable.home_icon);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-1")) {
        // A code outside DBM-1 to DBM-12 matches no branch, so the icon stays as the recycled row
        // had it.
        holder.icon.setImageResource(R.drawable.my_profile_small);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-2")) {
        holder.icon.setImageResource(R.drawable.food_snap_small);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-3")) {
        holder.icon.setImageResource(R.drawable.purchase_history_small);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-4")) {
        holder.icon.setImageResource(R.drawable.health_tips_small);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-5")) {
        holder.icon.setImageResource(R.drawable.appointment_small);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-6")) {
        holder.icon.setImageResource(R.drawable.tracker_small);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-7")) {
        holder.icon.setImageResource(R.drawable.notification_small);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-8")) {
        holder.icon.setImageResource(R.drawable.program_icon_drawer);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-9")) {
        holder.icon.setImageResource(R.drawable.redeem_icon_drawer);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-10")) {
        holder.icon.setImageResource(R.drawable.imessage_icon_small);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-11")) {
        holder.icon.setImageResource(R.drawable.ienquire_icon_small);
      } else if (item.getAccessRightAbbreviationName().equals("DBM-12")) {
        holder.icon.setImageResource(R.drawable.iremind_icon);
      }
    }
    return view;
  }
}
