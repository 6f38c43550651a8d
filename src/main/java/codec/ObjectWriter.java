/*
 * A TypedWriter whose write receives a FieldWriter to emit fields into.
 */
package codec;

public interface ObjectWriter<T> extends TypedWriter<T, FieldWriter> {}
