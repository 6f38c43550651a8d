/*
 * Removes chunks from the head of a queue and copies them in order into one array of the requested
 * length.
 */
package app.io;

import java.io.OutputStream;
import java.util.Queue;

/** Utility for joining queued byte chunks into one array. */
public final class ByteQueues
{
	private static final OutputStream NULL_OUTPUT_STREAM = new NullOutputStream();

	public static byte[] combineBuffers(Queue<byte[]> buffers, int amountToBeRemoved)
	{
		byte[] combined = new byte[amountToBeRemoved];
		for (int remaining = amountToBeRemoved; remaining > 0; )
		{
			// Each chunk is removed whole even when only part of it is copied, and remove throws
			// if the queue runs out first.
			byte[] chunk = buffers.remove();
			int chunkSize = Math.min(remaining, chunk.length);
			// Example: amount 5 with chunks of 3 and 4 copies 3 bytes at offset 0, then 2 bytes at
			// offset 3.
			System.arraycopy(chunk, 0, combined, amountToBeRemoved - remaining, chunkSize);
			remaining -= chunkSize;
		}
		return combined;
	}
}
