/*
 * Shows the enquiry list. onCreateView inflates the layout, builds an empty adapter and then
 * starts a background fetch, and the result arrives later through event-bus handlers on the main
 * thread. While the fetch runs, the progress view replaces the list, and either handler swaps them
 * back. The success handler then replaces the adapter's contents or shows the no-data layout, and
 * the failure handler shows a toast. initList must run before callNetwork and before any event
 * arrives, because both handlers use the adapter and the binding.
 */
package com.dalvovia.switchplus.view.ienquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentIenquiryBinding;
import com.dalvovia.switchplus.network.GetIEnquiryNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class iEnquiryFragment extends BaseFragment {

	private FragmentIenquiryBinding binding;

	private iEnquiryAdapter adapter;

	/**
	 * When there is no connection, only a dialog is shown and no job is queued, so the list stays
	 * empty.
	 */
	private void callNetwork() {

		if (!Util.hasInternet(getActivity())) {
			DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection),
					getString(R.string.no_internet_connection_msg));

		} else {
			// Hides the list and shows progress before the job is queued, so the spinner stays up
			// until one of the handlers reverses it.
			AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
			// The argument 1 is the same value the success handler compares getType against.
			MyApplication.addJobInBackground(new GetIEnquiryNetwork(1));
		}
	}

	private void initList() {

		adapter = new iEnquiryAdapter(new ArrayList<>());
		binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recyclerview.addItemDecoration(new DividerItemDecoration(
				binding.recyclerview.getContext(), DividerItemDecoration.VERTICAL));
		binding.recyclerview.setNestedScrollingEnabled(true);
		binding.recyclerview.setAdapter(adapter);
	}

	public static iEnquiryFragment newInstance() {
		iEnquiryFragment fragment = new iEnquiryFragment();

		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ienquiry, container, false);
		View view = binding.getRoot();

		initList();
		callNetwork();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(iEnquiryEvent.OnGetList response) {

		// Puts the list back over the progress view whatever the response holds.
		AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);

		// Events of any other type leave the list as it was.
		if (response.getType() == 1) {
			if (response.getList().size() > 0) {

				// clear sends no notification, so the explicit notify runs before the new items
				// are appended; addAll then notifies again.
				adapter.clear();
				adapter.notifyDataSetChanged();

				binding.layoutNoData.setVisibility(View.GONE);
				adapter.addAll(response.getList());
			} else {
				// An empty response empties the list and shows the no-data layout in its place.
				adapter.clear();
				adapter.notifyDataSetChanged();

				binding.layoutNoData.setVisibility(View.VISIBLE);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(iEnquiryEvent.OnGetListFailed response) {

		AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);

		Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
	}

}
