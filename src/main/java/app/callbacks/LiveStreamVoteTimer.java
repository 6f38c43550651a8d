/*
 * Counts down a vote round on the broadcaster screen and shows MM:SS in pkCounterText. When time
 * runs out it records which side won, if this user owns the stream and a round has started.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.util.Log;

import com.mivozo.enjoylife.activity.LiveStreamActivity;

import java.util.Locale;

public class LiveStreamVoteTimer extends CountDownTimer {
    public final LiveStreamActivity activity;

    public LiveStreamVoteTimer(LiveStreamActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.countDownTimer.cancel();
        // Only the owner with a running round records a result. The side with more votes is passed
        // first to recordPkResult: 7 opponent votes against 4 own votes passes pkOpponent before
        // currentUser. A tie records nothing.
        if (activity.isOwner && activity.pkStarted) {
            Log.d("Vote_point", "voteTO " + activity.opponentVotes + " voteBY " + activity.ownVotes);
            if (activity.opponentVotes > activity.ownVotes) {
                LiveStreamActivity.recordPkResult(activity, activity.pkOpponent, activity.currentUser);
            } else if (activity.ownVotes > activity.opponentVotes) {
                LiveStreamActivity.recordPkResult(activity, activity.currentUser, activity.pkOpponent);
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.pkDurationMillis = millisUntilFinished;
        activity.timerMinutes = (int) (millisUntilFinished / 1000) / 60;
        activity.timerSeconds = (int) (millisUntilFinished / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d", activity.timerMinutes, activity.timerSeconds);
        activity.pkCounterText.setText(timeLeftFormatted);
    }
}
