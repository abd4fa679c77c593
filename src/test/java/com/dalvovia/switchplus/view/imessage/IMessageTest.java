/*
 * Drives the iMessage screens against the in-process backend as a signed-in user. Picking a
 * contact opens the chat screen, two messages are sent there, and the inbox is then expected to
 * list the new channel with its last message. The test checks its state through laid-out
 * RecyclerView rows and the intents recorded by Robolectric. Waits poll until backend data or
 * started activities appear, so each step runs only after the asynchronous work it depends on.
 */
package com.dalvovia.switchplus.view.imessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.UserUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IMessageTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        // Token, user id and member id are stored before every test, so each screen's requests go
        // out as the backend's user "alice".
        UserUtil.setToken(app, backend.tokenFor("alice"));
        UserUtil.setUserId(app, "alice");
        UserUtil.setMemberId(app, "M1001");
    }

    /**
     * Measuring with 0 gives an unspecified size. Laying out in a fixed 1080x1920 frame then makes
     * the RecyclerView create its child views; without a layout pass, getChildAt returns null.
     */
    private static RecyclerView list(FragmentActivity host, int id) {
        RecyclerView list = host.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void contactOpensANewChannelWhereTwoMessagesAreListed() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HCPFragment()).commitNow();

        RecyclerView contacts = list(host, R.id.hcpRV);
        Waits.until("contacts from the backend", () -> contacts.getAdapter().getItemCount() == 2);
        // Laid out again because the first layout ran while the adapter was still empty, so no
        // rows had been created yet.
        contacts.layout(0, 0, 1080, 1920);
        assertEquals("Harbour Family Clinic", ((TextView) contacts.getChildAt(0).findViewById(R.id.hcpName)).getText().toString());

        contacts.getChildAt(0).findViewById(R.id.hcpItem).performClick();
        // peekNextStartedActivity only looks at the recorded intent; getNextStartedActivity on the
        // next line consumes it.
        Waits.until("chat opened", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Harbour Family Clinic", chat.getStringExtra("clinicName"));

        // The chat is built from the recorded intent itself, so the clinicName extra reaches the
        // activity just as the tap sent it.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        ChatActivity activity = controller.get();
        EditText input = activity.findViewById(R.id.chatInput);
        input.setText("Hello doctor");
        activity.findViewById(R.id.sendBtn).performClick();
        // The second message is sent only after the first POST is seen, so the two arrive in the
        // order the row assertions below expect.
        Waits.until("first message stored", () -> backend.get().requests("ChatChannelMessages").stream().anyMatch(r -> r.method.equals("POST")));
        input.setText("My readings are attached");
        activity.findViewById(R.id.sendBtn).performClick();

        RecyclerView messages = activity.findViewById(R.id.chatRV);
        Waits.until("both messages listed", () -> messages.getAdapter().getItemCount() == 2);
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 1920);
        assertEquals("Hello doctor", ((TextView) messages.getChildAt(0).findViewById(R.id.message)).getText().toString());
        assertEquals("My readings are attached", ((TextView) messages.getChildAt(1).findViewById(R.id.message)).getText().toString());
        controller.pause().stop();

        // the channel is now the user's: the message list shows it with its last message
        FragmentActivity inbox = Robolectric.setupActivity(FragmentActivity.class);
        // The fragment is kept in a variable so its timer can be cancelled once the check is done.
        MessageFragment messageFragment = new MessageFragment();
        inbox.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messageFragment).commitNow();
        RecyclerView channels = list(inbox, R.id.messageRV);
        Waits.until("channel listed", () -> channels.getAdapter().getItemCount() == 1);
        channels.layout(0, 0, 1080, 1920);
        assertEquals("My readings are attached", ((TextView) channels.getChildAt(0).findViewById(R.id.message)).getText().toString());
        // Stops the fragment's timer before the test ends.
        messageFragment.timer.cancel();
    }
}
