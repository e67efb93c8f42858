/*
 * Builds a consent status node with its brand groups in three steps. It reads the node by origin
 * and name, reads the ids of the BrandConsentGroup rows that point at it, then loads each group
 * through the brand group DAO. The private read helper manages each query: it binds string
 * arguments, runs the query on Room's executor with a cancellation signal, hands the cursor to a
 * block and releases the query. Each read is its own executor call.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatuswithbrandgroupandconsentmanagement

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as queryDatabase
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroupwithconsentManagement.BrandConsentGroupWithConsentManagementDao_Impl
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentStatusNodeEntity
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentStatusWithBrandGroupAndConsentManagement
import java.util.concurrent.Callable

/**
 * The status node of an origin and filter with its brand groups; each group is read through
 * BrandConsentGroupWithConsentManagementDao_Impl, as Room's relation code reads a nested relation.
 */
class ConsentStatusWithBrandGroupAndConsentManagementDao_Impl(
    private val database: RoomDatabase
) : ConsentStatusWithBrandGroupAndConsentManagementDao {

    /**
     * Built on the same database as this DAO, so group reads go to the same Room instance.
     */
    private val brandConsentGroupWithConsentManagementDao = BrandConsentGroupWithConsentManagementDao_Impl(database)

    override suspend fun findByOriginAndFilterType(
        origin: String,
        filterType: String
    ): ConsentStatusWithBrandGroupAndConsentManagement? {
        // Only the first matching row is used. When none matches, the method returns null at once
        // and no group query runs.
        val node = read(
            "SELECT * FROM ConsentStatusNode WHERE origin = ? AND name = ?", origin, filterType
        ) { cursor ->
            if (cursor.moveToFirst()) {
                // Columns are looked up by name, so their order in the table does not matter.
                // getColumnIndexOrThrow throws if a column is absent.
                ConsentStatusNodeEntity(
                    cursor.getString(getColumnIndexOrThrow(cursor, "idConsentStatusNode")),
                    cursor.getString(getColumnIndexOrThrow(cursor, "origin")),
                    cursor.getString(getColumnIndexOrThrow(cursor, "name"))
                )
            } else null
        } ?: return null
        // Selects only _id, so each id is read from column 0 below.
        val groupIds = read(
            "SELECT _id FROM BrandConsentGroup WHERE idConsentStatusNode = ?", node.idConsentStatusNode
        ) { cursor ->
            val ids = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) ids.add(cursor.getString(0))
            ids
        }
        // mapNotNull leaves out any id for which findById returns null. With no group rows the
        // list is empty but the node is still returned.
        return ConsentStatusWithBrandGroupAndConsentManagement(
            node,
            groupIds.mapNotNull { brandConsentGroupWithConsentManagementDao.findById(it) }
        )
    }

    /**
     * Shared query runner. It binds each vararg string to placeholders 1..n in order, so (origin,
     * filterType) fill the two ? of the node query.
     */
    private suspend fun <T> read(sql: String, vararg args: String, block: (Cursor) -> T): T {
        // The second argument is the placeholder count, which must match the number of ? in sql.
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg -> query.bindString(index + 1, arg) }
        // false means no transaction. The cancellation signal lets a cancelled coroutine abort the
        // running query.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            try {
                // use closes the cursor after block returns or throws, so block must copy out what
                // it needs and not keep the cursor.
                queryDatabase(database, query, false, null).use(block)
            } finally {
                // Returns the pooled query even when the query or the block throws. It must not be
                // used after this.
                query.release()
            }
        })
    }

    /**
     * No type converters are needed because every bound value is a string.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
