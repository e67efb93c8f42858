/*
 * Builds AwsToggleUseCase through the Dagger-generated factories of AwsRequestModule, on top of
 * Tetris initialised against a MockWebServer. It checks the path a toggle is read from, the body
 * mapping and how an HTTP failure surfaces. A last test drives AwsToggleObserveFlow.observeToggle
 * with a LiveData and records which callback each state reaches. Each test starts a new server and
 * initialises Tetris again, so the reflection reset of BackendClient's statics must run before
 * Tetris.initialize.
 */
package com.daldadex.iti.libraries.awsrequest

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.security.securestorage.SecureStorage
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetris2.CharonConfig
import br.com.daldadex.iti.sdk.tetris2.HttpLoggingLevel
import br.com.daldadex.iti.sdk.tetris2.LegacyConfig
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.iti.sdk.tetris2.TetrisConfig
import br.com.daldadex.iti.sdk.tetris2.UnprotectedConfig
import br.com.daldadex.iti.sdk.tetris2.charon.ErrorTracker
import br.com.daldadex.iti.sdk.tetris2.charon.ReportInfo
import br.com.daldadex.iti.sdk.tetris2.legacy.AuthConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.EnvConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.MiddlewareConfig
import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo
import br.com.daldadex.sdk.android.core.BackendClient
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule_ProvidesAwsRequestDataSourceFactory
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule_ProvidesAwsRequestRepositoryFactory
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule_ProvidesAwsRequestUseCaseFactory
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class AwsToggleRequestTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Started first so its URLs can be handed to the Tetris configs below.
        server.start()
        // Clears BackendClient's static INITIALIZED flag and instance through reflection, so the
        // initialise below runs against this test's server rather than a previous one.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Every base URL points at the same mock server under a different path prefix.
        Tetris.initialize(
            RuntimeEnvironment.getApplication(),
            TetrisConfig(HttpLoggingLevel.BODY, null, object : ErrorTracker {
                override fun report(info: ReportInfo) = Unit
            }, { _, _ -> }),
            LegacyConfig(
                AuthConfig("activation", "license.lic", "simility"),
                MiddlewareConfig(server.url("/middleware/").toString(), "iti-test", false),
                EnvConfig()
            ),
            UnprotectedConfig(server.url("/public/").toString()),
            CharonConfig(
                baseUrl = server.url("/charon/").toString(),
                linksPath = "links",
                requestDataPath = "data",
                cypherInfo = CypherInfo("1, 2", "a"),
                storage = SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson()),
                gson = Gson(),
                appVersion = "1.0",
                useDefaultCertificates = false
            )
        )
    }

    @After
    fun tearDown() = server.shutdown()

    // The use case as the app component builds it: data source, repository and use case providers.
    private fun useCase(): AwsToggleUseCase {
        val module = AwsRequestModule()
        // The apiBuilder lambda is read when the data source is built, which happens after
        // Tetris.initialize.
        val dataSource = AwsRequestModule_ProvidesAwsRequestDataSourceFactory.create(module) { Tetris.apiBuilder }
        val repository = AwsRequestModule_ProvidesAwsRequestRepositoryFactory.create(module, dataSource)
        // get() builds the whole chain: data source, then repository, then use case.
        return AwsRequestModule_ProvidesAwsRequestUseCaseFactory.create(module, repository).get()
    }

    @Test
    fun `a toggle is read from the unprotected toggle service`() {
        // The "retorno" field of the body is expected to map to ToggleResponse's value.
        server.enqueue(MockResponse().setBody("""{"retorno":true}"""))

        val response = useCase().execute("social_name").blockingGet()

        assertEquals(ToggleResponse(true), response)
        // The toggle name is the last path segment.
        assertEquals("/onboarding/toggle/social_name", server.takeRequest().path)
    }

    @Test
    fun `a failing toggle service ends the request with its HTTP error`() {
        server.enqueue(MockResponse().setResponseCode(500))

        // awaitDone waits up to five seconds for the Single to finish; errors() lists what it
        // failed with.
        val error = useCase().execute("social_name").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors()

        // single() also checks that exactly one error was reported.
        assertTrue(error.single() is HttpException)
        assertEquals(500, (error.single() as HttpException).code())
    }

    @Test
    fun `the observed toggle hands its value on success and calls onError on failure`() {
        // A resumed activity, so the LiveData observer is active and receives each setValue at
        // once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val live = MutableLiveData<StateResponse<ToggleResponse>>()
        val results = mutableListOf<Any>()
        object : AwsToggleObserveFlow {
            override val hostActivity = activity
            override val onSuccess: (Boolean) -> Unit = { results += it }
            override val onError: () -> Unit = { results += "error" }
            // The LiveData the flow observes for toggle results.
            override val onDismiss: LiveData<StateResponse<ToggleResponse>> = live
        }.observeToggle()

        live.value = StateSuccess(ToggleResponse(false))
        live.value = StateError(IllegalStateException())

        // The order shows success passed its Boolean first and the error called onError second.
        assertEquals(listOf(false, "error"), results)
    }
}
