/*
 * Exercises ManagementConsentRepositoryImpl with a real ServiceApiHelperImpl, a
 * ConsentManagementServiceApi on a MockWebServer and an in-memory ManagementDataSource object. The
 * tests cover three flows. A fetch must be saved under its origin. A draft deletion must separate
 * HTTP failures from connection failures. A sync must empty the local store. The local object
 * records only the status tree per origin, so assertions read its map directly.
 */
package br.com.daldadex.iti.feature.consent

import br.com.daldadex.iti.feature.data.remote.api.ConsentManagementServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelperImpl
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.repository.management.ManagementConsentRepositoryImpl
import br.com.daldadex.iti.feature.data.remote.response.BrandImage
import br.com.daldadex.iti.feature.data.remote.response.ConsentStatusNode
import br.com.daldadex.iti.feature.data.remote.response.StatusFilter
import br.com.daldadex.iti.feature.domain.model.ManagementConsentData
import br.com.daldadex.iti.feature.domain.repository.management.ManagementDataSource
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ManagementConsentRepositoryTest {

    private val server = MockWebServer().apply { start() }

    /**
     * Each call builds a Retrofit against the server's root URL; the repository below gets its
     * service from one such call.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    /** Keeps what the repository saves, per origin, and reads it back. */
    private val local = object : ManagementDataSource {
        // Keyed by the first argument of saveManagementData, which holds the origin; a value may
        // be null when no tree was given.
        val saved = mutableMapOf<String, List<ConsentStatusNode>?>()
        // Returns null for an origin never saved; otherwise only the flag carries data, true when
        // the stored tree is non-empty.
        override suspend fun loadManagementConsentData(consentId: String, contextId: String) =
            saved[consentId]?.let { ManagementConsentData(emptyList(), emptyList(), it.isNotEmpty()) }
        override suspend fun clearManagementData() = saved.clear()
        override suspend fun saveManagementData(
            consentId: String,
            filters: List<StatusFilter>,
            consentStatusTree: List<ConsentStatusNode>?,
            brandImage: List<BrandImage>?,
            status: Boolean?,
        ) {
            // Filters, images and the status flag are dropped; only the tree is kept.
            saved[consentId] = consentStatusTree
        }
    }

    private val repository = ManagementConsentRepositoryImpl(
        ServiceApiHelperImpl(CustomServerErrorBOFactory()),
        apiBuilder.createService(ConsentManagementServiceApi::class),
        local
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun sentConsentsAreFetchedSavedUnderTheirOriginAndReadBack() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"filters":[],"statuses":[{"name":"ACTIVE","brands":[]}],"hasConsent":true}"""))

        // Fetching with "ALL" requests the sent-consents path, and the tree is stored under
        // "SENT".
        val result = repository.fetchManagementConsent("ALL")

        assertEquals("/open-banking/consents/sent", server.takeRequest().path)
        assertEquals(listOf(ConsentStatusNode(brands = emptyList(), name = "ACTIVE")), local.saved["SENT"])
        assertEquals(true, (result as ResultSuccess).data.hasConsent)
    }

    @Test
    fun deletingADraftSendsItsIdAndTellsHttpAndNetworkFailuresApart() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(200))
        // A 200 with no body maps to ResultSuccess(Unit); the request goes out as DELETE with a
        // JSON body holding only draftId.
        assertEquals(ResultSuccess(Unit), repository.updateConsent("draft-1"))
        val request = server.takeRequest()
        assertEquals("DELETE", request.method)
        assertEquals("""{"draftId":"draft-1"}""", request.body.readUtf8())

        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 status becomes a ResultError whose type is REQUEST_ERROR.
        val httpError = repository.updateConsent("draft-1") as ResultError
        assertEquals(CustomErrorType.REQUEST_ERROR, httpError.error.getErrorType())

        // Once the server is down, the connection fails, and the call returns a NETWORK-typed
        // ResultError instead of throwing.
        server.shutdown()
        val networkError = repository.updateConsent("draft-1") as ResultError
        assertEquals(CustomErrorType.NETWORK, networkError.error.getErrorType())
    }

    @Test
    fun syncClearsTheStoredConsentsSoALocalReadFindsNone() = runBlocking {
        // This body has no filters and no brands, which Gson leaves null, yet the saved tree still
        // holds one node.
        server.enqueue(MockResponse().setBody("""{"statuses":[{"name":"ACTIVE"}],"hasConsent":true}"""))
        repository.fetchManagementConsent("ALL")
        assertTrue(local.saved.isNotEmpty())

        // syncConsents reaches clearManagementData on the local object, which empties the map.
        repository.syncConsents()

        assertTrue(local.saved.isEmpty())
    }
}
