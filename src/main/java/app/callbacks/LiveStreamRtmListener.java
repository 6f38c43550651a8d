/*
 * RTM client listener for the host's live stream screen. Incoming peer messages go to the UI
 * thread as an RtmDispatchTask with the sender id and the message. The permission and
 * request-denied button handlers keep this listener and reach the activity through its activity
 * field.
 */
package app.callbacks;

import android.annotation.SuppressLint;

import com.mivozo.enjoylife.activity.LiveStreamActivity;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.util.Map;

public class LiveStreamRtmListener implements RtmClientListener {

    public final LiveStreamActivity activity;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
        // The message is not read here. The task, built with this listener and the sender id, does
        // that work on the UI thread.
        activity.runOnUiThread(new RtmDispatchTask(this, peerId, rtmMessage));
    }

    /**
     * This and every callback below have empty bodies, so connection changes, token expiry,
     * presence, file, image and media progress events are ignored.
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {

    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> status) {

    }

    @Override
    public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String peerId) {

    }

    @Override
    public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String peerId) {

    }

    @Override
    public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long requestId) {

    }

    @Override
    public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long requestId) {

    }

    public LiveStreamRtmListener(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }
}
