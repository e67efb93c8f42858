/*
 * Room DAO for the Institution table. Inserts replace a conflicting row, lookups return at most
 * one row or null, and getAll lists rows by _id.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.institution

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity

@Dao
interface InstitutionDao {
    /**
     * REPLACE removes a row with a clashing key before inserting. The returned Long is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: InstitutionEntity): Long

    @Query("DELETE FROM Institution")
    suspend fun deleteAll()

    @Query("DELETE FROM Institution WHERE brand_id = ?")
    suspend fun deleteByBrandId(brandId: String)

    /**
     * The name goes to LIKE as given, with no wildcards added.
     */
    @Query("SELECT * FROM Institution WHERE name LIKE ? LIMIT 1")
    suspend fun findByName(name: String): InstitutionEntity?

    @Query("SELECT * FROM Institution WHERE brand_id LIKE ? LIMIT 1")
    suspend fun findByBrandId(brandId: String): InstitutionEntity?

    @Query("SELECT * FROM Institution ORDER BY _id")
    suspend fun getAll(): List<InstitutionEntity>
}
