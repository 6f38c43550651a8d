/*
 * Drives the viewer screen's countdown by writing the remaining time into the activity's timer
 * fields and showing it as MM:SS on each tick.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

import java.util.Locale;

public class LiveStreamViewTimer extends CountDownTimer {

    public final LiveStreamViewActivity activity;

    public LiveStreamViewTimer(LiveStreamViewActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.countDownTimer != null)
            activity.countDownTimer.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timerDurationMillis = millisUntilFinished;
        // Whole seconds are truncated and then split: 125999 ms gives 125 s, which is 2 minutes
        // and 5 seconds and shows as 02:05. Minutes are not capped, so 6000 s shows as 100:00.
        activity.timerMinutes = (int) (millisUntilFinished / 1000) / 60;
        activity.timerSeconds = (int) (millisUntilFinished / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d", activity.timerMinutes, activity.timerSeconds);
        activity.countdownText.setText(timeLeftFormatted);
    }
}
