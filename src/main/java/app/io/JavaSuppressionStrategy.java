/*
 * Delegates suppression to Throwable.addSuppressed on the primary exception.
 */
package app.io;

public final class JavaSuppressionStrategy extends SuppressionStrategy
{

	@Override
	public void addSuppressed(Throwable exception, Throwable suppressed)
	{
		exception.addSuppressed(suppressed);
	}
}
