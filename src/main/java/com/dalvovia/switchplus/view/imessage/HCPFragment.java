/*
 * Shows a list of contacts that a background job fetches on every resume, and opens a chat screen
 * for a tapped row. The contact reply comes back as an event on the main thread and replaces the
 * adapter's list. Opening a chat either starts ChatActivity at once or runs two steps first. A
 * channel-creation job runs, its event queues a registration job, and that job's reply finally
 * starts the activity. The progress bar and the window's touch block are shared by these handlers,
 * and whichever step ends the flow must release both.
 */
package com.dalvovia.switchplus.view.imessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.HCPContact;
import com.dalvovia.switchplus.event.ChannelRegistrationEvent;
import com.dalvovia.switchplus.event.HCPContactEvent;
import com.dalvovia.switchplus.event.TwilioEvent;
import com.dalvovia.switchplus.network.GetHCPContactNetwork;
import com.dalvovia.switchplus.network.PostChannelRegistrationNetwork;
import com.dalvovia.switchplus.network.PostCreateChannelNetwork;
import com.dalvovia.switchplus.view.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HCPFragment extends BaseFragment implements ChatListener {

    private RecyclerView recyclerView;
    /**
     * Keeps the list it was built with, and the contact event changes that list in place.
     */
    private HCPList hcpList;

    public ProgressBar progressBar;

    /**
     * Needs recyclerView to be found first, and the list stays empty until the first contact reply
     * arrives.
     */
    private void initList() {
        hcpList = new HCPList(getContext(), this, new ArrayList<>());
        recyclerView.setAdapter(hcpList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hcp, container, false);

        progressBar = view.findViewById(R.id.progress);
        recyclerView = view.findViewById(R.id.hcpRV);
        initList();

        return view;
    }

    /**
     * Only accepts replies tagged 1, the tag onResume gives its job. An empty reply leaves the
     * rows as they are instead of clearing them, and only addAll notifies the adapter, so the
     * redraw happens once after both calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HCPContactEvent.OnHCPContact onHCPContact) {
        if (onHCPContact.getType() == 1) {
            if (onHCPContact.getHCP().size() > 0) {
                hcpList.clear();
                hcpList.addAll(onHCPContact.getHCP());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads each time the fragment comes back to the
        // foreground.
        MyApplication.addJobInBackground(new GetHCPContactNetwork(1));
    }

    /**
     * Left empty here, and updateDelivery below always reports false.
     */
    @Override
    public void viewPDF(File pdfFile) {
    }

    @Override
    public void viewImage(File icoFile) {
    }

    @Override
    public boolean updateDelivery() {
        return false;
    }

    /**
     * With an empty SID the spinner and the touch block stay on through channel creation and
     * registration, and are cleared when the registration reply opens the chat or when channel
     * creation returns no SID.
     */
    @Override
    public void openChat(@NonNull String twilioSID, @NonNull String clinicID, @NonNull String clinicName) {

        progressBar.setVisibility(View.VISIBLE);

        //prevent user click other things
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // Built before the branch but only used when a SID is already known.
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("twilioSID", twilioSID);
        intent.putExtra("clinicName", clinicName);

        if (twilioSID.isEmpty()) {
            // no channel yet: create one, the chat opens once it is registered
            MyApplication.addJobInBackground(new PostCreateChannelNetwork(clinicID, clinicName));

        } else {
            startActivity(intent);

            // On the direct path the spinner and touch block are released right after the activity
            // starts.
            progressBar.setVisibility(View.GONE);
            //clear prevent user click
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }


    }

    /**
     * Accepts only replies tagged 1, matching the registration job queued below. The intent takes
     * the SID and clinic name from the event, not from the row that was tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelRegistrationEvent.OnChannelRegister onChannelRegister) {
        if (onChannelRegister.getType() == 1) {

            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("twilioSID", onChannelRegister.getChannelSid());
            intent.putExtra("clinicName", onChannelRegister.getClinicName());

            //clear prevent user click
            progressBar.setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TwilioEvent.ChannelCreation channelCreation) {

        // A non-empty SID moves on to registration, and an empty one ends the flow here by
        // releasing the UI.
        if (!channelCreation.getTwilioMessage().getSid().isEmpty()) {

            MyApplication.addJobInBackground(new PostChannelRegistrationNetwork(
                    1,
                    channelCreation.getClinicID(), channelCreation.getTwilioMessage().getSid(),
                    channelCreation.getClinicName()));

        } else {
            //clear prevent user click
            progressBar.setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Gives every view holder it creates the same ChatListener, which is the fragment passed in at
     * construction.
     */
    public class HCPList extends RecyclerView.Adapter<HCPList.HCPListViewHolder> {

        public ChatListener listener;
        public List<HCPContact> hcpContacts;

        public HCPList(Context context, ChatListener listener, List<HCPContact> hcps) {
            this.listener = listener;
            this.hcpContacts = hcps;
        }

        /**
         * Appends to the list and redraws it, while clear does not redraw, so callers clear and
         * then add as the event handler does.
         */
        public void addAll(List<HCPContact> hcpContacts) {
            this.hcpContacts.addAll(hcpContacts);
            notifyDataSetChanged();
        }

        public void clear() {
            this.hcpContacts.clear();
        }

        @Override
        public int getItemCount() {
            return hcpContacts.size();
        }

        @Override
        public void onBindViewHolder(@NonNull HCPListViewHolder holder, int position) {
            // Each row shows the clinic name and the type description of the contact at its
            // position.
            holder.nameText.setText(hcpContacts.get(position).getClinicName());
            holder.typeText.setText(hcpContacts.get(position).getHcpTypeDesc());
        }

        @NonNull
        @Override
        public HCPListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View hcpListView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_hcp, parent, false);
            return new HCPListViewHolder(hcpListView, listener);
        }

        public class HCPListViewHolder extends RecyclerView.ViewHolder {

            public TextView nameText, typeText;
            public ConstraintLayout itemLayout;

            public HCPListViewHolder(@NonNull View itemView, ChatListener listener) {
                super(itemView);

                itemLayout = itemView.findViewById(R.id.hcpItem);
                nameText = itemView.findViewById(R.id.hcpName);
                typeText = itemView.findViewById(R.id.hcpType);
                // Each holder gets its own click listener, built from the holder itself and the
                // shared ChatListener.
                itemLayout.setOnClickListener(new HcpChatOpenClickListener(this, listener));
            }
        }
    }
}
