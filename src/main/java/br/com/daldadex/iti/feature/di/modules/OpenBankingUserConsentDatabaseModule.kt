package br.com.daldadex.iti.feature.di.modules

import android.app.Application

import androidx.room.Room

import br.com.daldadex.iti.feature.data.local.database.OpenBankingDatabase
import br.com.daldadex.iti.feature.data.local.database.dao.institution.InstitutionDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroup.BrandConsentGroupDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroupwithconsentManagement.BrandConsentGroupWithConsentManagementDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandimage.BrandImageDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentmanagementdao.ConsentManagementDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatusnode.ConsentStatusNodeDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatuswithbrandgroupandconsentmanagement.ConsentStatusWithBrandGroupAndConsentManagementDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.statusconsent.StatusConsentDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.statusfilter.StatusFilterDao

import org.koin.core.module.Module
import org.koin.dsl.module

object OpenBankingUserConsentDatabaseModule {

    fun getModules(application: Application): List<Module> = listOf(
        createKoinModule(application)
    )

    private fun createKoinModule(application: Application) = module {

        single { createDatabase(application) }

        single { provideInstitutionDao(get()) }
        single { provideConsentStatusNodeDao(get()) }
        single { provideBrandConsentGroupDao(get()) }
        single { provideConsentManagementDao(get()) }
        single { provideBrandImageDao(get()) }
        single { provideStatusFilterDao(get()) }
        single { provideStatusConsentDao(get()) }

        single { provideBrandConsentGroupWithConsentManagementDao(get()) }
        single { provideConsentStatusWithBrandGroupAndConsentManagementDao(get()) }
    }

    // --- Cria a base de dados em memória, recriada de forma destrutiva em migrações
    private fun createDatabase(application: Application) =
        Room.inMemoryDatabaseBuilder(
            application,
            OpenBankingDatabase::class.java
        )
            .fallbackToDestructiveMigration()
            .build()

    // --- Provê a interface de acesso ao banco de dados para a entidade institution
    private fun provideInstitutionDao(database: OpenBankingDatabase): InstitutionDao =
        database.institutionDao()

    // --- Provê a interface de acesso ao banco de dados para a entidade ConsentStatusNode
    private fun provideConsentStatusNodeDao(database: OpenBankingDatabase): ConsentStatusNodeDao =
        database.consentStatusNodeDao()

    // --- Provê a interface de acesso ao banco de dados para a entidade BrandConsentGroup
    private fun provideBrandConsentGroupDao(database: OpenBankingDatabase): BrandConsentGroupDao =
        database.brandConsentGroupDao()

    // --- Provê a interface de acesso ao banco de dados para a entidade ConsentManagement
    private fun provideConsentManagementDao(database: OpenBankingDatabase): ConsentManagementDao =
        database.consentManagementDao()

    // --- Provê a interface de acesso ao banco de dados para a entidade BrandImage
    private fun provideBrandImageDao(database: OpenBankingDatabase): BrandImageDao =
        database.brandImageDao()

    // --- Provê a interface de acesso ao banco de dados para a entidade StatusFilter
    private fun provideStatusFilterDao(database: OpenBankingDatabase): StatusFilterDao =
        database.statusFilterDao()

    // --- Provê a interface de acesso ao banco de dados para a entidade StatusConsent
    private fun provideStatusConsentDao(database: OpenBankingDatabase): StatusConsentDao =
        database.statusConsentDao()

    // --- Provê a interface de acesso ao banco de dados para a relação BrandConsentGroupWithConsentManagementDao
    private fun provideBrandConsentGroupWithConsentManagementDao(database: OpenBankingDatabase): BrandConsentGroupWithConsentManagementDao =
        database.brandConsentGroupWithConsentManagementDao()

    // --- Provê a interface de acesso ao banco de dados para a relação ConsentStatusWithBrandGroupAndConsentManagementDao
    private fun provideConsentStatusWithBrandGroupAndConsentManagementDao(database: OpenBankingDatabase): ConsentStatusWithBrandGroupAndConsentManagementDao =
        database.consentStatusWithBrandGroupAndConsentManagementDao()
}
