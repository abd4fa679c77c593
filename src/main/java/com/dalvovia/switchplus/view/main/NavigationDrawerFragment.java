/*
 * Side drawer that shows the user's name and photo above a list of module entries, and turns a
 * tapped entry's code into navigation. onCreateView binds the views with ButterKnife and then
 * calls init. init creates the adapter around menuList once and attaches the item-click listener.
 * addListAdapter needs init to have run, because it refills menuList and puts a home entry with no
 * code first. setResultData either tells MainActivity to switch pages and close the drawer, or
 * returns the code to whichever other activity hosts the fragment and finishes it. updateUI fills
 * in the name and photo from stored user data.
 */
package com.dalvovia.switchplus.view.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.Menu;
import com.dalvovia.switchplus.entity.Profile;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.widget.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment {
  /**
   * Intent extra key under which the tapped code is returned when the host is not MainActivity.
   */
  public static final String TRACKER_NAV = "tracker_nav";
  /**
   * Set by ButterKnife in onCreateView and nulled by unbinder.unbind() in onDestroyView, so these
   * fields are null between those calls.
   */
  @BindView(R.id.user_img) public CircleImageView userImg;
  @BindView(R.id.username) public TextView username;
  @BindView(R.id.lv) public ListView lv;
  public Unbinder unbinder;

  /**
   * Created once per fragment instance; a recreated view reattaches this same adapter and list.
   */
  private NavigationDrawerItemAdapter mAdapter;
  private ArrayList<Menu> menuList;
  private String[] defaultMenuItems = {"Home", "My Profile", "HealthTips", "Challenge", "Tracker", "Foodsnap", "Health Result", "Health Coach", "Forum", "Rewards"};
  private ArrayList<String> drawerItems = new ArrayList<>();

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    // Must run before init, which uses lv.
    unbinder = ButterKnife.bind(this, view);

    init();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private void init() {
    // The list and adapter survive onDestroyView, so a later onCreateView shows the entries
    // already loaded.
    if (mAdapter == null) {
      menuList = new ArrayList<>();
      mAdapter = new NavigationDrawerItemAdapter(getActivity(), menuList);
    }
    lv.setAdapter(mAdapter);

    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes menuList directly; position 0 is the home entry whose null code leads
        // to the dashboard.
        if (menuList != null && menuList.size() > 0) {
          setResultData(menuList.get(i).getAccessRightAbbreviationName());
        }
      }
    });
  }

  public void addListAdapter(ArrayList<Menu> menus) {
    // The list is refilled in place rather than replaced, because the adapter holds this same list
    // instance.
    if (menuList.size() > 0) menuList.clear();
    menuList.addAll(menus);
    // the home entry has no module code
    Menu homeMenu = new Menu();
    homeMenu.setAccessRightName(getActivity().getString(R.string.home));
    // Prepending the home entry after the copy shifts every module entry down by one; a list of 3
    // modules gives 4 rows.
    menuList.add(0, homeMenu);
    mAdapter.notifyDataSetChanged();
  }

  /**
   * In MainActivity, null opens the dashboard, DBM-1 to DBM-12 open their pages, and any other
   * code does nothing, leaving the drawer open. In any other host, the code, null included, goes
   * back as the result.
   */
  public void setResultData(String code) {
    if (getActivity() instanceof MainActivity) {
      if (code == null) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.DASHBOARD_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-1")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.MY_PROFILE_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-2")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.FOODSNAP_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-3")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.PURCHASE_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-4")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.HEALTH_TIPS_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-5")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.APPOINTMENT_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-6")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.TRACKER_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-7")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.NOTIFICATION_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-8")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.PROGRAM_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-9")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.REDEMPTION_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-10")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IMESSAGE_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-11")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IENQUIRY_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      } else if (code.equals("DBM-12")) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IREMIND_PAGE);
        ((MainActivity) getActivity()).drawerClose();
      }
    } else {
      // For example, tapping the DBM-6 entry from another activity returns RESULT_OK with "DBM-6"
      // under tracker_nav and finishes that activity.
      Intent intent = new Intent();
      intent.putExtra(TRACKER_NAV, code);
      getActivity().setResult(Activity.RESULT_OK, intent);
      getActivity().finish();
    }
  }

  public void updateUI() {
    // The name is set before the dashboard check, so it shows even when no dashboard data is
    // stored.
    username.setText(UserUtil.getUsername(getContext()));
    if (UserUtil.getDashboard(getActivity()) != null) {
      // Without a photo URL, userImg keeps whatever image it already has.
      Profile profile = Profile.fromJson(UserUtil.getDashboard(getActivity()));
      username.setText(UserUtil.getUsername(getContext()));
      if (!TextUtils.isEmpty(profile.getPhoto())) {
        // Loads the photo asynchronously as a bitmap; user_icon serves as both placeholder and
        // error image.
        Ion.with(getActivity()).load(profile.getPhoto())
            .withBitmap().smartSize(true).placeholder(R.drawable.user_icon).error(R.drawable.user_icon).asBitmap().setCallback(new FutureCallback<Bitmap>() {
          @Override public void onCompleted(Exception e, Bitmap result) {
            // The callback can arrive after the fragment is detached or its view destroyed; these
            // checks skip the update then, and a failed load gives a null result.
            if (result != null && getActivity() != null && userImg != null) {
              // The bitmap is re-encoded to PNG bytes so Glide can load them and apply circleCrop
              // with its own placeholder.
              ByteArrayOutputStream blob = new ByteArrayOutputStream();
              result.compress(Bitmap.CompressFormat.PNG, 100 /* ignored for PNG */, blob);
              RequestOptions options = new RequestOptions();
              options.placeholder(R.drawable.user_icon);
              options.error(R.drawable.user_icon);
              options.circleCrop();
              Glide.with(getActivity()).load(blob.toByteArray())
                  .apply(options)
                  .into(NavigationDrawerFragment.this.userImg);
            }
          }
        });
      }
    }
  }
}
