/*
 * Follows the same click path as the HCP row listener, but for subscribed channels. The adapter's
 * channel list is read through a static accessor, and the entry is cast to GetSubscribedChannel
 * before the listener opens the chat with its channel SID, clinic id and name.
 */
package com.dalvovia.switchplus.view.imessage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.entity.GetSubscribedChannel;

/**
 * Opens the chat of the channel the holder's row shows.
 */
public class MessageChatOpenClickListener implements View.OnClickListener {

    private final MessageFragment.MessageList.MessageListViewHolder holder;
    private final ChatListener listener;

    public MessageChatOpenClickListener(MessageFragment.MessageList.MessageListViewHolder holder, ChatListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Checked before the lookup, so a tap on a row that is being removed never indexes the
        // list with NO_POSITION (-1).
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        MessageFragment.MessageList adapter = (MessageFragment.MessageList) holder.getBindingAdapter();
        // The cast fails at run time if the list holds any other type at that position.
        GetSubscribedChannel channel = (GetSubscribedChannel) MessageFragment.MessageList.getSubscribedChannels(adapter).get(position);
        listener.openChat(channel.getChannelSid(), channel.getClinicId(), channel.getClinicName());
    }
}
