/*
 * Implements StatusConsentDao by hand. Writes run in a transaction and the read runs outside one
 * with a cancellation signal, all on Room's coroutine executor. The insert always writes key 0, so
 * repeated inserts through it overwrite the same row, and get reads that row back.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.statusconsent

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as queryDatabase
import br.com.daldadex.iti.feature.data.local.entity.management.StatusConsentEntity
import java.util.concurrent.Callable

/**
 * StatusConsentDao on the StatusConsent table (one row, key 0), written the way Room's generated
 * DAOs work.
 */
class StatusConsentDao_Impl(private val database: RoomDatabase) : StatusConsentDao {

    override suspend fun insert(statusConsent: StatusConsentEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            // Key 0 is fixed in the SQL and only hasConsent is bound, as 1 for true and 0 for
            // false. OR REPLACE overwrites any earlier row with key 0.
            database.compileStatement(
                "INSERT OR REPLACE INTO `StatusConsent` (`id`,`hasConsent`) VALUES (0,?)"
            ).use { statement ->
                statement.bindLong(1, if (statusConsent.hasConsent) 1L else 0L)
                // Runs inside the write transaction that the true flag on the execute call opened.
                statement.executeInsert()
            }
        })
    }

    override suspend fun get(): StatusConsentEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM StatusConsent LIMIT 1", 0)
        // false runs the read without a transaction. The cancellation signal lets a cancelled
        // caller stop the query.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            try {
                queryDatabase(database, query, false, null).use { cursor ->
                    val hasConsent = getColumnIndexOrThrow(cursor, "hasConsent")
                    // Any nonzero integer reads back as true, so a stored 1 gives
                    // StatusConsentEntity(true). An empty table gives null.
                    if (cursor.moveToFirst()) StatusConsentEntity(cursor.getInt(hasConsent) != 0) else null
                }
            } finally {
                // Returns the pooled query even when reading throws.
                query.release()
            }
        })
    }

    override suspend fun delete() {
        CoroutinesRoom.execute(database, true, Callable {
            // Removes every row, so get returns null until insert runs again.
            database.compileStatement("DELETE FROM StatusConsent").use { it.executeUpdateDelete() }
        })
    }

    companion object {
        /**
         * Empty because hasConsent maps to a plain integer and needs no converter.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
