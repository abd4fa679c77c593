/*
 * Shows the progress screen as a two-tab pager (chart and list) under the host activity's shared
 * toolbar, and handles PDF export. The PDF menu item starts a request through MessageController.
 * When a type-1 ProgressEvent.OnPDFDownload arrives on the main thread with a non-empty URL and
 * both storage permissions granted, the handler queues a DownloadManager download into the public
 * Downloads folder and stores its id. A receiver, live only between onStart and onStop, compares
 * each completion broadcast with that stored id before showing a toast. Otherwise the handler asks
 * for both storage permissions.
 */
package com.dalvovia.switchplus.view.iremind.progress;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.event.ProgressEvent;
import com.dalvovia.switchplus.view.BaseFragment;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProgressFragment extends BaseFragment {

    /**
     * The activity's shared toolbar, looked up in onCreateView rather than taken from this
     * fragment's own layout.
     */
    public Toolbar toolbar;
    /**
     * Id returned by the most recent enqueue; each new download overwrites it, so only the latest
     * download can produce the completion toast.
     */
    public long downloadId;

    /**
     * Runtime grant check; the download handler requires both this and the write grant before
     * queuing anything.
     */
    private boolean hasReadPermissions() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasWritePermissions() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes whatever items the menu already holds, including any added by the super call, so
        // only the PDF menu remains.
        menu.clear();
        inflater.inflate(R.menu.menu_iremind_pdf, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_iremind, container, false);

        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.title);
        title.setText("My Progress");
        // Without this the framework does not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);

        final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);

        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // The page count comes from the tabs declared in the layout, so pager and tab strip report
        // the same number of pages.
        final ProgressPagerAdapter adapter = new ProgressPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Sync works both ways: swiping moves the tab indicator through this listener, and tapping
        // a tab moves the pager in onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }

    /**
     * Static, so it keeps no reference to the outer fragment. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to the resumed state.
     */
    public static class ProgressPagerAdapter extends FragmentStatePagerAdapter {

        public int pageCount;

        public ProgressPagerAdapter(@NonNull FragmentManager fm, int pageCount) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 builds the chart page and position 1 the list page; any other position
            // returns null.
            switch (position) {
                case 0:
                    return new MyProgressChartFragment();
                case 1:
                    return new MyProgressListFragment();
                default:
                    return null;
            }
        }
    }

    /**
     * Matches only against the id saved by the last enqueue; the -1 default means an intent
     * without the extra cannot match an id returned by enqueue.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadId == id) {
                // Uses the fragment's context rather than the one passed to onReceive.
                Toast.makeText(getContext(), "Download Completed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop so the receiver exists only while the
        // fragment is started; the two calls must stay paired, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        getActivity().registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(onDownloadComplete);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgressEvent.OnPDFDownload event) {
        // Only type 1 events lead to a download; other types are ignored.
        if (event.getType() == 1) {
            if (hasReadPermissions() && hasWritePermissions() && !event.getUrl().isEmpty()) {
                Calendar cal = Calendar.getInstance();
                // Appending the current time in milliseconds gives each download its own name,
                // e.g. iRemind_<millis>.pdf, so a new file does not reuse an earlier name.
                String filename = "iRemind_" + cal.getTimeInMillis() + ".pdf";
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename);

                // The notification stays after completion, the file goes to the chosen Uri in
                // Downloads, and the transfer may run on metered or roaming networks.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(event.getUrl()))
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationUri(Uri.fromFile(file))
                        .setTitle(filename)
                        .setDescription("Downloading")
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true);

                DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                // enqueue returns the id that onDownloadComplete compares against.
                downloadId = manager.enqueue(request);
            } else {
                // Asks for both storage permissions with request code 123. This branch is also
                // reached when permissions are granted but the URL is empty.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.pdfDownload) {
            // Returning true marks the tap as handled so it is not passed further.
            MessageController.init().initNetwork(1179652, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
