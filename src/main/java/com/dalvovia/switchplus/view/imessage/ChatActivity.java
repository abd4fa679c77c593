/*
 * Shows one chat channel, named by the "twilioSID" extra, and keeps it current by polling. While
 * the screen is resumed, a Timer queues a GetChannelMessagesNetwork job every two seconds. The
 * TwilioMessages event, delivered on the main thread, replaces all rows when it belongs to this
 * channel. Sending queues a PostChannelMessageNetwork job and clears the input box. The sent text
 * is not added to the list locally; the rows change only when a poll result arrives.
 */
package com.dalvovia.switchplus.view.imessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.Twilio;
import com.dalvovia.switchplus.event.TwilioEvent;
import com.dalvovia.switchplus.network.GetChannelMessagesNetwork;
import com.dalvovia.switchplus.network.PostChannelMessageNetwork;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One chat channel with a clinic: its messages, refreshed by polling while the screen is resumed
 * (as the channel list is), and a box to send a new one.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Channel id from the launching Intent. It is passed to both network jobs and also used to
     * filter incoming message events.
     */
    private String twilioSID;
    private EditText chatInput;
    private ChatList chatList;
    /**
     * Created anew in each onResume and cancelled in onPause. A cancelled Timer cannot be
     * scheduled again, which is why a fresh one is needed each time.
     */
    public Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        twilioSID = getIntent().getStringExtra("twilioSID");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("clinicName"));
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.chatRV);
        // The adapter keeps this exact list instance; replace clears and refills it in place
        // instead of swapping the reference.
        chatList = new ChatList(new ArrayList<>());
        recyclerView.setAdapter(chatList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        chatInput = findViewById(R.id.chatInput);
        findViewById(R.id.sendBtn).setOnClickListener(v -> sendMessage());
    }

    private void sendMessage() {
        // Trimmed, so input made only of whitespace sends nothing and leaves the box as it is.
        String text = chatInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        MyApplication.addJobInBackground(new PostChannelMessageNetwork(text, UserUtil.getUserId(this), twilioSID, ""));
        chatInput.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        timer = new Timer();
        // Delay 0 and period 2000 ms: the first fetch is queued at once, then every two seconds.
        // run executes on the Timer's own background thread, so it only queues the job and touches
        // no views.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                MyApplication.addJobInBackground(new GetChannelMessagesNetwork(twilioSID));
            }
        }, 0, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling whenever the screen leaves the foreground; without this the Timer thread
        // would keep queuing fetch jobs after the user moves away.
        timer.cancel();
    }

    /**
     * Each poll returns the whole channel, so the rows are replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TwilioEvent.TwilioMessages twilioMessages) {
        // Events for other channels are ignored. equals is called on the event's channel id, so
        // that id must be non-null.
        if (twilioMessages.getChannelSid().equals(twilioSID)) {
            chatList.replace(twilioMessages.getMessages());
        }
    }

    public class ChatList extends RecyclerView.Adapter<ChatList.ChatViewHolder> {

        private final List<Twilio> messages;

        public ChatList(List<Twilio> messages) {
            this.messages = messages;
        }

        /**
         * Clearing first makes the rows mirror the latest poll exactly. notifyDataSetChanged
         * rebinds every row because no per-item difference is computed.
         */
        public void replace(List<Twilio> messages) {
            this.messages.clear();
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
            // Each row shows the message's sender from getFrom and its text from getBody.
            holder.senderText.setText(messages.get(position).getFrom());
            holder.messageText.setText(messages.get(position).getBody());
        }

        @NonNull
        @Override
        public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_chat, parent, false));
        }

        public class ChatViewHolder extends RecyclerView.ViewHolder {
            public TextView senderText, messageText;

            public ChatViewHolder(@NonNull View itemView) {
                super(itemView);
                senderText = itemView.findViewById(R.id.sender);
                messageText = itemView.findViewById(R.id.message);
            }
        }
    }
}
