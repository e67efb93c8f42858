/*
 * Implements StatusFilterDao by hand. insert writes a whole list with one compiled statement
 * inside one transaction, rebinding the three columns for each filter. getAll turns every row into
 * a StatusFilterEntity, finding columns by name. delete empties the table. Each call runs on
 * Room's coroutine executor.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.statusfilter

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as queryDatabase
import br.com.daldadex.iti.feature.data.local.entity.management.StatusFilterEntity
import java.util.concurrent.Callable

/** StatusFilterDao on the StatusFilter table, written the way Room's generated DAOs work. */
class StatusFilterDao_Impl(private val database: RoomDatabase) : StatusFilterDao {

    override suspend fun insert(statusFilters: List<StatusFilterEntity>) {
        // The transaction makes the list commit as one unit. If any row throws, the rows written
        // before it are rolled back too.
        CoroutinesRoom.execute(database, true, Callable {
            database.compileStatement(
                "INSERT OR REPLACE INTO `StatusFilter` (`code`,`count`,`name`) VALUES (?,?,?)"
            ).use { statement ->
                statusFilters.forEach { filter ->
                    statement.bindString(1, filter.code)
                    // count is an Int stored as a long, and getAll reads it back with getInt.
                    statement.bindLong(2, filter.count.toLong())
                    statement.bindString(3, filter.name)
                    // Each executeInsert reuses the statement with the new bindings. An empty list
                    // runs no insert and leaves the table as it was.
                    statement.executeInsert()
                }
            }
        })
    }

    override suspend fun getAll(): List<StatusFilterEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM StatusFilter", 0)
        // false means no transaction. The cancellation signal lets a cancelled coroutine stop the
        // read.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            try {
                queryDatabase(database, query, false, null).use { cursor ->
                    val code = getColumnIndexOrThrow(cursor, "code")
                    val count = getColumnIndexOrThrow(cursor, "count")
                    val name = getColumnIndexOrThrow(cursor, "name")
                    // Sized from the cursor's row count so the list does not grow while reading.
                    val result = ArrayList<StatusFilterEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Builds each entity from code, count and name in constructor order. For
                        // example, a row ('A', 3, 'All') gives StatusFilterEntity("A", 3, "All").
                        result.add(StatusFilterEntity(cursor.getString(code), cursor.getInt(count), cursor.getString(name)))
                    }
                    result
                }
            } finally {
                // Returns the pooled query even when reading throws.
                query.release()
            }
        })
    }

    override suspend fun delete() {
        CoroutinesRoom.execute(database, true, Callable {
            // Removes every row, so getAll returns an empty list until insert runs again.
            database.compileStatement("DELETE FROM StatusFilter").use { it.executeUpdateDelete() }
        })
    }

    companion object {
        /**
         * Empty because the columns are strings and an integer, which need no converter.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
