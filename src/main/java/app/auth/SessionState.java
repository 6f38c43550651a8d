/*
 * Holds one static, mutable reference to the shared session state object.
 */
package app.auth;

/**
 * The process-wide auth session state; created once, with the first ProcessDeathHelper.
 */
public final class SessionState {
    public static SessionState instance;
}
