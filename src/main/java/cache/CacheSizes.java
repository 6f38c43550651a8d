/*
 * Computes a table capacity with integer arithmetic: initialCapacity(12, 4, 3, 1) gives 12 * 4 / 3
 * + 1 = 17.
 */
package cache;

/** Sizes the backing table of a hash-based cache. */
public final class CacheSizes {

    /** Returns size * numerator / denominator + extra, e.g. a capacity that holds size at load 3/4. */
    public static int initialCapacity(int size, int numerator, int denominator, int extra) {
        return size * numerator / denominator + extra;
    }
}
