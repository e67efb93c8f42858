/*
 * Declares the Room database for the open banking cache. Each abstract accessor returns a DAO that
 * Room's generated implementation provides. Taking every DAO from one built instance means they
 * share its connection and its transactions.
 */
package br.com.daldadex.iti.feature.data.local.database

import androidx.room.RoomDatabase
import br.com.daldadex.iti.feature.data.local.database.dao.institution.InstitutionDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroup.BrandConsentGroupDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroupwithconsentManagement.BrandConsentGroupWithConsentManagementDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandimage.BrandImageDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentmanagementdao.ConsentManagementDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatusnode.ConsentStatusNodeDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatuswithbrandgroupandconsentmanagement.ConsentStatusWithBrandGroupAndConsentManagementDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.statusconsent.StatusConsentDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.statusfilter.StatusFilterDao

/** The open banking cache (institutions and consent management); OpenBankingDatabase_Impl is its Room implementation. */
abstract class OpenBankingDatabase : RoomDatabase() {
    /**
     * Call these on the instance Room builds. A DAO fetched twice from the same database works on
     * the same tables.
     */
    abstract fun institutionDao(): InstitutionDao
    abstract fun consentStatusNodeDao(): ConsentStatusNodeDao
    abstract fun brandConsentGroupDao(): BrandConsentGroupDao
    abstract fun consentManagementDao(): ConsentManagementDao
    abstract fun brandImageDao(): BrandImageDao
    abstract fun statusFilterDao(): StatusFilterDao
    abstract fun statusConsentDao(): StatusConsentDao
    abstract fun brandConsentGroupWithConsentManagementDao(): BrandConsentGroupWithConsentManagementDao
    abstract fun consentStatusWithBrandGroupAndConsentManagementDao(): ConsentStatusWithBrandGroupAndConsentManagementDao
}
