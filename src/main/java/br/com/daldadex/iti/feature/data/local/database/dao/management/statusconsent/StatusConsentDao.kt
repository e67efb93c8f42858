/*
 * Declares the Room access to the StatusConsent table: an insert that replaces on conflict, a read
 * of at most one row, and a delete of all rows.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.statusconsent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.daldadex.iti.feature.data.local.entity.management.StatusConsentEntity

@Dao
interface StatusConsentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(statusConsent: StatusConsentEntity)

    /**
     * Returns null on an empty table. Without ORDER BY, the row returned from several rows is not
     * defined.
     */
    @Query("SELECT * FROM StatusConsent LIMIT 1")
    suspend fun get(): StatusConsentEntity?

    @Query("DELETE FROM StatusConsent")
    suspend fun delete()
}
