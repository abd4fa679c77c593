/*
 * On a tap, resolves the HCP row to its contact and asks the ChatListener to open a chat with that
 * contact's Twilio SID, clinic id and clinic name.
 */
package com.dalvovia.switchplus.view.imessage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.entity.HCPContact;

/**
 * Opens the chat with the contact of the row the holder shows.
 */
public class HcpChatOpenClickListener implements View.OnClickListener {

    private final HCPFragment.HCPList.HCPListViewHolder holder;
    private final ChatListener listener;

    public HcpChatOpenClickListener(HCPFragment.HCPList.HCPListViewHolder holder, ChatListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time rather than bind time, so it stays correct after
        // inserts or removals. NO_POSITION means the row is being removed or is not laid out yet,
        // and the tap is dropped.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The binding adapter is cast to HCPList, so this listener only works on holders bound by
        // that adapter.
        HCPContact contact = ((HCPFragment.HCPList) holder.getBindingAdapter()).hcpContacts.get(position);
        listener.openChat(contact.getTwilioSID(), contact.getClinicId(), contact.getClinicName());
    }
}
