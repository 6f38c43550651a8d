/*
 * Concrete FirebaseAuthManager that hands its API key and config straight to the superclass.
 */
package auth.compat;

public final class DefaultAuthTask extends FirebaseAuthManager {
    public DefaultAuthTask(String apiKey, AuthConfig authConfig) {
        super(apiKey, authConfig);
    }
}
