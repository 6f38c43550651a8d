/*
 * Decodes one stored enum code: 3 yields ordinal 2, and negative codes pass through as negative
 * results.
 */
package enums;

/** Turns a stored enum value (ordinal plus one, 0 for none) back into its ordinal. */
public final class EnumOrdinal {

    /** Throws NullPointerException for 0, which stands for a missing (null) value. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
