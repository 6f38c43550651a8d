/*
 * After a fetch, sets the returned record's invitation status to 2 and saves it in the background;
 * a fetch error or a null result ends with no change and no message.
 */
package app.callbacks;

import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

import model.parse.RalleVex;

public class LiveStreamFetchCallback implements GetCallback<RalleVex> {

    public LiveStreamFetchCallback(LiveStreamActivity liveStreamActivity) {
    }

    @Override
    public void done(RalleVex ralleVex, ParseException e) {
        if (e != null || ralleVex == null) {
            return;
        }
        ralleVex.setInvitationStatus(2);
        ralleVex.saveInBackground();
    }
}
