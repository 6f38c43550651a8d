package io.agora.rtm;

/** Stand-in for the Agora RTM SDK (io.agora.rtm, not served by Maven Central): a user in a channel. */
public class RtmChannelMember {
    private final String userId;
    private final String channelId;

    public RtmChannelMember(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }
}
