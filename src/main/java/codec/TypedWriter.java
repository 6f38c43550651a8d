/*
 * write emits a value into a context and may fail with IOException or WriteException.
 */
package codec;

import java.io.IOException;

public interface TypedWriter<TValue, TContext> {
    void write(TValue o, TContext ctx) throws IOException, WriteException;
}
