/*
 * Live query callback for Broadcast updates that wraps each updated object, with this handler, in
 * a LiveStreamPostTask and posts it to a Handler on the main looper, so the viewing activity is
 * changed on the UI thread.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import model.parse.Broadcast;

/**
 * Callback for LiveStream object update
 */
public class LiveStreamUpdateHandler implements SubscriptionHandling.HandleEventCallback<Broadcast> {
    public final LiveStreamViewActivity activity;

    public LiveStreamUpdateHandler(LiveStreamViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ParseQuery<Broadcast> query, Broadcast object) {
        // Post to the UI thread
        new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(this, object));
    }
}
