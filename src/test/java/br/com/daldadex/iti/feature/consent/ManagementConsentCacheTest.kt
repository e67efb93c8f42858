/*
 * Builds ManagementDataSource from the feature's database and repository Koin modules plus a
 * SessionManagement binding, then checks what saveManagementData writes into Room and what
 * loadManagementConsentData reads back. Each test saves a status tree for one origin. It then
 * queries either the data source or the raw tables through the column helper. clearManagementData
 * resets the cache, so a later load gives empty lists and a false flag.
 */
package br.com.daldadex.iti.feature.consent

import br.com.daldadex.iti.feature.data.local.database.OpenBankingDatabase
import br.com.daldadex.iti.feature.data.remote.response.BrandConsentGroup
import br.com.daldadex.iti.feature.data.remote.response.BrandImage
import br.com.daldadex.iti.feature.data.remote.response.ConsentManagement
import br.com.daldadex.iti.feature.data.remote.response.ConsentStatusNode
import br.com.daldadex.iti.feature.data.remote.response.StatusFilter
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentDatabaseModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentRepositoryModule
import br.com.daldadex.iti.feature.domain.model.FilterCode
import br.com.daldadex.iti.feature.domain.model.FilterData
import br.com.daldadex.iti.feature.domain.model.ManagementConsentData
import br.com.daldadex.iti.feature.domain.repository.management.ManagementDataSource
import br.com.daldadex.iti.feature.data.local.repository.session.management.SessionManagementImpl
import br.com.daldadex.iti.feature.domain.repository.session.SessionManagement
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The consent management cache as the consent modules build it: Room tables behind ManagementDataSource. */
@RunWith(RobolectricTestRunner::class)
class ManagementConsentCacheTest {

    private val application = RuntimeEnvironment.getApplication()

    private val koin = koinApplication {
        modules(
            // The session binding the data source takes, as feature-openbanking's session module declares it.
            listOf(module { single<SessionManagement> { SessionManagementImpl() } }) +
                OpenBankingUserConsentDatabaseModule.getModules(application) +
                OpenBankingUserConsentRepositoryModule.getModules()
        )
    }.koin

    /**
     * The data source and the database are both taken from the same standalone Koin graph;
     * tearDown closes the database.
     */
    private val dataSource = koin.get<ManagementDataSource>()
    private val database = koin.get<OpenBankingDatabase>()

    /**
     * Two status filters, each given a code, a display title and an integer third field.
     */
    private val filters = listOf(StatusFilter("ACTIVE", "Ativos", 1), StatusFilter("PENDING", "Pendentes", 2))

    @After
    fun tearDown() = database.close()

    /**
     * generateSequence stops at the first null, so the list ends when the cursor runs out; a NULL
     * value in the column would also end it early, because getString returns null for it.
     */
    private fun column(sql: String): List<String> =
        database.openHelper.readableDatabase.query(sql).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }

    @Test
    fun aStatusWithoutBrandsIsReadBackWithTheKnownFiltersAndTheConsentFlag() = runBlocking {
        // Saves, for origin RECEIVED, one ACTIVE node with no brands, no images and the flag true.
        dataSource.saveManagementData("RECEIVED", filters, listOf(ConsentStatusNode(emptyList(), "ACTIVE")), null, true)

        // Two filters were saved, yet only ACTIVE comes back, mapped to FilterCode.ACTIVE, with no
        // groups.
        val expected = ManagementConsentData(listOf(FilterData(FilterCode.ACTIVE, "Ativos", 1)), emptyList(), true)
        assertEquals(expected, dataSource.loadManagementConsentData("RECEIVED", "ACTIVE"))
        // Another origin has no status node of its own, but filters and the flag are shared.
        assertEquals(expected, dataSource.loadManagementConsentData("SENT", "ACTIVE"))

        dataSource.clearManagementData()

        // After clearing, the load returns empty filters, no groups and a false flag rather than
        // null.
        assertEquals(ManagementConsentData(emptyList(), emptyList(), false), dataSource.loadManagementConsentData("RECEIVED", "ACTIVE"))
    }

    @Test
    fun brandGroupsAreStoredUnderTheirNodeAndReadingThemStopsAtTheHiddenColumn() = runBlocking {
        val consent = ConsentManagement(brandName = "Banco", consentId = "c1", brandId = "237", status = "ACTIVE")
        val group = BrandConsentGroup("Banco", "ACTIVE", "237", listOf(consent), 1, false)

        dataSource.saveManagementData(
            "RECEIVED", filters, listOf(ConsentStatusNode(listOf(group), "ACTIVE")), listOf(BrandImage("237", "aW1n")), false
        )

        // The node id is origin/name, the group id appends brandId to the node id, consent rows
        // point at the group id, and the image row is keyed by brandId.
        assertEquals(listOf("RECEIVED/ACTIVE"), column("SELECT idConsentStatusNode FROM ConsentStatusNode WHERE origin = 'RECEIVED' AND name = 'ACTIVE'"))
        assertEquals(listOf("RECEIVED/ACTIVE/237"), column("SELECT _id FROM BrandConsentGroup WHERE idConsentStatusNode = 'RECEIVED/ACTIVE'"))
        assertEquals(listOf("c1"), column("SELECT consentId FROM ConsentManagement WHERE idBrandConsentGroup = 'RECEIVED/ACTIVE/237'"))
        assertEquals(listOf("aW1n"), column("SELECT value FROM BrandImage WHERE brandId = '237'"))
        // The group's reader looks its id column up under a name the code hides (empty here).
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { dataSource.loadManagementConsentData("RECEIVED", "ACTIVE") }
        }
        // assertThrows returns the exception, so this Unit makes the runBlocking body, and with it
        // the test method, return Unit.
        Unit
    }
}
