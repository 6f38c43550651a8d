/*
 * Deletes a fetched stream-viewer record in the background when the fetch succeeded; on error
 * nothing happens, and the activity passed in is not kept.
 */
package app.callbacks;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

import model.parse.StreamViewers;

public class DeleteLiveStreamCallback implements GetCallback<StreamViewers> {

    public DeleteLiveStreamCallback(LiveStreamViewActivity activity) {
    }

    @Override
    public void done(StreamViewers viewer, ParseException e) {
        if (e == null) {
            viewer.deleteInBackground();
        }

    }
}
