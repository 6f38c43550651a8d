package barcode;

/**
 * Stands in for ZXing's package-private DataMatrix encoder context: the message, the read
 * position, the codewords written so far and the smallest square ECC 200 symbol that holds them.
 */
public class EncodingState {

    /** Data codeword capacities of the square ECC 200 symbols, 10x10 up to 144x144. */
    public static final int[] CAPACITIES = {3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114, 144, 174,
            204, 280, 368, 456, 576, 696, 816, 1050, 1304, 1558};

    public final String message;
    public int position;
    public final StringBuilder codewords = new StringBuilder();
    /** Encodation the next encoder should use; -1 while none was asked for. */
    public int nextMode = -1;
    public SymbolSize symbol;

    /** A symbol size, known by the number of data codewords it holds. */
    public static class SymbolSize {
        public final int dataCapacity;

        public SymbolSize(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }
    }

    /**
     * ZXing's context rejects a message with characters outside ISO-8859-1, but this stub takes
     * any string as it is.
     */
    public EncodingState(String message) {
        this.message = message;
    }

    public boolean hasMoreCharacters() {
        return position < message.length();
    }

    public char currentChar() {
        return message.charAt(position);
    }

    public int codewordCount() {
        return codewords.length();
    }

    /** Picks the smallest symbol holding count codewords, unless the current one already does. */
    public void updateSymbol(int count) {
        // ZXing's lookup also weighs rectangular symbols and any shape or size limits, but this
        // stub tries only the square capacities in order.
        if (symbol != null && count <= symbol.dataCapacity) {
            return;
        }
        for (int capacity : CAPACITIES) {
            if (capacity >= count) {
                symbol = new SymbolSize(capacity);
                return;
            }
        }
        throw new IllegalArgumentException("No symbol holds " + count + " data codewords");
    }
}
