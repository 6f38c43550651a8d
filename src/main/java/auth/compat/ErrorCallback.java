/*
 * The failure half of every ResultCallback; lookupAndSend and processUser report backend errors
 * through it.
 */
package auth.compat;

/**
 * Receives the backend's error message (e.g. "INVALID_CODE") when a request fails.
 */
public interface ErrorCallback {
    void onFailure(String message);
}
