package util.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import cache.CacheSizes;

/**
 * Caches compiled {@link Pattern} objects. Thread-safe.
 */
public class PatternCache {

  public LruMap<String, Pattern> cache;

  /**
   * @param size the maximum number of patterns to cache
   */
  public PatternCache(int size) {
    cache = new LruMap<String, Pattern>(size);
  }

  /**
   * Get or compile a pattern.
   *
   * @param regex the source of the pattern
   */
  public Pattern getPattern(String regex) {
    Pattern p;

    // The lock is needed even for reads, because an access-ordered get reorders the map.
    synchronized (cache) {
      p = cache.map.get(regex);
    }

    if (p == null) {
      // Compiling happens outside the lock. Two threads may compile the same regex, and the last
      // put wins.
      p = Pattern.compile(regex);
      synchronized (cache) {
        cache.map.put(regex, p);
      }
    }

    return p;
  }


  /** LRU map with a maximum number of entries */
  public static class LruMap<K, V> {

    public LinkedHashMap<K, V> map;
    public int capacity;

    public LruMap(int capacity) {
      this.capacity = capacity;
      this.map = new LinkedHashMap<K, V>(
          CacheSizes.initialCapacity(this.capacity, 4, 3, 1),
          0.75f,
          true) {
        @Override
        public boolean removeEldestEntry(Map.Entry<K, V> entry) {
          // Evicts the least recently used entry once size exceeds capacity. With capacity 0,
          // nothing is kept.
          return size() > LruMap.this.capacity;
        }
      };
    }
  }
}
