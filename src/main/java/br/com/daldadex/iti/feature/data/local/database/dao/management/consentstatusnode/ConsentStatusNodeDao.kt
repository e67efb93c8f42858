/*
 * Declares the Room access to the ConsentStatusNode table, with an insert that replaces a
 * conflicting row and a delete that empties the table.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatusnode

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentStatusNodeEntity

@Dao
interface ConsentStatusNodeDao {
    /**
     * A row that conflicts on a key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConsentStatusNode(entity: ConsentStatusNodeEntity)

    @Query("DELETE FROM ConsentStatusNode")
    suspend fun deleteConsentStatusNodes()
}
