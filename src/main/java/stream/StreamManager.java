package stream;

import android.view.SurfaceView;

/**
 * A live screen's stream calls used by the audience strip (AudienceAdapter and its end-call
 * button) and by the host's viewer list (InviteUserAdapter).
 */
public interface StreamManager {

    /** A renderer showing uid's video, or any remote user's when anyUid is true. */
    SurfaceView createRemoteView(int uid, boolean anyUid);

    /** Takes the user uid off the call and tells the others. */
    void removeViewer(String uid);

    /** Sends an RTM peer message. */
    void sendMessage(String peerId, String text);
}
