/*
 * Fills one notification row from a NotificationItem each time the adapter binds it. Unread items
 * get a turquoise background and bold text, and the icon and thumbnail load through Glide. The
 * yes/no button bar shows only for type 2, and a row tap acts only for type 3. Clicks never call
 * the network themselves. They post a message with code 123, 456 or 789 and a URL to the
 * Handler.Callback, which NotificationFragment handles.
 */
package com.dalvovia.switchplus.view.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.NotificationListItemBinding;

public class NotificationBindingHolder extends RecyclerView.ViewHolder {

    private final NotificationListItemBinding binding;

    public NotificationBindingHolder(View v) {
        super(v);
        // bind returns the generated binding for the row layout. The cast assumes the view was
        // inflated from notification_list_item.
        binding = (NotificationListItemBinding) DataBindingUtil.bind(v);
    }

    public void setUpcoming(Handler.Callback callback, final NotificationItem item, final int type) {
        final View v = binding.getRoot();
        final Context context = v.getContext();
        binding.notificationListItemDate.setText(item.getDateSent());
        // Only isNew == 1 counts as unread. 0 or any other value gets the plain style.
        if (item.getIsNew() == 1) {
            binding.layoutNotification.setBackgroundColor(ContextCompat.getColor(context, R.color.turquoise4));
            // Each branch sets both colour and typeface because holders are recycled. Without the
            // else branch, a read row could keep the bold text of an earlier unread one.
            binding.textDescription.setTypeface(binding.textDescription.getTypeface(), Typeface.BOLD);
        } else {
            binding.layoutNotification.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.textDescription.setTypeface(binding.textDescription.getTypeface(), Typeface.NORMAL);
        }
        if (item.getIconName() != null) {
            binding.imageLogo.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getIconName()).into(binding.imageLogo);
        } else {
            // INVISIBLE keeps the logo's space, so the text does not shift. The button bar below
            // uses GONE and frees its space.
            binding.imageLogo.setVisibility(View.INVISIBLE);
        }
        if (item.getMessage() != null) {
            binding.textDescription.setText(item.getMessage());
        } else {
            // Clears text that a recycled holder may still show from its previous row.
            binding.textDescription.setText("");
        }
        if (type == 2) {
            binding.layoutButton.setVisibility(View.VISIBLE);
        } else {
            binding.layoutButton.setVisibility(View.GONE);
        }
        if (item.getImagePath() != null) {
            binding.imageThumbnail.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagePath()).into(binding.imageThumbnail);
        } else {
            binding.imageThumbnail.setVisibility(View.INVISIBLE);
        }
        // Listeners are replaced on every bind, so each one captures the current item and type.
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getYesUrl() != null) {
                    // The new Handler uses this thread's Looper, the UI thread for a click. The
                    // callback therefore runs in a later message rather than inside onClick.
                    Handler handler = new Handler(callback);
                    // The URL travels as msg.obj. A message is only sent when the URL is non-null,
                    // so the receiver can call toString safely.
                    Message msg = handler.obtainMessage(123, item.getYesUrl());
                    msg.sendToTarget();
                }
            }
        });
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getNoUrl() != null) {
                    Handler handler = new Handler(callback);
                    Message msg = handler.obtainMessage(456, item.getNoUrl());
                    msg.sendToTarget();
                }
            }
        });
        binding.layoutNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens first, then the mark-read URL is posted. That URL may be
                // null, and NotificationFragment checks for this before using it.
                if (type == 3) {
                    NotificationDetailActivity.start(context, item);
                    Handler handler = new Handler(callback);
                    Message msg = handler.obtainMessage(789, item.getUrlMarkRead());
                    msg.sendToTarget();
                }
            }
        });
    }
}
