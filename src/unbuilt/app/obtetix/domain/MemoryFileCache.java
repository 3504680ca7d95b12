/*
 * Keeps cached bytes in a map by key and tracks two separate key sets, one for pending marks and
 * one for deletion marks. All of it lives in memory and keeps insertion order. Each method answers
 * at once and ignores its continuation argument, returning dq4.a where no value is due.
 */
package app.obtetix.domain;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ContinuationRef;
import unnamed.IterableConversions;
import unnamed.dq4;

/** Memory-only implementation of FileCache. */
public final class MemoryFileCache implements FileCache {

    private final Map<String, byte[]> blobs = new LinkedHashMap();

    private final Set<String> queue = new LinkedHashSet();

    private final Set<String> drop = new LinkedHashSet();

    @Override
    public Object get(String key, ContinuationRef<? super byte[]> continuation) {
        return blobs.get(key);
    }

    @Override
    public Object put(String key, byte[] bytes, ContinuationRef<? super dq4> continuation) {
        // Stores the caller's array itself, not a copy, and replaces any bytes already held under
        // the same key.
        blobs.put(key, bytes);
        return dq4.a;
    }

    @Override
    public Object delete(String key, ContinuationRef<? super dq4> continuation) {
        blobs.remove(key);
        // Clears the pending mark as well, but a mark set through setDeletion stays in place.
        queue.remove(key);
        return dq4.a;
    }

    @Override
    public Object setPending(String key, boolean pending, ContinuationRef<? super dq4> continuation) {
        if (pending) {
            queue.add(key);
        } else {
            queue.remove(key);
        }
        return dq4.a;
    }

    @Override
    public Object pending(ContinuationRef<? super Set<String>> continuation) {
        return IterableConversions.toSet((Iterable) queue);
    }

    @Override
    public Object setDeletion(String key, boolean pending, ContinuationRef<? super dq4> continuation) {
        if (pending) {
            drop.add(key);
        } else {
            drop.remove(key);
        }
        return dq4.a;
    }

    @Override
    public Object deletions(ContinuationRef<? super Set<String>> continuation) {
        return IterableConversions.toSet((Iterable) drop);
    }
}
