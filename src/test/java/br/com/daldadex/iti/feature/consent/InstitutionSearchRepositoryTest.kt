/*
 * Wires InstitutionSearchRepositoryImpl from the feature's own Koin API and database modules, with
 * Retrofit aimed at a MockWebServer and Room built on the Robolectric application. It then checks
 * the remote search filter and the local institution table. The Koin instance comes from a
 * standalone koinApplication rather than the global context, so each test instance gets its own
 * graph and no stopKoin is needed. The repository takes its helper, API and DAO from that graph,
 * and tearDown shuts down the server and closes the database Koin hands out.
 */
package br.com.daldadex.iti.feature.consent

import br.com.daldadex.iti.feature.data.local.database.OpenBankingDatabase
import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.data.local.repository.institution.InstitutionLocalServiceImpl
import br.com.daldadex.iti.feature.data.remote.api.FinancialInstitutionServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.repository.institution.search.InstitutionSearchRepositoryImpl
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentApiModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentDatabaseModule
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class InstitutionSearchRepositoryTest {

    private val server = MockWebServer().apply { start() }

    /**
     * Each createService call builds a new Retrofit against the server's root URL; the API module
     * calls it to create its service interfaces.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * The API module list and the database module list are joined into one list before being
     * registered.
     */
    private val koin = koinApplication {
        modules(
            OpenBankingUserConsentApiModule.getApiModules(apiBuilder) +
                OpenBankingUserConsentDatabaseModule.getModules(RuntimeEnvironment.getApplication())
        )
    }.koin

    private val repository = InstitutionSearchRepositoryImpl(
        koin.get<ServiceApiHelper>(),
        koin.get<FinancialInstitutionServiceApi>(),
        InstitutionLocalServiceImpl(koin.get<OpenBankingDatabase>().institutionDao())
    )

    @After
    fun tearDown() {
        server.shutdown()
        koin.get<OpenBankingDatabase>().close()
    }

    @Test
    fun aSearchKeepsTheFirstPagesInstitutionsWhoseNameHoldsTheQuery() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":[{"id":"1","name":"Banco Azul"},{"id":"2","name":"Verde"}],"pagination":{"total":3}}"""))

        // The call searches for "azul" with a page size of 7 and makes one request for page 1 at
        // that size. Of "Banco Azul" and "Verde" only id 1 comes back, so matching ignores case.
        val result = repository.searchInstitutions("azul", 7)

        assertEquals("/open-banking/institutions?page=1&pageSize=7", server.takeRequest().path)
        assertEquals(listOf("1"), (result as ResultSuccess).data.map { it.id })
    }

    @Test
    fun pickedInstitutionsAreKeptAndReadingThemBackStopsAtTheHiddenIdColumn() = runBlocking {
        val picked = listOf(
            InstitutionEntity(brandId = "237", description = null, link = null, name = "Banco A", rawImage = null, vectorImage = null, brands = emptyList(), isInternalBrand = false, isAvailable = true),
            InstitutionEntity(brandId = "341", description = null, link = null, name = "Banco B", rawImage = null, vectorImage = null, brands = emptyList(), isInternalBrand = false, isAvailable = true)
        )

        // Inserting into the fresh table returns the row ids 1 and 2 in input order.
        assertEquals(listOf(1L, 2L), repository.insertInstitutions(picked))
        // The Institution reader looks its id column up under a name the code hides (empty here).
        assertThrows(IllegalArgumentException::class.java) { runBlocking { repository.getLocalInstitutions() } }

        // The count is read straight through the open helper with raw SQL, not through the
        // repository reader, to confirm that clearInstitutions emptied the table.
        repository.clearInstitutions()
        koin.get<OpenBankingDatabase>().openHelper.readableDatabase.query("SELECT COUNT(*) FROM Institution").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }
}
