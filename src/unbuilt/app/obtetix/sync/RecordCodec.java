package app.obtetix.sync;

import app.obtetix.crypto.CryptoException;
import app.obtetix.crypto.FamilyKey;
import app.obtetix.crypto.Padding;

import unnamed.ha4;
import unnamed.k52;
import unnamed.o92;

/**
 * Converte um {@link Record} em bytes selados e de volta: JSON, {@link Padding} e selagem com a
 * chave da familia, amarrada ao id do registro.
 */

public final class RecordCodec
{
    private RecordCodec() {}

    public final byte[] seal(Record record, FamilyKey key)
    {
        record.getClass();
        key.getClass();
        // Uses the shared record JSON, the same instance open() parses with.
        String json = RecordKt.getRecordJson().c((o92) Record.Companion.serializer(), record);
        byte[] bytes = ha4.F(json);
        // Padding comes before sealing, and open undoes the steps in reverse: unseal, then unpad.
        return key.seal(record.getId(), Padding.INSTANCE.pad(bytes));
    }

    public final Record open(String id, byte[] bytes, FamilyKey key)
            throws CryptoException
    {
        id.getClass();
        bytes.getClass();
        key.getClass();
        Record rec;
        try
        {
            byte[] json = key.open(id, bytes);
            byte[] json2 = Padding.INSTANCE.unpad(json);
            String json3 = ha4.D(json2);
            rec = (Record) RecordKt.getRecordJson().b(json3, (o92) Record.Companion.serializer());
        }
        catch (IllegalArgumentException e)
        {
            // Any IllegalArgumentException from unpadding, decoding or parsing becomes a
            // CryptoException; other exceptions pass through unchanged.
            throw new CryptoException("registro com formato inválido");
        }

        // o id de dentro do registro precisa bater com o id sob o qual ele foi aberto
        boolean matches = k52.b(rec.getId(), id);
        if (matches) return rec;
        else throw new CryptoException("registro não confere com o id");
    }

    public static final RecordCodec INSTANCE = new RecordCodec();
}
