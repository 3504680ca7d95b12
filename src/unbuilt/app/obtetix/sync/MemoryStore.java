/*
 * Keeps records and sync metadata in two insertion-ordered maps in memory. Each LocalStore call
 * returns its result directly instead of suspending, so the continuation argument goes unused.
 * Records are keyed by id, so writing a record again replaces the earlier row but keeps its first
 * position in iteration order.
 */
package app.obtetix.sync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.dq4;
import unnamed.k52;
import unnamed.uf0;
import unnamed.vf0;
import unnamed.xo0;

/**
 * Uma {@link LocalStore} em memoria.
 */
public final class MemoryStore implements LocalStore
{
    private final LinkedHashMap<String, Stored> rows = new LinkedHashMap<>();
    private final Map<String, String> meta = new LinkedHashMap<>();

    @Override
    public Object byType(String type, xo0<? super List<Record>> continuation)
    {
        // Deleted records are left out, and the matches keep the insertion order of their ids.
        Collection<Stored> stored = rows.values();
        List<Record> records = new ArrayList<>(vf0.Z(stored, 10));
        for (Stored s : stored)
        {
            records.add(s.getRecord());
        }
        List<Record> matching = new ArrayList<>();
        for (Record r : records)
        {
            if (k52.b(r.getType(), type) && !r.getDeleted())
                matching.add(r);
        }
        return matching;
    }

    @Override
    public Object allIds(xo0<? super List<String>> continuation)
    {
        Set<String> ids = rows.keySet();
        return uf0.O0(ids);
    }

    @Override
    public Object dirty(int limit, xo0<? super List<Stored>> continuation)
    {
        // Collects every dirty row in insertion order before the list is passed on with limit.
        List<Stored> dirty = new ArrayList<>();
        for (Stored s : rows.values())
        {
            if (s.getDirty())
                dirty.add(s);
        }
        return uf0.K0(dirty, limit);
    }

    @Override
    public Object get(String id, xo0<? super Stored> continuation)
    {
        // An unknown id gives null.
        return rows.get(id);
    }

    @Override
    public Object putAll(List<Stored> records, xo0<? super dq4> continuation)
    {
        for (Stored s : records)
        {
            // The rows are stored exactly as given, with their dirty flags unchanged; if an id
            // appears twice in one call, the last row wins.
            rows.put(s.getRecord().getId(), s);
        }
        return dq4.a;
    }

    @Override
    public Object meta(String key, xo0<? super String> continuation)
    {
        return meta.get(key);
    }

    @Override
    public Object setMeta(String key, String value, xo0<? super dq4> continuation)
    {
        meta.put(key, value);
        return dq4.a;
    }
}
