/*
 * Tests the io helpers one behaviour at a time: the byte cap and mark/reset of LimitedInputStream,
 * how ByteQueues.combineBuffers consumes a queue of chunks, the null check of NullOutputStream,
 * and the two ways of attaching a suppressed exception.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

import org.junit.Test;

public class IoHelpersTest {

    @Test
    public void limitedStreamStopsAtCapAndResetRestoresBudget() throws IOException {
        // The source holds 2 << 20 = 2,097,152 bytes, far beyond the cap, so the read loop ends at
        // the cap and not at the end of the data.
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[2 << 20]));
        // Reset before any mark throws. After a mark, a 10-byte read and a reset, the full budget
        // is back, so the loop yields 1,048,577 bytes rather than 10 fewer.
        assertThrows(IOException.class, in::reset);
        in.mark(10);
        in.read(new byte[10], 0, 10);
        in.reset();
        long total = 0;
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf, 0, buf.length)) != -1; ) {
            total += n;
        }
        assertEquals(1048577, total);
        assertEquals(-1, in.read());
    }

    @Test
    public void combineBuffersJoinsChunksAndDropsPartlyUsedOne() {
        Queue<byte[]> queue = new ArrayDeque<>(Arrays.asList(new byte[] {1, 2}, new byte[] {3, 4, 5}, new byte[] {6}));
        // A request for 4 bytes takes all of {1,2} and two bytes of {3,4,5}. The rest of that
        // chunk is discarded, so only {6} stays queued.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, ByteQueues.combineBuffers(queue, 4));
        assertEquals(1, queue.size());
    }

    @Test
    public void nullStreamSwallowsBytesButNotNullArrays() {
        NullOutputStream out = new NullOutputStream();
        out.write(new byte[] {1, 2}, 0, 2);
        assertThrows(NullPointerException.class, () -> out.write(null, 0, 0));
    }

    @Test
    public void suppressionStrategiesRecordSuppressed() {
        Exception main = new Exception();
        Exception closing = new Exception();
        new JavaSuppressionStrategy().addSuppressed(main, closing);
        assertSame(closing, main.getSuppressed()[0]);

        FallbackSuppressionStrategy fallback = new FallbackSuppressionStrategy();
        Exception other = new Exception();
        fallback.addSuppressed(other, closing);
        // The fallback keeps the pair in its own suppressed map instead of on the exception, which
        // is why other.getSuppressed() stays empty. Suppressing an exception by itself, or by
        // null, is refused.
        assertEquals(Arrays.asList(closing), fallback.suppressed.listFor(other));
        assertEquals(0, other.getSuppressed().length);
        assertThrows(IllegalArgumentException.class, () -> fallback.addSuppressed(other, other));
        assertThrows(NullPointerException.class, () -> fallback.addSuppressed(other, null));
    }
}
