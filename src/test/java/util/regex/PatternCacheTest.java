/*
 * Checks that PatternCache returns the same compiled Pattern for a repeated regex and, at capacity
 * 2, evicts the least recently used entry.
 */
package util.regex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.Test;

public class PatternCacheTest {

    @Test
    public void cacheReusesPatternsAndEvictsLeastRecentlyUsed() {
        PatternCache cache = new PatternCache(2);
        Pattern a = cache.getPattern("a+");
        cache.getPattern("b+");
        assertSame(a, cache.getPattern("a+"));
        cache.getPattern("c+");
        // Re-reading a+ made b+ the oldest entry, so adding c+ evicts b+, and the key set lists
        // the remaining entries oldest first.
        assertEquals(Arrays.asList("a+", "c+"), Arrays.asList(cache.cache.map.keySet().toArray()));
    }
}
