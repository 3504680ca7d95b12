/*
 * Declares a byte-array store keyed by string, with two per-key flags, pending and deletion, whose
 * keys can each be listed as a set. Every method takes a Continuation and returns Object, the
 * shape of a suspending call.
 */
package app.obtetix.domain;

import java.util.Set;

import unnamed.Continuation;
import unnamed.Unit;

public interface FileCache {
    Object delete(String key, Continuation<? super Unit> continuation);

    Object deletions(Continuation<? super Set<String>> continuation);

    Object get(String key, Continuation<? super byte[]> continuation);

    Object pending(Continuation<? super Set<String>> continuation);

    Object put(String key, byte[] data, Continuation<? super Unit> continuation);

    Object setDeletion(String key, boolean deleted, Continuation<? super Unit> continuation);

    Object setPending(String key, boolean pending, Continuation<? super Unit> continuation);
}
