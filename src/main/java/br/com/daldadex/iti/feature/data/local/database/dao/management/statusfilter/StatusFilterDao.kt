/*
 * Declares the Room access to the StatusFilter table: a batch insert that replaces conflicting
 * rows, a read of all rows, and a delete of all rows.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.statusfilter

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.daldadex.iti.feature.data.local.entity.management.StatusFilterEntity

@Dao
interface StatusFilterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(statusFilters: List<StatusFilterEntity>)

    /**
     * An empty table gives an empty list, not null.
     */
    @Query("SELECT * FROM StatusFilter")
    suspend fun getAll(): List<StatusFilterEntity>

    @Query("DELETE FROM StatusFilter")
    suspend fun delete()
}
