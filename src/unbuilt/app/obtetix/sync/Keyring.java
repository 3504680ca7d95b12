/*
 * Resolves the family key for any past epoch by starting at a newer known key and opening rotation
 * links backward, one epoch per step. The links map is keyed by epoch, and the link stored under a
 * key's epoch opens the key before it. Each key opened on the way is added to a cache that starts
 * with the current key, so later requests start from the closest cached epoch above the one asked
 * for.
 */
package app.obtetix.sync;

import app.obtetix.crypto.CryptoException;
import app.obtetix.crypto.FamilyKey;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ac1;
import unnamed.d93;
import unnamed.e91;
import unnamed.mp2;
import unnamed.ow0;
import unnamed.rj0;

/**
 * Resolve a chave da familia de cada epoca a partir da chave atual, abrindo os elos de rotacao
 * para tras e guardando em cache as chaves ja abertas.
 *
 * Uma epoca maior que a atual lanca {@link NewerEpoch}.
 */
public final class Keyring
{
    public Keyring(FamilyKey current, Map<Integer, byte[]> links)
    {
        current.getClass();
        links.getClass();
        this.current = current;
        this.links = links;
        // The cache starts with only the current epoch, so the first request for an older epoch
        // walks back from the current key.
        this.cache = mp2.c0(new d93[]{new d93(current.getEpoch(), current)});
    }

    public Keyring(FamilyKey current, Map links, int mask, ow0 marker)
    {
        // When bit value 2 is set in mask, the links argument is ignored and e91.s is used in its
        // place.
        this(current, (mask & 2) != 0 ? e91.s : links);
    }

    public static final class NewerEpoch extends Exception
    {
        private final int epoch;

        public NewerEpoch(int epoch)
        {
            super(rj0.j(epoch, "a chave da família mudou (época ", "); atualize as chaves"));
            this.epoch = epoch;
        }

        public int getEpoch()
        {
            return epoch;
        }
    }

    private final FamilyKey current;
    private final Map<Integer, byte[]> links;
    private final Map<Integer, FamilyKey> cache;

    public FamilyKey getCurrent()
    {
        return current;
    }

    public FamilyKey key(int epoch)
            throws CryptoException, NewerEpoch
    {
        FamilyKey have = cache.get(epoch);
        if (have != null)
            return have;
        // A newer epoch cannot be derived by walking backward, so the caller is asked to refresh
        // its keys instead; epochs below 1 are rejected as invalid.
        if (epoch > current.getEpoch())
            throw new NewerEpoch(epoch);
        if (epoch < 1)
            throw new CryptoException("época inválida");
        // parte da menor epoca ja aberta acima da pedida
        Map<Integer, FamilyKey> above = new LinkedHashMap<>();
        for (Map.Entry<Integer, FamilyKey> e : this.cache.entrySet())
        {
            if (e.getKey() > epoch)
                above.put(e.getKey(), e.getValue());
        }
        Iterator<Map.Entry<Integer, FamilyKey>> it = above.entrySet().iterator();
        if (!it.hasNext())
        {
            ac1.b();
            return null;
        }
        // This picks the smallest cached epoch above the target. For example, with current epoch 5
        // and epochs 5 and 3 cached, asking for 2 starts at 3 and opens one link instead of three.
        Map.Entry<Integer, FamilyKey> start = it.next();
        while (it.hasNext())
        {
            Map.Entry<Integer, FamilyKey> next = it.next();
            if (start.getKey() > next.getKey())
                start = next;
        }
        FamilyKey key = start.getValue();
        while (key.getEpoch() > epoch)
        {
            byte[] link = this.links.get(key.getEpoch());
            // A gap anywhere in the chain fails the whole request, but keys opened before the gap
            // stay cached.
            if (link == null)
                throw new CryptoException(rj0.i(key.getEpoch(), "falta o elo da época "));
            key = key.openPrevious(link);
            this.cache.put(key.getEpoch(), key);
        }
        return key;
    }
}
