/*
 * Walks through the chat screens against a Parse backend. The inbox opens a conversation for its
 * first row; the conversation ignores a blank message and sends a typed one; a newly opened
 * conversation then loads that message back from the server. Two users are created first, and the
 * later message query expects the second one as the sender.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static com.mivozo.enjoylife.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mivozo.enjoylife.R;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.adapter.ChatAdapter;
import model.parse.Message;
import model.parse.User;

/** A16: the inbox, a row's conversation, sending a message. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Clears the Parse session so the next test does not start as this test's user.
     */
    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void rowOpensConversation_messageSavedAndShown_blankIgnored() throws Exception {
        User emma = user("Emma");
        User me = user("Chatter");
        // Created but not laid out: the sample rows' avatars live on outside hosts.
        ChatActivity inbox = Robolectric.buildActivity(ChatActivity.class).create().get();
        ChatAdapter adapter = (ChatAdapter) inbox.recyclerView.getAdapter();
        // The inbox shows 14 rows. Row 0 is created and bound by hand because the activity is
        // never laid out, and clicking it starts the conversation with a name extra.
        assertEquals(14, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(inbox.recyclerView, 0);
        // the card keeps its own width
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, row.itemView.getLayoutParams().width);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        Intent open = shadowOf(inbox).getNextStartedActivity();
        assertEquals("Emma", open.getStringExtra("name"));

        ChattingActivity talk = Robolectric.buildActivity(ChattingActivity.class, open).setup().get();
        assertEquals(emma.getObjectId(), talk.toUser.getObjectId());
        List<Message> before = talk.messageAdapter.messages;
        // The first load replaces the adapter's list. Waiting for that keeps the load from
        // overwriting the list after the sends below.
        waitFor(() -> talk.messageAdapter.messages != before);
        // Sending with an empty input adds nothing.
        talk.findViewById(R.id.img_send).performClick();
        assertEquals(0, talk.messageAdapter.getItemCount());

        talk.messageInput.setText("Hello Emma");
        talk.findViewById(R.id.img_send).performClick();
        // The input is cleared and the message is shown at once, before the save completes.
        // waitFor then polls the server until exactly one matching message exists.
        assertEquals("", talk.messageInput.getText().toString());
        assertEquals(1, talk.messageAdapter.getItemCount());
        ParseQuery<Message> sent = ParseQuery.getQuery(Message.class).whereEqualTo("fromUser", me)
                .whereEqualTo("toUser", talk.toUser).whereEqualTo("message", "Hello Emma");
        waitFor(() -> {
            try {
                return sent.count() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, sent.count());

        // A second conversation opened with the same intent shows the message only after its own
        // load from the server.
        ChattingActivity again = Robolectric.buildActivity(ChattingActivity.class, open).setup().get();
        waitFor(() -> again.messageAdapter.getItemCount() == 1);
        assertEquals("Hello Emma", again.messageAdapter.messages.get(0).getString("message"));
    }
}
