/*
 * Shows the privacy policy page from NetworkURL.getPrivacyPolicyUrl() in a WebView with JavaScript
 * enabled, keeping navigation inside the view. The WebViewClient callbacks and onDestroyView share
 * mDialog. A loading dialog opens when a page starts and closes when it finishes, when a link is
 * taken over, or when the view is torn down. The back button hands control to the host activity's
 * back handling.
 */
package com.dalvovia.switchplus.view.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentPrivacyPolicyBinding;
import com.dalvovia.switchplus.network.NetworkURL;

public class PrivacyPolicyFragment extends Fragment {


	private FragmentPrivacyPolicyBinding binding;

	private Dialog mDialog;

	private void initDisclaimer() {

		binding.webView.getSettings().setJavaScriptEnabled(true);

		// Sets a white background so the area behind the page is white while the content loads.
		binding.webView.setBackgroundColor(binding.webView.getContext().getResources().getColor(R.color.white));

		binding.webView.loadUrl(NetworkURL.getPrivacyPolicyUrl());

		// Links are loaded into this same WebView. Returning true means the WebView skips its own
		// handling, and the explicit loadUrl performs the navigation.
		binding.webView.setWebViewClient(new WebViewClient() {

			public void onPageFinished(WebView webView, String url) {
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}

			public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

				// A new dialog is created whenever none is showing, so later pages show a loading
				// dialog too.
				if (mDialog == null || !mDialog.isShowing()) {
					// Arguments are an empty title, an indeterminate spinner and cancelable true,
					// so the user can close it with back.
					mDialog = ProgressDialog.show(webView.getContext(), "",
							getString(R.string.loading), true, true);
				}
			}

			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				webView.loadUrl(url);
				if (mDialog != null) {
					// Closes the current dialog. Loading the new url starts a page, and
					// onPageStarted then opens a fresh dialog for it.
					mDialog.dismiss();
				}
				return true;
			}
		});

	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_policy, container, false);

		View view = binding.getRoot();

		initDisclaimer();

		binding.backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().onBackPressed();
			}
		});

		return view;
	}

	@Override
	public void onDestroyView() {
		// Dismisses any open loading dialog and clears the reference when the view goes away. The
		// next onCreateView then starts without a stale dialog.
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
		super.onDestroyView();
	}


}
