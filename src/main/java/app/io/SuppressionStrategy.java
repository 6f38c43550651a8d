/*
 * Holds no state, and each subclass decides where the suppressed exception is recorded.
 */
package app.io;

/** Records that one exception suppressed another, as try-with-resources does on close. */
public abstract class SuppressionStrategy
{
	public abstract void addSuppressed(Throwable exception, Throwable suppressed);
}
