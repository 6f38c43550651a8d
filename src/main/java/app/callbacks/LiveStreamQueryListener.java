/*
 * Forwards live-query events about PK streaming gifts to a LiveStreamPostTask on the main thread,
 * giving the task this listener and, through it, the live-stream activity.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import model.parse.PkStreamingGift;

public class LiveStreamQueryListener implements SubscriptionHandling.HandleEventCallback {

    public final LiveStreamActivity activity;

    public LiveStreamQueryListener(LiveStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ParseQuery query, ParseObject object) {

        // The event object is cast to PkStreamingGift, so the subscription must be on that class
        // or the cast throws.
        PkStreamingGift streamingGift = (PkStreamingGift) object;
        new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(this,streamingGift));

    }
}
