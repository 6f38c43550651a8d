/*
 * listFor first removes the entries whose keys the reference queue returns, so cleanup runs only
 * during lookups. The concurrent map and the Vector lists let several threads share one instance.
 */
package app.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import app.io.ThrowableReference;

/**
 * Keeps a list of throwables for each throwable, keyed by identity through weak references, so a
 * collected key's entry is dropped on a later lookup.
 */
public final class ThrowableMultimap {

    public final ConcurrentHashMap<ThrowableReference, List<Throwable>> map;
    public final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();

    public ThrowableMultimap(int initialCapacity) {
        map = new ConcurrentHashMap<>(initialCapacity);
    }

    /** Returns the list kept for the throwable, making an empty one on first use. */
    public List<Throwable> listFor(Throwable throwable) {
        for (Reference<? extends Throwable> cleared; (cleared = queue.poll()) != null; ) {
            map.remove(cleared);
        }
        // The lookup key gets no queue, and only the key that is stored is registered with it.
        List<Throwable> list = map.get(new ThrowableReference(throwable, null));
        if (list == null) {
            List<Throwable> created = new Vector<>(2);
            // If another thread stored a list first, putIfAbsent returns that one and created is
            // dropped, so all callers share one list per throwable.
            list = map.putIfAbsent(new ThrowableReference(throwable, queue), created);
            if (list == null) {
                list = created;
            }
        }
        return list;
    }
}
