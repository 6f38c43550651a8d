package authapi;

/**
 * Stands in for Firebase Auth's token parse error (firebase-auth is not served by any registry):
 * a token that is no readable JWT.
 */
public class TokenParseException extends RuntimeException {
    public TokenParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
