/*
 * Carries the sender, the message and the kind so they can be handled on another thread. run reads
 * only the sender's user id and the message text and writes them together as one info log line
 * under the LiveStreamActivity tag.
 */
package app.callbacks;

import android.util.Log;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

/**
 * A text message sent to the host's RTM channel, posted to the UI thread. The host acts on peer
 * messages only (RtmDispatchTask), so a channel message is logged.
 */
public final class MessageReceivedRunnable implements Runnable {
    public final RtmChannelMember member;
    public final RtmMessage message;
    public final int kind;

    public MessageReceivedRunnable(RtmChannelMember member, RtmMessage message, int kind) {
        this.member = member;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.i("LiveStreamActivity", "channel message from " + member.getUserId() + ": " + message.getText());
    }
}
