package v4;

/**
 * Stands in for protobuf's ByteString.ByteArrayCopier, which the served protobuf keeps private:
 * copies a range of a byte array.
 */
public interface ByteCopier {
    /** Returns a copy of size bytes of data starting at offset. */
    byte[] copyRange(byte[] data, int offset, int size);
}
