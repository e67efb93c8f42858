/*
 * Declares the Room lookup of one consent status node by origin and name, together with its
 * related brand groups, or null when no row matches.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatuswithbrandgroupandconsentmanagement

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentStatusWithBrandGroupAndConsentManagement

@Dao
interface ConsentStatusWithBrandGroupAndConsentManagementDao {
    @Transaction
    @Query("SELECT * FROM ConsentStatusNode WHERE origin = ? AND name = ?")
    suspend fun findByOriginAndFilterType(origin: String, filterType: String): ConsentStatusWithBrandGroupAndConsentManagement?
}
