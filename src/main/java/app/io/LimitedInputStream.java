/*
 * Wraps a stream and counts down the bytes still allowed to be read, skipped or reported as
 * available. When the count reaches zero, both read methods return -1 as at end of stream. mark
 * saves the count and reset restores it along with the inner position, so the limit follows
 * rewinds.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/** An input stream that limits the maximum number of bytes it will read. */
public final class LimitedInputStream extends FilterInputStream
{

	public long left;
	public long mark = -1;

	public LimitedInputStream(InputStream input)
	{
		super(input);
		Objects.requireNonNull(input);
		// The budget is one byte over 1 MiB, so 1048577 bytes can be read before end of stream is
		// reported.
		left = 1048576 + 1;
	}

	@Override public int available() throws IOException
	{
		return (int) Math.min(in.available(), left);
	}

	// it's okay to mark even if mark isn't supported, as reset won't work

	@Override public synchronized void mark(int readLimit)
	{
		in.mark(readLimit);
		mark = left;
	}

	@Override public int read() throws IOException
	{
		if (left == 0)
		{
			return -1;
		}
		int result = in.read();
		if (result != -1)
		{
			--left;
		}
		return result;
	}

	@Override public synchronized void reset() throws IOException
	{
		if (!in.markSupported())
		{
			throw new IOException("Mark not supported");
		}
		// mark starts at -1, so a reset before any mark fails here.
		if (mark == -1)
		{
			throw new IOException("Mark not set");
		}

		in.reset();
		left = mark;
	}

	@Override public long skip(long n) throws IOException
	{
		n = Math.min(n, left);
		long skipped = in.skip(n);
		left -= skipped;
		return skipped;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException
	{
		if (left == 0)
		{
			return -1;
		}
		// Example: a len of 8192 with 100 left asks the inner stream for only 100.
		len = (int) Math.min(len, left);
		int result = in.read(b, off, len);
		if (result != -1)
		{
			left -= result;
		}
		return result;
	}
}
