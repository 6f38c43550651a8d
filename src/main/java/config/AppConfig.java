/*
 * Holds the server endpoints and Firebase identifiers as static constants, each read once when the
 * class is initialized. A property must therefore be set before anything first touches AppConfig;
 * later changes are never seen.
 */
package config;

/**
 * Settings that point the app at its servers. Each is read from a system property, so a run can
 * aim the app elsewhere; the defaults are the local servers on this machine.
 */
public final class AppConfig {

    /**
     * The default ends in a slash, while the default LIVE_QUERY_URL does not.
     */
    public static final String PARSE_SERVER_URL =
            System.getProperty("enjoylife.parse.url", "http://127.0.0.1:1337/parse/");

    /**
     * Falls back to "enjoylife" when the property is unset.
     */
    public static final String PARSE_APP_ID =
            System.getProperty("enjoylife.parse.appId", "enjoylife");

    /** Push sender id stored on the installation; none is configured by default. */
    public static final String GCM_SENDER_ID = System.getProperty("enjoylife.gcm.senderId", "");

    /** Host:port of the Firebase Auth service (the local Auth emulator by default). */
    public static final String FIREBASE_AUTH_HOST =
            System.getProperty("enjoylife.firebase.authHost", "127.0.0.1:9099");

    /** Firebase project id; the emulator serves any "demo-" project without credentials. */
    public static final String FIREBASE_PROJECT_ID =
            System.getProperty("enjoylife.firebase.projectId", "demo-enjoylife");

    /** API key sent with each Identity Toolkit call (the emulator accepts any). */
    public static final String FIREBASE_API_KEY =
            System.getProperty("enjoylife.firebase.apiKey", "demo-api-key");

    /** Parse LiveQuery websocket of the local Parse server. */
    public static final String LIVE_QUERY_URL =
            System.getProperty("enjoylife.liveQuery.url", "ws://127.0.0.1:1337/parse");

    /**
     * Private, so only the static fields are used.
     */
    private AppConfig() {
    }
}
