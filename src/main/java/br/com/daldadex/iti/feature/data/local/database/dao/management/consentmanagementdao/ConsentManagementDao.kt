/*
 * Room DAO for the ConsentManagement table. insert writes one record and replaces any row with the
 * same primary key; deleteAll clears every row. Both are suspend functions, so callers run them
 * inside a coroutine.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.consentmanagementdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentManagementEntity

@Dao
interface ConsentManagementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ConsentManagementEntity)

    @Query("DELETE FROM ConsentManagement")
    suspend fun deleteAll()
}
