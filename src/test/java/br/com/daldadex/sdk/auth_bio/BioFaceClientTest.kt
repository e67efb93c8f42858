/*
 * Tests the face-biometry client's wiring: the BioAuthClient builder, the repositories that call
 * the router backend, and the use cases that wrap those calls in Loading, Success and Error
 * results. It also covers the forwarding of logs to a host BiometricsLog. BackendClient and
 * BioFaceClient are process-wide singletons. So setUp installs the recording sink, and tearDown
 * removes it, switches logs off and clears the router URL. Logs reach the sink only after
 * setLogsEnabled(true), which several tests turn on midway to compare behaviour before and after.
 */
package br.com.daldadex.sdk.auth_bio

import br.com.daldadex.sdk.android.core.BackendClient
import br.com.daldadex.sdk.android.core.SessionManager
import br.com.daldadex.sdk.auth_bio.builder.BioFaceClient
import br.com.daldadex.sdk.auth_bio.common.UseCaseResult
import br.com.daldadex.sdk.auth_bio.common.callbacks.BiometricsLog
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioRegisterCapturedResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioRegisterRequest
import br.com.daldadex.sdk.auth_bio.data.repository.AuthBiometryRepositoryImp
import br.com.daldadex.sdk.auth_bio.data.repository.GetLogsRepositoryImp
import br.com.daldadex.sdk.auth_bio.domain.model.BioRegisterCaptured
import br.com.daldadex.sdk.auth_bio.domain.repository.RegisterBiometryRepository
import br.com.daldadex.sdk.auth_bio.domain.use_case.get_logs_use_case.GetLogsUseCase
import br.com.daldadex.sdk.auth_bio.domain.use_case.register_biometriy_use_case.RegisterBiometryUseCase
import br.com.daldadex.sdk.auth_bio.observability.ObservabilityData
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import br.com.daldadex.sdk.auth_bio.utils.BioAuthClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BioFaceClientTest {

    private val logs = mutableListOf<ObservabilityData>()
    /**
     * Records each ObservabilityData the SDK sends, in order, so tests can count the records and
     * compare their exception.
     */
    private val sdkLogs = object : BiometricsLog {
        override fun sendLogs(observabilityData: ObservabilityData) {
            logs += observabilityData
        }
    }

    @Before
    fun setUp() {
        if (runCatching { BackendClient.getInstance() }.isFailure) {
            BackendClient.Builder(RuntimeEnvironment.getApplication()).init()
        }
        BioFaceClient.sdkLogs = sdkLogs
    }

    @After
    fun tearDown() {
        BioFaceClient.sdkLogs = null
        BioFaceClient.setLogsEnabled(false)
        SessionManager.getInstance().setRouterMobileUrl(null)
    }

    @Test
    fun `building the client stops at the hidden charon id of its backend, before any use case`() {
        // Both builder methods throw ArrayIndexOutOfBoundsException. The two use-case fields stay
        // null afterwards, showing the throw comes before any use case is stored.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { BioAuthClient.Builder().build() }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { BioAuthClient.Builder().buildStatusAndAssessments() }
        assertNull(BioAuthClient.logsUseCase)
        assertNull(BioAuthClient.registerUseCase)
    }

    @Test
    fun `the backend calls pointed at a local server stop at the TLS setup's hidden pin table before sending`() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"data":{"enable_logs":true}}"""))
            // The repositories read the router URL from the session, so this is what would route
            // their calls to the mock server.
            SessionManager.getInstance().setRouterMobileUrl(server.url("/router-app/router").toString())

            assertThrows(LinkageError::class.java) { GetLogsRepositoryImp().getLogsConfiguration() }
            assertThrows(LinkageError::class.java) {
                AuthBiometryRepositoryImp().authBiometry(BioRegisterRequest("token-1", "capture", null, null))
            }
            // Zero requests: both repositories throw LinkageError while setting up the call,
            // before anything is sent.
            assertEquals(0, server.requestCount)
        }
    }

    @Test
    fun `a use case whose call fails answers an error and sends it to the SDK logs only while they are enabled`() {
        // Only a router URL needs to be set; the assertions below expect the failure to be a
        // LinkageError, carried as the cause of the error.
        SessionManager.getInstance().setRouterMobileUrl("http://localhost:1/router-app/router")
        val useCase = GetLogsUseCase(GetLogsRepositoryImp())

        // toList collects the whole flow: Loading first, then a single Error.
        val silent = runBlocking { useCase().toList() }
        assertSame(UseCaseResult.Loading, silent[0])
        assertTrue((silent[1] as UseCaseResult.Error).message.cause is LinkageError)
        // Logs are still disabled here, so the failure is not forwarded to the sink.
        assertTrue(logs.isEmpty())

        BioFaceClient.setLogsEnabled(true)
        val logged = runBlocking { useCase().toList() }
        assertEquals(1, logs.size)
        // The exception held in the Error result is the same object that was sent to the sink.
        assertSame((logged[1] as UseCaseResult.Error).message, logs[0].exception)
    }

    @Test
    fun `a register answer of the backend becomes the captured result`() {
        // The backend's snake_case field names are read by Gson into the response type.
        val answer = Gson().fromJson(
            """{"capturado":true,"match_aprovado":false,"nova_tentativa":true,"scan_blob":"blob","processado":true,"mensagem_erro":"rosto fora"}""",
            BioRegisterCapturedResponse::class.java
        )
        // A stub repository returns the parsed answer, so only the use case's mapping is under
        // test.
        val useCase = RegisterBiometryUseCase(object : RegisterBiometryRepository {
            override fun registerBiometry(bioRegisterData: BioRegisterRequest, useFacetec: Boolean) = answer
        })

        val results = runBlocking { useCase(BioRegisterRequest("token-1", "capture", null, null), false).toList() }

        // The six values map in order: capturado, match_aprovado, nova_tentativa, scan_blob,
        // processado, mensagem_erro. results[0] is the Loading item.
        assertEquals(BioRegisterCaptured(true, false, true, "blob", true, "rosto fora"),
            (results[1] as UseCaseResult.Success).data)
    }

    @Test
    fun `an exception's log carries it, and reaches the host app only while logs are enabled`() {
        val failure = IllegalStateException("camera")
        // With logs disabled, sendLog leaves the sink empty.
        failure.sendLog()
        assertTrue(logs.isEmpty())

        BioFaceClient.setLogsEnabled(true)
        failure.sendLog()
        // single fails unless exactly one log arrived, and that log holds the same exception
        // object.
        assertSame(failure, logs.single().exception)
    }
}
