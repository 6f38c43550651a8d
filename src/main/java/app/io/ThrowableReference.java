/*
 * Weak reference to a throwable that compares by referent identity, so it can act as a map key
 * without keeping the throwable alive.
 */
package app.io;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

/** A weak reference to a throwable. */
public final class ThrowableReference extends WeakReference<Throwable>
{
	/** Memorized identity hash code. */
	public final int identityHash;

	public ThrowableReference(Throwable throwable, ReferenceQueue<Throwable> queue)
	{
		super(throwable, queue);
		Objects.requireNonNull(throwable, "The referent cannot be null");
		// The hash is captured now because get() returns null after collection, while a key's hash
		// must not change.
		this.identityHash = System.identityHashCode(throwable);
	}

	@Override public boolean equals(Object obj)
	{
		if (obj != null
			&& obj.getClass() == ThrowableReference.class)
		{
			if (this == obj)
			{
				return true;
			}

			ThrowableReference ref = (ThrowableReference) obj;
			// Two cleared references both get null, so they are equal only if their stored hashes
			// also match.
			return this.identityHash == ref.identityHash && this.get() == ref.get();
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return identityHash;
	}
}
