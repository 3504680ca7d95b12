// Stands in for: SQLCipher for Android (net.zetetic:sqlcipher-android), whose native code runs only on
// Android devices. Only the members app.obtetix.sync.SqlCipherStore calls, with the AAR's JVM signatures,
// handed on to android.database.sqlite (Robolectric's SQLite); the key is taken and not applied, so the
// file is plain SQLite here. Compiled with the tests, these classes come ahead of the AAR's in
// target/classes. SqlCipherStore's System.loadLibrary("sqlcipher") is made a no-op by Robolectric's
// instrumentation (src/test/resources/app/obtetix/robolectric.properties instruments that class).
package net.zetetic.database.sqlcipher

import android.content.ContentValues
import android.database.Cursor
import net.zetetic.database.DatabaseErrorHandler
import java.io.File
import android.database.sqlite.SQLiteDatabase as PlainDatabase

class SQLiteDatabase private constructor(private val db: PlainDatabase) {
    /** The AAR's SQLiteDatabase.CursorFactory, a type of openOrCreateDatabase; only null is passed. */
    interface CursorFactory

    fun rawQuery(sql: String, selectionArgs: Array<String>?): Cursor = db.rawQuery(sql, selectionArgs)

    fun beginTransaction() = db.beginTransaction()

    fun setTransactionSuccessful() = db.setTransactionSuccessful()

    fun endTransaction() = db.endTransaction()

    fun insertWithOnConflict(table: String, nullColumnHack: String?, values: ContentValues, conflictAlgorithm: Int): Long =
        db.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm)

    fun execSQL(sql: String) = db.execSQL(sql)

    fun close() = db.close()

    companion object {
        const val CONFLICT_REPLACE = PlainDatabase.CONFLICT_REPLACE

        @JvmStatic
        fun openOrCreateDatabase(
            file: File,
            password: String,
            factory: CursorFactory?,
            errorHandler: DatabaseErrorHandler?,
            hook: SQLiteDatabaseHook?,
        ): SQLiteDatabase = SQLiteDatabase(PlainDatabase.openOrCreateDatabase(file, null))

        @JvmStatic
        fun deleteDatabase(file: File): Boolean = PlainDatabase.deleteDatabase(file)
    }
}
