package app.callbacks;

import com.mivozo.enjoylife.activity.ChattingActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

public class ChatListCallback implements FindCallback {

    public final ChattingActivity activity;

    public ChatListCallback(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(Object o, Throwable e) {
        List objects = (List) o;
        if((ParseException) e==null){
            activity.messageAdapter.messages.clear();
           activity.messageAdapter.messages = objects;
            activity.messageAdapter.a.b();
            activity.messageRecyclerView.e0(0);
        }
    }
}
