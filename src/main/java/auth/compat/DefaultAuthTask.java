package auth.compat;

/**
 * Adds nothing to FirebaseAuthManager. It only makes its constructor available as is.
 */
public final class DefaultAuthTask extends FirebaseAuthManager {
    public DefaultAuthTask(String str, AuthConfig authConfig) {
        super(str, authConfig);
    }
}
