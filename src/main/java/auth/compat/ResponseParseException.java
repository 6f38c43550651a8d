/*
 * A checked exception that carries both a message and the underlying cause.
 */
package auth.compat;

/**
 * A backend response that a Chainable parser could not read.
 */
public class ResponseParseException extends Exception {
    public ResponseParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
