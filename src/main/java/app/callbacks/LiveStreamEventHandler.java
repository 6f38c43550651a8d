/*
 * Live query callback for PkStreamingGift events that hands each received object, with this
 * handler, to a LiveStreamPostTask run on the main looper, so the viewing activity is changed on
 * the UI thread.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import model.parse.PkStreamingGift;

/**
 * Handles live query events for streaming gifts.
 */
public class LiveStreamEventHandler implements SubscriptionHandling.HandleEventCallback<PkStreamingGift> {
    public final LiveStreamViewActivity activity;

    public LiveStreamEventHandler(LiveStreamViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ParseQuery<PkStreamingGift> query, PkStreamingGift object) {
        // Post to the UI thread
        new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(this, object));
    }
}
