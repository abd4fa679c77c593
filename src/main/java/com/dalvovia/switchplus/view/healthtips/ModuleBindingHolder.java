/*
 * Row holder for one health tip: it binds the item layout, fills in the title, description,
 * thumbnail and play icon, colours the row by position parity, and routes taps. A tap on either
 * the image area or the title area handles PDF content by queuing an analytics event and opening
 * the path in an external viewer. Any other content opens ModuleDetailActivity with the tip
 * serialised as JSON. Analytics go through callAnalyticNetwork, which shows an offline dialog
 * instead when there is no connection.
 */
package com.dalvovia.switchplus.view.healthtips;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ModuleListItemBinding;
import com.dalvovia.switchplus.entity.HealthTips;
import com.dalvovia.switchplus.network.GetAnalyticsEventNetwork;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;

public class ModuleBindingHolder extends RecyclerView.ViewHolder {

    private final ModuleListItemBinding binding;

    public ModuleBindingHolder(View itemView) {
        super(itemView);

        // DataBindingUtil.bind needs module_list_item to be a data-binding layout; every later
        // view access goes through this binding.
        binding = DataBindingUtil.bind(itemView);
    }
    private void callAnalyticNetwork(String e) {
        if (!Util.hasInternet(binding.getRoot().getContext())) {
            DialogUtil.showOffline(binding.getRoot().getContext(), binding.getRoot().getContext().getString(R.string.no_internet_connection), binding.getRoot().getContext().getString(R.string.no_internet_connection_msg));
        } else {
            // Queued as a background job with type 1 and the tip's event string; the click goes on
            // without waiting for it.
            MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, e));
        }

    }
    /**
     * Static route that the anonymous click listeners use to reach the private analytics method of
     * their holder.
     */
    public static void sendAnalytics(ModuleBindingHolder holder, String e){
        holder.callAnalyticNetwork(e);
    }
    public static ModuleListItemBinding bindingOf(ModuleBindingHolder binding) {
        return binding.binding;
    }
    public ModuleListItemBinding getBinding() {
        return binding;
    }

    public void setGoal(final HealthTips d, boolean isOdd) {
        // A null tip leaves the row's views as they were, including values from an item bound
        // earlier.
        if (d != null) {
            binding.moduleTitle.setText(d.getHealthTipsName());
            binding.moduleDesc.setText(d.getHealthTipsDesc());
            // With an empty thumbnail path no load starts, so the image view keeps whatever it
            // already shows; a failed load shows black, and the image is cropped to fill.
            if (!TextUtils.isEmpty(d.getImgThumbnailPath())) {
                RequestOptions options = new RequestOptions();
                options.error(new ColorDrawable(Color.BLACK));
                options.centerCrop();
                Glide.with(binding.getRoot().getContext()).load(d.getImgThumbnailPath()).apply(options).into(binding.moduleImg);
            }

            // Only the value 1 hides the play icon; any other value shows it.
            if (d.getIsEbook() == 1) {
                binding.imagePlay.setVisibility(View.GONE);
            } else {
                binding.imagePlay.setVisibility(View.VISIBLE);
            }
            binding.moduleImgLayout.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), isOdd ? R.color.lightOrange : R.color.lightGreen));
            binding.moduleTitleLayout.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), isOdd ? R.color.yellow : R.color.colorAccent));
            binding.moduleTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getVideoPath must not be null here; a path ending in .pdf goes to whatever
                    // app handles ACTION_VIEW for that URI, and no detail screen opens.
                    if (d.getVideoPath().endsWith(".pdf")) { //open
                        sendAnalytics(ModuleBindingHolder.this, d.getEvents());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(d.getVideoPath()));
                        bindingOf(ModuleBindingHolder.this).getRoot().getContext().startActivity(intent);
                    } else {
                        // start casts the context to Activity, so this row must sit in an
                        // Activity's window.
                        ModuleDetailActivity.start(bindingOf(ModuleBindingHolder.this).getRoot().getContext(), d.toJson());
                    }
                }
            });
            binding.moduleImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same routing as the title listener, so a tap on either part of the row
                    // behaves the same way.
                    if (d.getVideoPath().endsWith(".pdf")) { //open

                        sendAnalytics(ModuleBindingHolder.this, d.getEvents());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(d.getVideoPath()));
                        bindingOf(ModuleBindingHolder.this).getRoot().getContext().startActivity(intent);
                    } else {
                        ModuleDetailActivity.start(bindingOf(ModuleBindingHolder.this).getRoot().getContext(), d.toJson());
                    }

                }
            });
        }
    }

}
