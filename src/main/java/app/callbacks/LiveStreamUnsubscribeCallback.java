/*
 * Handles a Parse live query unsubscribe event for the live-stream viewer screen; every mode does
 * the same thing.
 */
package app.callbacks;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import java.util.Objects;

public final class LiveStreamUnsubscribeCallback implements SubscriptionHandling.HandleUnsubscribeCallback {
    public final LiveStreamViewActivity activity;
    public final int mode;

    public LiveStreamUnsubscribeCallback(LiveStreamViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onUnsubscribe(ParseQuery query) {
        switch (mode) {
            case 0:
                // This only checks that activity is set: a null activity throws
                // NullPointerException, and otherwise nothing happens and the query argument is
                // ignored.
                Objects.requireNonNull(activity);
                return;
            case 1:
                Objects.requireNonNull(activity);
                return;
            default:
                Objects.requireNonNull(activity);
        }
    }
}
