/*
 * Serves the viewer screen in two roles. As the gift grid's item click listener, it checks the
 * viewer's diamonds and sends a gift. As a live-query event callback, it hands each changed object
 * to LiveStreamPostTask on the main thread, and the constructor's mode tells which object type the
 * subscription delivers. In a PK (activity.isRalleVex) it saves a PkStreamingGift and calls
 * sendDiamondToPk for the side in whoVote. Otherwise it runs the sendDiamond cloud function, and
 * only when that call succeeds does it save the StreamingGift and post the gift comment.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import java.util.HashMap;

import app.listener.ItemClickListener;
import model.parse.Comment;
import model.parse.RalleVex;
import model.parse.PkStreamingGift;
import model.parse.StreamViewers;
import model.parse.StreamingGift;
import model.parse.User;

public final class ViewerStreamEventHandler implements ItemClickListener, SubscriptionHandling.HandleEventCallback {
    public final int mode;
    public final LiveStreamViewActivity activity;

    public ViewerStreamEventHandler(LiveStreamViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The dialog is dismissed first, so it closes on every path, including the one where the
        // viewer is short of diamonds.
        activity.giftDialog.dismiss();
        Log.d(this.activity.tag, "GIFT CREDIT " + this.activity.giftList.get(position).getCredit());
        Log.d(activity.tag, "USER DIAMOND " + this.activity.currentUser.getDiamondCount());
        if (activity.isRalleVex) {

            // A gift needs a positive diamond count of at least its credit. With 50 diamonds and
            // credit 30 it is sent; with 20 and 30 the no-diamond sheet opens; and 0 diamonds fail
            // even a 0-credit gift.
            if (this.activity.currentUser.getDiamondCount() > 0
                    && (this.activity.currentUser.getDiamondCount() >= this.activity.giftList.get(position).getCredit())) {
                String giftPath = this.activity.giftList.get(position).getGiftFile().getUrl();
                int giftValue = this.activity.giftList.get(position).getCredit();
                PkStreamingGift pkGift = ParseObject.create(PkStreamingGift.class);
                pkGift.put("user_id", this.activity.currentUser);
                pkGift.put("streaming_id", activity.ralleVex);
                pkGift.put("gift_path", giftPath);
                // In the PK branch the gift row is saved and the diamonds sent without waiting for
                // either, unlike the non-PK branch below.
                pkGift.saveInBackground();
                // whoVote "by" sends the diamonds to the invitation's getInvitationBy user and
                // "to" sends them to its getInvitationTo user. Any other value sends none, while
                // the gift row and the comment still go out.
                if (activity.whoVote.equals("by")) {
                    activity.sendDiamondToPk(String.valueOf(giftValue), activity.currentUser.getObjectId(), activity.ralleVex.getInvitationBy().getObjectId(), activity.channelName);
                } else if (activity.whoVote.equals("to")) {
                    activity.sendDiamondToPk(String.valueOf(giftValue), activity.currentUser.getObjectId(), activity.ralleVex.getInvitationTo().getObjectId(), activity.channelName);
                }
                this.activity.sendComment("true", "", this.activity.giftList.get(position).getGiftFile().getUrl());
            } else {
                activity.showNoDiamondSheet();
            }
        } else {
            if (this.activity.currentUser.getDiamondCount() > 0
                    && (this.activity.currentUser.getDiamondCount() >= this.activity.giftList.get(position).getCredit())) {
                String giftPath = this.activity.giftList.get(position).getGiftFile().getUrl();
                int giftValue = this.activity.giftList.get(position).getCredit();
                StreamingGift gift = ParseObject.create(StreamingGift.class);
                gift.put("user_id", this.activity.currentUser);
                gift.put("streaming_id", this.activity.broadcast);
                gift.put("gift_path", giftPath);
                // All cloud parameters are strings, so a credit of 30 goes as "30", with the
                // broadcast's author as the receiver.
                String price = String.valueOf(giftValue);
                String currentUserId = this.activity.currentUser.getObjectId();
                String streamerId = this.activity.broadcast.getAuthor().getObjectId();
                Log.d("CloudData", "Sender " + currentUserId + " receiver " + streamerId);
                HashMap<String, Object> params = new HashMap<>();
                params.put("diamond", price);
                params.put("senderId", currentUserId);
                params.put("receiverId", streamerId);
                // The gift is recorded and announced only once the diamonds have moved.
                ParseCloud.callFunctionInBackground("sendDiamond", params, new FunctionCallback<Object>() {
                    @Override
                    public void done(Object result, ParseException e) {
                        // On failure only the stack trace is printed: no gift row is saved, no
                        // comment is sent and the viewer sees no message.
                        if (e != null) {
                            e.printStackTrace();
                            return;
                        }
                        gift.saveInBackground();
                        activity.sendComment("true", "", giftPath);
                    }
                });
            } else {
                activity.showNoDiamondSheet();
            }
        }
    }

    @Override
    public void onEvent(ParseQuery parseQuery, ParseObject parseObject) {
        // mode names the class the subscription delivers: 1 is Comment, 2 is RalleVex, 3 is
        // StreamViewers and any other value is User. An object of another class fails the cast.
        switch (mode) {
            case 1:
                final Comment parseComment = (Comment) parseObject;
                // Posting to the main looper runs the task on the UI thread, whatever thread
                // delivered the event.
                new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(activity, parseComment));
                break;
            case 2:
                final RalleVex pkUpdatedHost = (RalleVex) parseObject;
                new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(activity, pkUpdatedHost));
                break;
            case 3:
                final StreamViewers viewers = (StreamViewers) parseObject;
                new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(activity, viewers));
                break;
            default:
                final User parseUser = (User) parseObject;
                new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(activity, parseUser));
                break;
        }
    }
}
