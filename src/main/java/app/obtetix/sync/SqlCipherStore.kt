/*
 * Keeps one family's sync records in a SQLCipher-encrypted SQLite file. open builds the file path
 * and key, creates the tables and indexes, and returns a store whose methods read and write the
 * records and meta tables. Each records row holds the whole record as JSON, plus copied columns
 * (type, deleted, server_seq, dirty) that the queries filter on. All queries run on Dispatchers.IO
 * through io, and callers should call close when done.
 */
package app.obtetix.sync

import android.content.ContentValues
import android.content.Context
import app.obtetix.crypto.toHex
import app.obtetix.crypto.wipe
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Implementação em disco de [LocalStore]: registros inteiros como JSON criptografado em linha,
 * com espelho em colunas (id/type/deleted/seq/dirty) para indexar blocos. Chave da
 * família via [DbKeys].
 */
class SqlCipherStore private constructor(private val db: SQLiteDatabase) : LocalStore {

    /**
     * Returns null when no row has this id, and unlike byType it also returns rows marked deleted.
     */
    override suspend fun get(id: String): Stored? = io {
        db.rawQuery("SELECT json, server_seq, dirty FROM records WHERE id = ?", arrayOf(id))
            .use { c ->
                if (!c.moveToFirst()) return@use null
                Stored(decode(c.getString(0)), c.getLong(1), c.getInt(2) == 1)
            }
    }

    /**
     * Filters on both columns of the records_type index and skips deleted records.
     */
    override suspend fun byType(type: String): List<Record> = io {
        db.rawQuery("SELECT json FROM records WHERE type = ? AND deleted = 0", arrayOf(type))
            .use { c -> buildList { while (c.moveToNext()) add(decode(c.getString(0))) } }
    }

    /**
     * Lists every stored id, deleted records included.
     */
    override suspend fun allIds(): List<String> = io {
        db.rawQuery("SELECT id FROM records", null).use { c ->
            buildList { while (c.moveToNext()) add(c.getString(0)) }
        }
    }

    override suspend fun dirty(limit: Int): List<Stored> = io {
        // The query selects only dirty rows, so dirty is set to true rather than read back. With
        // limit 50 and 120 dirty rows, one call returns 50 of them in no set order.
        db.rawQuery("SELECT json, server_seq FROM records WHERE dirty = 1 LIMIT $limit", null).use { c ->
            buildList {
                while (c.moveToNext()) {
                    add(Stored(decode(c.getString(0)), c.getLong(1), dirty = true))
                }
            }
        }
    }

    override suspend fun putAll(records: List<Stored>) = io {
        if (records.isEmpty()) return@io
        // One transaction for the whole batch: if any serialization or insert throws before
        // setTransactionSuccessful, endTransaction in finally rolls every row back.
        db.beginTransaction()
        try {
            records.forEach { s ->
                val v = ContentValues().apply {
                    put("id", s.record.id)
                    put("type", s.record.type)
                    put("deleted", if (s.record.deleted) 1 else 0)
                    put("json", recordJson.encodeToString(Record.serializer(), s.record))
                    put("server_seq", s.serverSeq)
                    put("dirty", if (s.dirty) 1 else 0)
                }
                // CONFLICT_REPLACE overwrites any existing row with the same id, so writing an id
                // twice keeps only the latest values.
                db.insertWithOnConflict("records", null, v, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override suspend fun meta(key: String): String? = io {
        db.rawQuery("SELECT value FROM meta WHERE key = ?", arrayOf(key)).use { c ->
            if (c.moveToFirst()) c.getString(0) else null
        }
    }

    /**
     * The type argument is Unit because insertWithOnConflict returns a Long that callers do not
     * need.
     */
    override suspend fun setMeta(key: String, value: String) = io<Unit> {
        db.insertWithOnConflict(
            "meta", null,
            ContentValues().apply { put("key", key); put("value", value) },
            SQLiteDatabase.CONFLICT_REPLACE,
        )
    }

    private fun decode(s: String): Record = recordJson.decodeFromString(Record.serializer(), s)

    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    fun close() {
        db.close()
    }

    companion object {
        init {
            // Runs once, when the companion is first used, so the native library is loaded before
            // any database is opened.
            System.loadLibrary("sqlcipher")
        }

        internal fun file(context: Context, familyId: String): File =
            File(context.noBackupFilesDir, "familias/$familyId.db")

        /** Abre (criando o esquema) o banco cifrado da família. */
        fun open(context: Context, familyId: String): SqlCipherStore {
            val f = file(context, familyId)
            f.parentFile?.mkdirs()
            // The raw key bytes are wiped right after hex conversion, so only the hex string stays
            // in memory.
            val keyHex = DbKeys.forFamily(context, familyId).let { k ->
                val hex = k.toHex()
                k.wipe()
                hex
            }
            // Formato "x'<hex>'": o SQLCipher usa a chave direta (sem derivar por PBKDF2 de uma senha).
            val password = "x'$keyHex'"
            val db = SQLiteDatabase.openOrCreateDatabase(f, password, null, null, null)
            // IF NOT EXISTS makes reopening an existing file keep its data and schema.
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS records (id TEXT PRIMARY KEY, type TEXT NOT NULL, deleted INTEGER NOT NULL,
                json TEXT NOT NULL, server_seq INTEGER NOT NULL, dirty INTEGER NOT NULL)""",
            )
            db.execSQL("CREATE INDEX IF NOT EXISTS records_type ON records(type, deleted)")
            db.execSQL("CREATE INDEX IF NOT EXISTS records_dirty ON records(dirty)")
            db.execSQL("CREATE TABLE IF NOT EXISTS meta (key TEXT PRIMARY KEY, value TEXT NOT NULL)")
            return SqlCipherStore(db)
        }

        /** Apaga o banco cifrado da família e esquece a sua chave. */
        fun erase(context: Context, familyId: String) {
            // Deletes the database file and then calls DbKeys.forget with the same family id.
            SQLiteDatabase.deleteDatabase(file(context, familyId))
            DbKeys.forget(context, familyId)
        }
    }
}
