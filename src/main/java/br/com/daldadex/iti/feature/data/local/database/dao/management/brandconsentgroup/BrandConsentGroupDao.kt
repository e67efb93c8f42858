/*
 * Room DAO for the BrandConsentGroup table. insert writes one group and replaces any row that has
 * the same primary key; deleteAll empties the table. Both are suspend functions, so they must be
 * called from a coroutine.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroup

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupEntity

@Dao
interface BrandConsentGroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(brandConsentGroup: BrandConsentGroupEntity)

    @Query("DELETE FROM BrandConsentGroup")
    suspend fun deleteAll()
}
