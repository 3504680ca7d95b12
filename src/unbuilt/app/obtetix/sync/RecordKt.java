package app.obtetix.sync;

import unnamed.c72;
import unnamed.dj3;
import unnamed.dq4;
import unnamed.mn1;
import unnamed.w62;

/**
 * O JSON usado para serializar os registros do sync.
 */
public final class RecordKt
{
    /**
     * One instance serves both seal and open in RecordCodec, so a record is always read back with
     * the settings it was written with.
     */
    private static final w62 RecordJson = mn1.d(new dj3((byte) 18));

    /** Configuracao do construtor do JSON dos registros. */
    private static final dq4 recordJsonConfig(c72 builder)
    {
        builder.getClass();
        builder.c = true;
        builder.a = false;
        return dq4.a;
    }

    public static dq4 configureJson(c72 builder)
    {
        return recordJsonConfig(builder);
    }

    public static final w62 getRecordJson() {
        return RecordJson;
    }
}
