package io.agora.rtm;

/** Stand-in for the Agora RTM SDK (io.agora.rtm, not served by Maven Central): an image message (the stand-in sends none). */
public class RtmImageMessage extends RtmMessage {
}
