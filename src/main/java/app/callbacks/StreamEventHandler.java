/*
 * Serves the host live-stream screen in two roles: item-click listener for the PK invite sheet and
 * live-query event callback. A click picks the tapped friend as opponent, closes the sheet, then
 * fills pkRecord as the invitation and saves it. An event is cast according to the action given at
 * construction and posted to the main looper as a LiveStreamPostTask.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import app.listener.ItemClickListener;
import model.parse.Comment;
import model.parse.RalleVex;
import model.parse.StreamViewers;
import model.parse.User;

public final class StreamEventHandler implements ItemClickListener, SubscriptionHandling.HandleEventCallback {
    public final int action;
    public final LiveStreamActivity activity;
    public StreamEventHandler(LiveStreamActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public void onItemClick(View v, int position) {
        // position indexes invitees and must lie inside that list; the same entry supplies
        // invitation_to below.
        activity.pkOpponent = activity.invitees.get(position).getFriendUser();
        activity.bottomSheetDialog.dismiss();
        activity.pkRecord.put("channel_name", activity.channelName);
        activity.pkRecord.put("invitation_by", activity.currentUser);
        activity.pkRecord.put("invitation_to", activity.invitees.get(position).getFriendUser());
        activity.pkRecord.put("ownerRemoteID", activity.localUid);
        // Channel, both users and the local uid are written into pkRecord, which is then saved
        // in the background without waiting.
        activity.pkRecord.saveInBackground();
    }
    @Override
    public void onEvent(ParseQuery parseQuery, ParseObject parseObject) {
        // live query events arrive off the main thread; hand them to the UI thread
        switch (action) {
            // The cast follows action, not the event's class, so each handler must be subscribed
            // to one class; action 3 posts task code 3, action 2 code 1, action 1 code 2.
            case 3: { LiveStreamActivity t = activity; User p = (User) parseObject; (new Handler(Looper.getMainLooper())).post(new LiveStreamPostTask(t, p)); return; }
            case 2: { LiveStreamActivity t = activity; Comment p = (Comment) parseObject; (new Handler(Looper.getMainLooper())).post(new LiveStreamPostTask(t, p)); return; }
            case 1: { LiveStreamActivity t = activity; RalleVex p = (RalleVex) parseObject; (new Handler(Looper.getMainLooper())).post(new LiveStreamPostTask(t, p)); return; }
            // Any other action is read as a viewer row and runs as task code 0, the leaving-viewer
            // case.
            default: { LiveStreamActivity t = activity; StreamViewers p = (StreamViewers) parseObject; (new Handler(Looper.getMainLooper())).post(new LiveStreamPostTask(t, p)); return; }
        }
    }
}
