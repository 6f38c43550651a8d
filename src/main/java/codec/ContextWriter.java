package codec;

/**
 * The same writer contract, but the context is a ValueContext instead of a FieldWriter.
 */
public interface ContextWriter<T> extends TypedWriter<T, ValueContext> {}
