/*
 * Works out how much of the countdown is left from the RalleVex object's last update time and the
 * server time stored earlier. It then either shows "00:00" or starts a LiveStreamViewTimer ticking
 * once per second. Fetch errors are only logged.
 */
package app.callbacks;

import android.util.Log;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

import model.parse.RalleVex;

public class StreamStartTimeCallback implements GetCallback<RalleVex> {

    public final LiveStreamViewActivity activity;

    public StreamStartTimeCallback(LiveStreamViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(RalleVex ralleVex, ParseException error) {
        if (error == null) {
            // The object's updatedAt is treated as the start time, so any later save of that
            // object moves the start forward.
            long pkStartTime = ralleVex.getUpdatedAt().getTime();
            long elapsedMillis = activity.countDownStartTime - pkStartTime;
            // For example, with duration 300000, server time 1000120000 and start 1000000000,
            // elapsed is 120000 and remaining is 180000 ms.
            long remainingMillis = activity.timerDurationMillis - elapsedMillis;

            Log.d("TimeTesting", "Server time " + activity.countDownStartTime);
            Log.d("TimeTesting", "Stream Start Time " + pkStartTime);
            Log.d("TimeTesting", "Result " + remainingMillis);

            // Zero or negative means the time is already up, so no timer is started.
            if (remainingMillis <= 0) {
                activity.countdownText.setText("00:00");
            } else {
                activity.countDownTimer = new LiveStreamViewTimer(activity, remainingMillis, 1000).start();
            }

        } else {
            Log.d(activity.tag, "PK Get Time Error " + error.getMessage());
        }
    }
}
