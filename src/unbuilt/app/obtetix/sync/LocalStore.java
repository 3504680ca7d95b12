package app.obtetix.sync;

import java.util.List;

import unnamed.dq4;
import unnamed.xo0;

/**
 * O armazenamento local de registros e de metadados usado pelo sync.
 */
public interface LocalStore
{
    /** Todo registro do {@code type} pedido que nao esteja apagado. */
    Object byType(String type, xo0<? super List<Record>> continuation);

    /** Os ids de todos os registros, apagados ou nao. */
    Object allIds(xo0<? super List<String>> continuation);

    /** Ate {@code limit} registros marcados como dirty. */
    Object dirty(int limit, xo0<? super List<Stored>> continuation);

    Object get(String id, xo0<? super Stored> continuation);

    /**
     * Takes whole Stored rows, so the caller sets the dirty flag that dirty() later reads.
     */
    Object putAll(List<Stored> records, xo0<? super dq4> continuation);

    /** {@code null} se a chave de meta ainda nao existe. */
    Object meta(String key, xo0<? super String> continuation);

    /**
     * Writes the value that meta() returns for the same key.
     */
    Object setMeta(String key, String value, xo0<? super dq4> continuation);
}
