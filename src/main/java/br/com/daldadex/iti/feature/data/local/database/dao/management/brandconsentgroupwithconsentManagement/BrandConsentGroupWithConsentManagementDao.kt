/*
 * Room DAO that looks up one BrandConsentGroup by its _id and returns null when none matches.
 * @Transaction runs every read Room needs for the result inside one transaction, so all of them
 * see the same data.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroupwithconsentManagement

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupWithConsentManagementEntity

@Dao
interface BrandConsentGroupWithConsentManagementDao {
    @Transaction
    @Query("SELECT * FROM BrandConsentGroup WHERE _id = ?")
    suspend fun findById(consentGroupId: String): BrandConsentGroupWithConsentManagementEntity?
}
