/*
 * Room DAO for the BrandImage table. insertAll writes a whole list in one call and replaces rows
 * whose primary key already exists; deleteAll clears the table.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.brandimage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.daldadex.iti.feature.data.local.entity.management.BrandImageEntity

@Dao
interface BrandImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<BrandImageEntity>)

    @Query("DELETE FROM BrandImage")
    suspend fun deleteAll()
}
