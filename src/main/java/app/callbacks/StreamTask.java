package app.callbacks;

import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.parse.ParseQuery;

import model.parse.RalleVex;

import java.util.concurrent.Callable;

/**
 * Action 0 marks the PK record as ended (status 2) and saves it in the background. Any other value
 * fetches the RalleVex by ralleVexID. Both paths then leave the screen and return null.
 */
public final class StreamTask implements Callable {
    public final int action;
    public final LiveStreamActivity activity;
    public StreamTask(LiveStreamActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final Object call() {
        switch (action) {
            default: {
                ParseQuery<RalleVex> query = ParseQuery.getQuery(RalleVex.class);
                query.getInBackground(activity.ralleVexID, new LiveStreamFetchCallback(activity));
                activity.finish();
                return null;
            }
            case 0: {
                activity.pkRecord.setInvitationStatus(2);
                activity.pkRecord.saveInBackground();
                activity.finish();
                return null;
            }
        }
    }
}
