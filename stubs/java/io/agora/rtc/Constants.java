package io.agora.rtc;

/** Stand-in for the Agora RTC SDK (io.agora.rtc full-sdk 3.4.0, whose engine needs native libraries that only load on an Android device): the constants the app passes to the engine. */
public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int USER_OFFLINE_QUIT = 0;
}
