/*
 * Implements the ConsentStatusNode DAO by hand. Each call runs on Room's coroutine executor inside
 * a transaction, compiles its SQL, binds the entity's three strings in column order and closes the
 * statement through use.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatusnode

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentStatusNodeEntity
import java.util.concurrent.Callable

/** ConsentStatusNodeDao on the ConsentStatusNode table, written the way Room's generated DAOs work. */
class ConsentStatusNodeDao_Impl(private val database: RoomDatabase) : ConsentStatusNodeDao {

    override suspend fun insertConsentStatusNode(entity: ConsentStatusNodeEntity) {
        // The true flag runs the block in a transaction, so the write commits, or rolls back if
        // the block throws.
        CoroutinesRoom.execute(database, true, Callable {
            database.compileStatement(
                "INSERT OR REPLACE INTO `ConsentStatusNode` (`idConsentStatusNode`,`origin`,`name`) VALUES (?,?,?)"
            ).use { statement ->
                statement.bindString(1, entity.idConsentStatusNode)
                statement.bindString(2, entity.origin)
                statement.bindString(3, entity.name)
                // The row id that executeInsert returns is dropped, because the interface returns
                // nothing.
                statement.executeInsert()
            }
        })
    }

    override suspend fun deleteConsentStatusNodes() {
        CoroutinesRoom.execute(database, true, Callable {
            // The count of removed rows is dropped, and deleting from an empty table is not an
            // error.
            database.compileStatement("DELETE FROM ConsentStatusNode").use { it.executeUpdateDelete() }
        })
    }

    /**
     * The list is empty because no type converters are needed: every bound column is a plain
     * string.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
