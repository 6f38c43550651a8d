/*
 * Checked exception for write failures, with an optional cause exception.
 */
package codec;

public final class WriteException extends Exception {

    public WriteException(String message) {
        super(message);
    }

    public WriteException(String message, Exception e) {
        super(message, e);
    }
}
