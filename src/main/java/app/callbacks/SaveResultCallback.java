/*
 * Reports the outcome of saving the Broadcast to the log only, so nothing on screen changes; mode
 * just picks the wording.
 */
package app.callbacks;

import android.util.Log;

import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Result of saving the host's Broadcast: mode 1 when going live, 0 when the stream ends. A
 * failure is logged.
 */
public final class SaveResultCallback implements SaveCallback {
    public final int mode;
    public final LiveStreamActivity activity;

    public SaveResultCallback(LiveStreamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void done(ParseException e) {
        if (e != null) {
            // Any mode other than 1 is worded as ending the stream.
            Log.e(activity.TAG, (mode == 1 ? "going live" : "ending the stream") + " failed: " + e.getMessage());
        } else {
            // After a successful save the record carries its objectId, so mode 1 logs e.g.
            // "Broadcast <id> live".
            Log.d(activity.TAG, "Broadcast " + activity.streamRecord.getObjectId() + (mode == 1 ? " live" : " ended"));
        }
    }
}
