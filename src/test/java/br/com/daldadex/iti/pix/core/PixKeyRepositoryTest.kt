/*
 * Tests PixKeyRepositoryImpl and PixFlowToggleRepositoryImpl, partly through their use cases. Both
 * sit on a real Retrofit with Gson that talks to a MockWebServer. Queued responses are used one
 * per request, in order, so each test's enqueue order must match its call order. With an
 * Unconfined dispatcher, runBlocking runs every flow to its first value on the test thread. Secure
 * storage is a map that records each write.
 */
package br.com.daldadex.iti.pix.core

import br.com.daldadex.iti.pix.core.data.dto.PixKeyStatus
import br.com.daldadex.iti.pix.core.data.repository.PixFlowToggleRepositoryImpl
import br.com.daldadex.iti.pix.core.data.repository.PixKeyRepositoryImpl
import br.com.daldadex.iti.pix.core.data.repository.SecureStorageContract
import br.com.daldadex.iti.pix.core.data.repository.api.PixKeyApi
import br.com.daldadex.iti.pix.core.data.repository.api.PixKeyCharonApi
import br.com.daldadex.iti.pix.core.domain.mapper.PixKeyMapper
import br.com.daldadex.iti.pix.core.domain.mapper.PixKeyType
import br.com.daldadex.iti.pix.core.domain.usecase.FetchAndCachePixFlowToggleUseCase
import br.com.daldadex.iti.pix.core.domain.usecase.FetchListKeysUseCase
import br.com.daldadex.iti.pix.core.domain.usecase.FetchModulesFlowTogglesUseCase
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class PixKeyRepositoryTest {

    /**
     * Started when the test object is built, since the Retrofit base URL below needs its address.
     * One Retrofit serves both repositories.
     */
    private val server = MockWebServer().apply { start() }
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    private val dispatchers = object : DispatcherProvider {
        override fun io(): CoroutineDispatcher = Dispatchers.Unconfined
    }
    private val keyRepository = PixKeyRepositoryImpl(
        retrofit.create(PixKeyApi::class.java),
        retrofit.create(PixKeyCharonApi::class.java),
        dispatchers,
        PixKeyMapper()
    )
    /**
     * Records every putValue, so a test can read what was stored under a key such as
     * "keyPixToggle".
     */
    private val stored = mutableMapOf<String, Any?>()
    private val storage = object : SecureStorageContract {
        // Always reports the write as stored.
        override fun <T> putValue(key: String, value: T): Boolean {
            stored[key] = value
            return true
        }
    }
    /**
     * Builds its own PixKeyApi from the same Retrofit, so its calls use the same server queue as
     * keyRepository.
     */
    private val toggleRepository = PixFlowToggleRepositoryImpl(retrofit.create(PixKeyApi::class.java), storage, dispatchers)

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun `key list shows the registered keys by type, masked, with their own dates and account`() = runBlocking {
        // One full CPF entry with status, dates, owner account and donor participant, and one EVP
        // entry with only a key and type.
        server.enqueue(MockResponse().setBody("""{
            "list_of_cpf": [{"key": "11144477735", "type": "CPF", "status": "EntryCreated",
                "createdAt": "2024-01-10", "updatedAt": "2024-02-20", "ownershipDate": "2024-03-30",
                "owner": {"name": "Ana", "bank_account": {"branch": "0500", "account_number": "123456", "account_type": "CC"}},
                "donorParticipant": {"ispb": "99999999", "name": ""}}],
            "list_of_evp": [{"key": "0f1e2d3c-aaaa-bbbb-cccc-123456789012", "type": "EVP"}]
        }"""))

        val keys = FetchListKeysUseCase(keyRepository).execute().first()

        // single() fails the test unless exactly one CPF key came through.
        val cpf = keys.keysCPF!!.single()
        // The type field holds the key in masked form: "11144477735" grouped 3-3-3-2 as
        // "111.444.777-35".
        assertEquals("111.444.777-35", cpf.type)
        assertEquals(PixKeyType.CPF, cpf.typeKey)
        assertEquals("2024-01-10", cpf.keyCreationDate)
        assertEquals("2024-02-20", cpf.lastChangeDate)
        assertEquals("0500", cpf.branch)
        assertEquals("123456", cpf.accountNumber)
        assertEquals("CC", cpf.accountType)
        assertEquals(PixKeyStatus.EntryCreated, cpf.status)
        // The expected name is the donor's ispb, given while the donor's name is empty. The owner
        // name "Ana" is not what fills it.
        assertEquals("99999999", cpf.name)
        // a key with no status is not shown
        assertTrue(keys.keysRandom!!.isEmpty())
        // The EVP entry with no status is dropped, so only the CPF key is counted.
        assertEquals(1, keys.countKeys())
    }

    @Test
    fun `limits and module toggles are read from the pix backend`() = runBlocking {
        server.enqueue(MockResponse().setBody("""{
            "differentOwnership": {"currentLimit": 1000.0, "maxLimit": 5000.0, "minLimit": 1.0},
            "sameOwnership": {"currentLimit": 2000.0, "maxLimit": 6000.0, "minLimit": 1.0},
            "withdrawChangeDay": {"currentLimit": 500.0, "maxLimit": 500.0, "minLimit": 0.0},
            "withdrawChangeEvening": {"currentLimit": 100.0, "maxLimit": 100.0, "minLimit": 0.0},
            "enableRequestLimit": true}"""))
        // The second queued response answers the toggle call, because fetchLimits runs first and
        // uses the first response.
        server.enqueue(MockResponse().setBody("""["pix_withdraw", "pix_schedule"]"""))

        val limits = keyRepository.fetchLimits()
        val toggles = FetchModulesFlowTogglesUseCase(keyRepository).execute().first()

        // A delta of 0.0 asks for exact equality of the doubles.
        assertEquals(1000.0, limits.differentOwnershipResponse.currentLimit, 0.0)
        assertEquals(5000.0, limits.differentOwnershipResponse.maxLimit, 0.0)
        assertTrue(limits.enableRequestLimit)
        assertEquals(listOf("pix_withdraw", "pix_schedule"), toggles)
    }

    @Test
    fun `a failed key list call reaches the caller`() = runBlocking {
        // A 500 makes Retrofit throw HttpException out of the flow.
        server.enqueue(MockResponse().setResponseCode(500))
        try {
            FetchListKeysUseCase(keyRepository).execute().first()
            // Reached only if no exception was thrown. fail throws AssertionError, which this
            // catch does not take, so the test fails.
            fail("the server error must reach the caller")
        } catch (e: HttpException) {
            assertEquals(500, e.code())
        }
    }

    @Test
    fun `the pix flow toggle is kept in secure storage, and a failed load keeps the flow on`() = runBlocking {
        // The first toggle call gets false and the second gets a 503.
        server.enqueue(MockResponse().setBody("""{"is_pix_flow": false}"""))
        server.enqueue(MockResponse().setResponseCode(503))

        // A successful load returns the server's value and also stores it.
        assertEquals(false, FetchAndCachePixFlowToggleUseCase(toggleRepository).execute().first())
        assertEquals(false, stored["keyPixToggle"])

        // After the 503 the use case gives true, and true overwrites the false stored by the first
        // call.
        assertEquals(true, FetchAndCachePixFlowToggleUseCase(toggleRepository).execute().first())
        assertEquals(true, stored["keyPixToggle"])
    }
}
