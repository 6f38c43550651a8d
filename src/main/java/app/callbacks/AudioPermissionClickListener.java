package app.callbacks;

import android.content.DialogInterface;

/**
 * Dialog button handler that sends one peer an audio permission, with that peer's uid appended.
 */
public class AudioPermissionClickListener implements DialogInterface.OnClickListener {

    public final LiveStreamRtmListener parent;
    public final int peerUid;
    public final String peerId;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The uid is a bare suffix with no separator. For example, peerUid 5 gives
        // "permission_audio5".
        parent.activity.sendPeerMessage(peerId, "permission_audio" + peerUid);
    }

    public AudioPermissionClickListener(LiveStreamRtmListener parent, String peerId, int peerUid) {
        this.parent = parent;
        this.peerId = peerId;
        this.peerUid = peerUid;
    }
}
