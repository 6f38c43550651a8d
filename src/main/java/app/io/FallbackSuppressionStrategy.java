/*
 * Records suppressed exceptions in its own multimap keyed by the primary throwable, rather than on
 * the throwable itself.
 */
package app.io;

import java.util.Objects;

import app.util.ThrowableMultimap;

public final class FallbackSuppressionStrategy extends SuppressionStrategy
{
	/** Suppressed exceptions recorded for each throwable. */
	public final ThrowableMultimap suppressed = new ThrowableMultimap(1);

	@Override
	public void addSuppressed(Throwable exception, Throwable suppressed)
	{
		// This runs before the null check, so two nulls fail here and a null suppressed with a
		// non-null exception fails on the next line.
		if (suppressed == exception)
		{
			throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
		}
		Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");
		this.suppressed.listFor(exception).add(suppressed);
	}
}
