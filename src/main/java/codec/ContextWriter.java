package codec;

import com.google.firebase.encoders.ValueEncoderContext;

/**
 * The same writer contract, but the context is a ValueEncoderContext instead of a FieldWriter.
 */
public interface ContextWriter<T> extends TypedWriter<T, ValueEncoderContext> {}
