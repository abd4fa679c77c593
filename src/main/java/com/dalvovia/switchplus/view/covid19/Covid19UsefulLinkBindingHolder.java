package com.dalvovia.switchplus.view.covid19;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ListCovid19UsefulLinkBinding;

/**
 * A class describing the covid 19 useful links binding holder
 */
public class Covid19UsefulLinkBindingHolder extends RecyclerView.ViewHolder {
    private final ListCovid19UsefulLinkBinding binding;
    public Covid19UsefulLinkBindingHolder(View view) {
        super(view);
        // Binds to the already inflated list_covid_19_useful_link row view.
        binding = DataBindingUtil.bind(view);
    }

    /**
     * A method to describe the click action of the links
     * @param callback The callback that receives the clicked link
     * @param covid19URLItem The url item
     */
    public void setCovid19UsefulLink(Handler.Callback callback, Covid19UrlItem covid19URLItem) {
        final Covid19UrlItem item = covid19URLItem;
        final Context context = binding.getRoot().getContext();

        // Null fields are cleared, and a null icon shows the placeholder, so a recycled row does not
        // keep the text or image of its previous item.
        if (item.getTitle() != null) {
            binding.textTitle.setText(item.getTitle());
        } else {
            binding.textTitle.setText(null);
        }
        if (item.getDescription() != null) {
            binding.textDesc.setText(item.getDescription());
        } else {
            binding.textDesc.setText(null);
        }
        if (item.getIcon() != null) {
            Glide.with(context).load(item.getIcon()).into(binding.imageLogo);
        } else {
            Glide.with(context).clear(binding.imageLogo);
            binding.imageLogo.setImageResource(R.drawable.db_placeholder_image);
        }
        // The listener is replaced on each bind, so it always refers to the current item.
        binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message object is the link. The callback runs later on this thread's looper,
                // not inside onClick.
                new Handler(callback).obtainMessage(456, item.getLink()).sendToTarget();
            }
        });
    }
}
