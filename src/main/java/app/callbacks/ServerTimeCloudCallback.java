/*
 * Receives the server time from a Parse cloud function and uses it to start the live-stream
 * countdown. On success it stores the time on the activity, then fetches the activity's RalleVex
 * object so StreamStartTimeCallback can compute what remains. Errors are only logged.
 */
package app.callbacks;

import android.util.Log;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

import model.parse.RalleVex;

import java.util.Map;

public class ServerTimeCloudCallback implements FunctionCallback<Map<String, Object>> {

    public final LiveStreamViewActivity activity;

    public ServerTimeCloudCallback(LiveStreamViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(Map<String, Object> result, ParseException error) {
        if (error == null) {
            Log.d("ParseCloud", result.get("serverTime").toString());
            // The value must be set before the fetch below, because StreamStartTimeCallback reads
            // countDownStartTime. A "serverTime" value that is not a whole number throws
            // NumberFormatException.
            activity.countDownStartTime = Long.parseLong(result.get("serverTime").toString());
            // The fetch uses the object id of the activity's existing ralleVex.
            ParseQuery.getQuery(RalleVex.class).getInBackground(activity.ralleVex.getObjectId(), new StreamStartTimeCallback(activity));
        } else {
            Log.d("ParseCloud", error.getMessage());
        }
    }
}
