package barcode;

/**
 * Stands in for ZXing's package-private DataMatrix encodation interface: one encodation writes
 * codewords from the state's current position and may ask for another encodation.
 */
public interface SymbolEncoder {
    void encode(EncodingState context);
}
