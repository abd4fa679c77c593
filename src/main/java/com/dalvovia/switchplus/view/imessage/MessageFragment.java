package com.dalvovia.switchplus.view.imessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.GetSubscribedChannel;
import com.dalvovia.switchplus.event.SubscribedChannelEvent;
import com.dalvovia.switchplus.network.GetSubscribedChannelNetwork;
import com.dalvovia.switchplus.view.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows subscribed channels with an unread marker, refreshed by polling while the fragment is
 * resumed.
 */
public class MessageFragment extends BaseFragment implements ChatListener {
    private RecyclerView recyclerView;
    private TextView noMessages;
    private MessageList messageList;
    public Timer timer;

    private void initList() {
        messageList = new MessageList(getContext(), new ArrayList<>(), this);
        recyclerView.setAdapter(messageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);

        recyclerView = view.findViewById(R.id.messageRV);
        noMessages = view.findViewById(R.id.noMessagesTV);
        initList();
        return view;
    }

    /**
     * An empty result only shows the no-messages text; rows already listed stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribedChannelEvent.OnSubscribedChannel onSubscribedChannel) {
        if (onSubscribedChannel.getType() == 1) {

            if (onSubscribedChannel.getSubscribedChannels().size() > 0) {

                noMessages.setVisibility(View.GONE);
                // Each poll returns the full channel list, so the rows are replaced, not appended.
                messageList.clear();
                messageList.addAll(onSubscribedChannel.getSubscribedChannels());
            } else {
                noMessages.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // poll the subscribed channels every two seconds
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread and only queues the job; the reply comes back on
                // the main thread through the event bus.
                MyApplication.addJobInBackground(new GetSubscribedChannelNetwork(1));
            }
        };

        // A cancelled Timer cannot be rescheduled, so each resume needs a new one; onPause cancels
        // it.
        timer = new Timer();

        // A delay of 0 fetches at once, then every 2000 ms. At a fixed rate, runs that were held
        // up fire in quick succession to catch up.
        timer.scheduleAtFixedRate(task, 0, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops further polls; a run already under way can still queue one job.
        timer.cancel();
    }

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
     * Always opens the chat directly, and unlike the HCP list it also passes clinicId.
     */
    @Override
    public void openChat(@NonNull String twilioSID, @NonNull String clinicID, @NonNull String clinicName) {

        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("twilioSID", twilioSID);
        intent.putExtra("clinicName", clinicName);
        intent.putExtra("clinicId", clinicID);
        startActivity(intent);

    }

    public class MessageList extends RecyclerView.Adapter<MessageList.MessageListViewHolder> {
        private List<GetSubscribedChannel> subscribedChannels;
        private ChatListener chatListener;
        private Context context;

        public MessageList(Context context, List<GetSubscribedChannel> subscribedChannels, ChatListener chatListener) {
            this.context = context;
            this.chatListener = chatListener;
            this.subscribedChannels = subscribedChannels;
        }

        public static List getSubscribedChannels(MessageList adapterInstance) {
            return adapterInstance.subscribedChannels;
        }


        public void addAll(List<GetSubscribedChannel> subscribedChannels) {
            this.subscribedChannels.addAll(subscribedChannels);
            notifyDataSetChanged();
        }

        /**
         * Does not notify the view; it is always followed by addAll, which does.
         */
        public void clear() {
            this.subscribedChannels.clear();
        }

        @Override
        public int getItemCount() {
            return subscribedChannels.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MessageListViewHolder holder, int position) {
            holder.nameText.setText(subscribedChannels.get(position).getClinicName());
            // Unread when the last message index is past the user's last read index, e.g. 12 vs 10
            // shows the flag and 10 vs 10 hides it. Both branches set visibility because holders
            // are recycled.
            if (subscribedChannels.get(position).getLastMessageIndex() > subscribedChannels.get(position).getMyLastReadIndex()) {
                holder.unreadFlag.setVisibility(View.VISIBLE);
            } else {
                holder.unreadFlag.setVisibility(View.GONE);
            }
            holder.messageText.setText(subscribedChannels.get(position).getChatHistory());
            holder.timestampText.setText(subscribedChannels.get(position).getChatHistoryDisplayTime());
        }

        @NonNull
        @Override
        public MessageListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View messageListView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_message, parent, false);
            return new MessageListViewHolder(messageListView, chatListener);
        }

        public class MessageListViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText, messageText, timestampText;
            public View unreadFlag;
            public ConstraintLayout itemLayout;

            public MessageListViewHolder(@NonNull View itemView, ChatListener listener) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.messageItem);
                nameText = itemView.findViewById(R.id.contactName);
                messageText = itemView.findViewById(R.id.message);
                unreadFlag = itemView.findViewById(R.id.unread_flag);
                timestampText = itemView.findViewById(R.id.timestamp);
                itemLayout.setOnClickListener(new MessageChatOpenClickListener(this, listener));
            }
        }
    }
}
