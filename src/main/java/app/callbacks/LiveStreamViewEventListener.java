/*
 * Forwards live-query events about stream viewers to a LiveStreamPostTask on the main thread,
 * giving the task this listener and, through it, the stream-viewing activity.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import model.parse.StreamViewers;

public class LiveStreamViewEventListener implements SubscriptionHandling.HandleEventCallback {

    public final LiveStreamViewActivity activity;

    public LiveStreamViewEventListener(LiveStreamViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ParseQuery query, ParseObject object) {
        // The event object is cast to StreamViewers, so the subscription must be on that class or
        // the cast throws.
        StreamViewers streamViewers = (StreamViewers) object;
        new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(this, streamViewers));

    }
}
