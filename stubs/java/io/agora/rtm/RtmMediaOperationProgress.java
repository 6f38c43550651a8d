package io.agora.rtm;

/** Stand-in for the Agora RTM SDK (io.agora.rtm, not served by Maven Central): progress of a media upload or download (the stand-in reports none). */
public class RtmMediaOperationProgress {
}
