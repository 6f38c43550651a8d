package io.agora.rtm;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the Agora RTM SDK (io.agora.rtm, not served by Maven Central). A channel of one client: after join,
 * it hears of other members' joins and leaves.
 */
public class RtmChannel {

    final RtmClient client;
    final String channelId;
    final RtmChannelListener listener;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }


    public void join(ResultCallback<Void> callback) {
        RtmClient.CALLBACKS.execute(() -> {
            if (client.userId == null) {
                RtmClient.fail(callback, 102, "not logged in");
                return;
            }
            Set<RtmChannel> members = RtmClient.CHANNELS.computeIfAbsent(
                    client.appId + "/" + channelId, key -> new CopyOnWriteArraySet<>());
            members.add(this);
            for (RtmChannel other : members) {
                if (other != this) {
                    other.listener.onMemberJoined(new RtmChannelMember(client.userId, channelId));
                    other.listener.onMemberCountUpdated(members.size());
                }
            }
            RtmClient.succeed(callback, null);
        });
    }

    public void leave(ResultCallback<Void> callback) {
        RtmClient.CALLBACKS.execute(() -> {
            Set<RtmChannel> members = RtmClient.CHANNELS.get(client.appId + "/" + channelId);
            if (members != null && members.remove(this)) {
                for (RtmChannel other : members) {
                    other.listener.onMemberLeft(new RtmChannelMember(client.userId, channelId));
                    other.listener.onMemberCountUpdated(members.size());
                }
            }
            // Success is reported even when this channel was never joined, unlike the SDK, which
            // fails such a leave with a not-in-channel error.
            RtmClient.succeed(callback, null);
        });
    }



}
