package io.agora.rtc;

/** Stand-in for the Agora RTC SDK (io.agora.rtc full-sdk 3.4.0, whose engine needs native libraries that only load on an Android device): engine events, called on the engine's callback thread; every method does nothing by default. */
public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onError(int err) {
    }
}
