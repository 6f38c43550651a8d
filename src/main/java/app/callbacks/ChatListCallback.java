/*
 * Loads a queried message list into the chat screen. On success it swaps the adapter's list for
 * the query result, redraws and jumps to the first row; on failure it shows the error text as a
 * short toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.mivozo.enjoylife.activity.ChattingActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import model.parse.Message;

public class ChatListCallback implements FindCallback<Message> {

    public final ChattingActivity activity;

    public ChatListCallback(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<Message> objects, ParseException e) {
        if(e==null){
            // The old list object is emptied before the reference is replaced, so any other holder
            // of that list sees it empty afterwards.
            activity.messageAdapter.messages.clear();
            activity.messageAdapter.messages = objects;
            activity.messageAdapter.notifyDataSetChanged();
            // Position 0 is the first element of the returned list.
            activity.messageRecyclerView.scrollToPosition(0);
        } else {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
