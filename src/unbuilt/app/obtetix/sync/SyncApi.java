package app.obtetix.sync;

import app.obtetix.net.ApiException;

import java.util.List;

import unnamed.xo0;

/**
 * A interface de rede do sync: buscar e enviar registros de uma familia.
 */
public interface SyncApi
{
    /**
     * Both calls are scoped to one familyId and declare ApiException, which callers must handle
     * besides the continuation's result.
     */
    Object pull(String familyId, long since, int limit, xo0<? super PullResult> continuation)
            throws ApiException;

    Object push(String familyId, List<PushItem> items, xo0<? super PushResult> continuation)
            throws ApiException;
}
