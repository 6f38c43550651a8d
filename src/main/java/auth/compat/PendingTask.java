/*
 * An immutable pair; the timestamp is whatever the caller passes, so its clock and unit are set by
 * the caller.
 */
package auth.compat;

/**
 * An operation kept in PendingTaskRegistry and when it was stored.
 */
public final class PendingTask {
    public final AuthOperation operation;
    public final long timestamp;

    public PendingTask(AuthOperation operation, long timestamp) {
        this.operation = operation;
        this.timestamp = timestamp;
    }
}
