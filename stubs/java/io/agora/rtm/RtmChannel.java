package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the Agora RTM SDK (io.agora.rtm, not served by Maven Central). A channel of one client: after join,
 * it receives the messages other members send to the channel and their joins and leaves.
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

    public String getId() {
        return channelId;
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
            RtmClient.succeed(callback, null);
        });
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        final String text = message.getText();
        RtmClient.CALLBACKS.execute(() -> {
            Set<RtmChannel> members = RtmClient.CHANNELS.get(client.appId + "/" + channelId);
            if (members == null || !members.contains(this)) {
                RtmClient.fail(callback, 5, "not in channel");
                return;
            }
            for (RtmChannel other : members) {
                if (other != this) {
                    other.listener.onMessageReceived(client.createMessage(text),
                            new RtmChannelMember(client.userId, channelId));
                }
            }
            RtmClient.succeed(callback, null);
        });
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        RtmClient.CALLBACKS.execute(() -> {
            List<RtmChannelMember> list = new ArrayList<>();
            Set<RtmChannel> members = RtmClient.CHANNELS.get(client.appId + "/" + channelId);
            if (members != null) {
                for (RtmChannel member : members) {
                    list.add(new RtmChannelMember(member.client.userId, channelId));
                }
            }
            RtmClient.succeed(callback, list);
        });
    }

    public void release() {
        leave(null);
    }
}
