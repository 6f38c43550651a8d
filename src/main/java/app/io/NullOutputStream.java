package app.io;

import java.io.OutputStream;
import java.util.Objects;

/** {@link OutputStream} implementation which does nothing with the received bytes. */
public final class NullOutputStream extends OutputStream
{

	@Override public void write(int b)
	{
	}

	@Override public void write(byte[] b)
	{
		// Null arrays still throw as in other streams; off and len are not checked.
		Objects.requireNonNull(b);
	}

	@Override public void write(byte[] b, int off, int len)
	{
		Objects.requireNonNull(b);
	}

	@Override public String toString()
	{
		return "ByteStreams.nullOutputStream()";
	}
}
