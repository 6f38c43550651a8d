/*
 * Forwards live-query events about streaming gifts to a LiveStreamPostTask on the main thread,
 * giving the task this listener and, through it, the live-stream activity.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import model.parse.StreamingGift;

public class LiveStreamEventListener implements SubscriptionHandling.HandleEventCallback {

    public final LiveStreamActivity activity;

    public LiveStreamEventListener(LiveStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ParseQuery query, ParseObject object) {

        // The event object is cast to StreamingGift, so the subscription must be on that class or
        // the cast throws.
        StreamingGift streamingGift = (StreamingGift) object;
        new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(this,streamingGift));

    }
}
