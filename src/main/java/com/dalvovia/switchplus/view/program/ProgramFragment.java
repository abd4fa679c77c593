/*
 * Lists the user's programs. onCreateView builds the binding and an empty ProgramAdapter. Each
 * onResume either shows an offline dialog or shows progress and queues GetProgramNetwork. The
 * result comes back as ProgramEvent.OnProgram, which refills the adapter or shows the no-data
 * layout, or as OnProgramFailed, which shows a toast. Row taps arrive through
 * ProgramListener.viewProgramDetails and open ProgramDetailsActivity, and the floating button gets
 * a ProgramScanClickListener.
 */
package com.dalvovia.switchplus.view.program;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.program.ProgramScanClickListener;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentProgramBinding;
import com.dalvovia.switchplus.network.GetProgramNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseFragment;
import com.dalvovia.switchplus.view.purchase.purchasehistory.PurchaseHistoryItem;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.PurchaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class ProgramFragment extends BaseFragment implements Handler.Callback, ProgramListener {
   private ProgramAdapter adapter;
   private FragmentProgramBinding binding;

   private void callNetwork() {
      new DateTime().minusYears(1).withDayOfWeek(7);
      DateTime.now().withDayOfWeek(6);

      // When offline, only the dialog appears: no job is queued and no progress is shown, so the
      // list keeps its previous rows.
      if (!Util.hasInternet(getActivity())) {
         DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
      } else {

         AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);

         MyApplication.addJobInBackground(new GetProgramNetwork("0"));
      }
   }

   private void initList() {
      // The adapter gets this fragment both as its first argument and, through this, as its
      // ProgramListener for row taps.
      adapter = new ProgramAdapter(ProgramFragment.this, new ArrayList<>(), this);

      binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
      binding.recyclerview.setNestedScrollingEnabled(true);
      binding.recyclerview.setAdapter(adapter);
   }

   /**
    * Attaches an empty arguments bundle; the fragment reads no arguments.
    */
   public static ProgramFragment newInstance() {
      ProgramFragment programFragment = new ProgramFragment();
      Bundle args = new Bundle();
      programFragment.setArguments(args);
      return programFragment;
   }

   @Override
   public boolean handleMessage(@NonNull Message msg) {
      // Only msg.what 123 is handled, and its obj is cast to PurchaseHistoryItem. Any other code
      // returns false, so the Handler treats it as unhandled.
      switch (msg.what) {
         case 123:
            final Intent intent = new Intent(getContext(), PurchaseFragment.class);
            intent.putExtra("PURCHASE_HISTORY_ITEM", (PurchaseHistoryItem) msg.obj);
            startActivityForResult(intent, 1);
            return true;
      }
      return false;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding must exist before initList and the button listener, because both read views
      // from it.
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_program, container, false);

      initList();
      binding.fabProgram.setOnClickListener(new ProgramScanClickListener(this));

      return binding.getRoot();
   }

   @SuppressWarnings("unused")
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMainThread(final ProgramEvent.OnProgram event) {

      // Runs for every event type, so the progress state is reset even when type is not 1 and the
      // list is left alone.
      AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);

      if (event.getType() == 1) {
         // Clearing and notifying before the size check means an empty result also empties the
         // visible list.
         adapter.clear();
         adapter.notifyDataSetChanged();


         // An empty result shows the no-data layout; a non-empty one hides it and fills the
         // adapter.
         if(event.getData().size() > 0){
            binding.layoutNoData.setVisibility(View.GONE);
            adapter.addAll(event.getData());
         }else{
            binding.layoutNoData.setVisibility(View.VISIBLE);
         }
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Reloads on every resume, including when the user comes back from ProgramDetailsActivity.
      callNetwork();
   }

   @Override
   public void viewProgramDetails(String programID) {
      ProgramDetailsActivity.start(getContext(), programID);
   }

   @Override
   public void viewChasCard(String url) {

   }

   @SuppressWarnings("unused")
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMainThread(final ProgramEvent.OnProgramFailed event) {

      // Makes the same progress call as the success handler before showing the no-data toast.
      AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
      Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();

   }
}
