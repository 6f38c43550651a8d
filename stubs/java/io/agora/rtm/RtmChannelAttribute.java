package io.agora.rtm;

/** Stand-in for the Agora RTM SDK (io.agora.rtm, not served by Maven Central): a key/value attribute of a channel (the stand-in keeps none). */
public class RtmChannelAttribute {
    public String key;
    public String value;
}
