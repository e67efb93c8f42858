/*
 * Drives the salary portability feature's view models end to end under Robolectric. Each test
 * queues canned JSON replies on a MockWebServer, gets a view model from the feature's Koin app,
 * starts a call and polls the view model's state until it settles. It then checks that state and,
 * where it matters, the request the server recorded. setUp must run before any get(), because
 * get() reads the Koin app that initialize builds. The server and the preferences file are reset
 * after every test, so queued replies and stored values do not carry over.
 */
package br.com.daldadex.iti.portability

import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.portability.data.dto.response.account.SalaryPortabilityAccountInfoDTO
import br.com.daldadex.iti.portability.data.dto.response.account.SalaryPortabilityBankAccountDTO
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinContext
import br.com.daldadex.iti.portability.domain.SalaryPortabilityInitComplement
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.presentation.feature.contestation.SalaryPortabilityContestationViewModel
import br.com.daldadex.iti.portability.presentation.feature.contestation.state.ContestationActionUiState
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel
import br.com.daldadex.iti.portability.presentation.feature.hub.SalaryPortabilityHubViewModel
import br.com.daldadex.iti.portability.presentation.feature.hub.state.FetchHubUiState
import br.com.daldadex.iti.portability.presentation.feature.start.state.StartUiState
import br.com.daldadex.iti.portability.utils.state.SalaryPortabilityPdfState
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the feature by SalaryPortabilityKoinContext.initialize as the app will, with its services
 * as plain Retrofit on a MockWebServer of this machine and the host's session as a fixed account.
 */
@RunWith(RobolectricTestRunner::class)
class SalaryPortabilityFeatureTest {

    /**
     * A new server per test instance; it serves enqueued responses in order, one per incoming
     * request, so each test queues one answer for each call it expects.
     */
    private val server = MockWebServer()
    private val application = RuntimeEnvironment.getApplication()
    /**
     * Passed to the feature through initialize and cleared in tearDown, so whatever the feature
     * writes here starts empty in the next test.
     */
    private val preferences = application.getSharedPreferences("salary_portability_test", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        server.start()
        val apiBuilder = object : ServiceApiBuilder {
            // Every service interface becomes a Retrofit client rooted at the server's "/", so a
            // request's path is the one declared on the interface, for example "/posalink" in the
            // hub test.
            override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(type.java)
        }
        // A fixed PF profile whose agency "1500" and account "12345" are the values the first test
        // looks for in the hub request body.
        val session = object : SalaryPortabilitySessionProvider {
            override fun getProfileName() = "PF"
            override fun getAccountInfo() = SalaryPortabilityAccountInfoDTO(
                SalaryPortabilityBankAccountDTO(bankNumber = "341", agency = "1500", accountNumber = "12345", accountDigit = "6")
            )
        }
        // Every external route is a no-op, so a view model that navigates out of the feature does
        // nothing here.
        val routes = object : SalaryPortabilityExternalRoutes {
            override fun openRequest(context: Context, requestId: String) = Unit
            override fun openIntroduction(context: Context) = Unit
            override fun openCreate(context: Context) = Unit
            override fun exitToHome(context: Context) = Unit
            override fun openDirection(context: Context) = Unit
        }
        // Builds the feature's Koin app from the builder, preferences, session and routes above;
        // get() fails if this has not run.
        SalaryPortabilityKoinContext.initialize(application, apiBuilder, preferences, SalaryPortabilityInitComplement(session, routes))
    }

    @After
    fun tearDown() {
        server.shutdown()
        // commit() writes synchronously, so the file is already empty when the next test's setUp
        // runs.
        preferences.edit().clear().commit()
    }

    /**
     * Resolves from the feature's own Koin app rather than a global one, inferring the type from
     * the call site's T.
     */
    private inline fun <reified T : Any> get(): T = SalaryPortabilityKoinContext.koinApp.koin.get()

    /**
     * Polls at most 200 times: each round drains the main looper so posted work runs, then sleeps
     * 10 ms so background calls can finish, about 2 s in all. On timeout it returns the last read
     * instead of throwing, so the caller's assertion reports the state actually reached.
     */
    private fun <T> awaitState(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // let is inline, so this return leaves awaitState itself as soon as done holds.
            read().let { if (done(it)) return it }
            Thread.sleep(10)
        }
        return read()
    }

    @Test
    fun `the hub asks the service with the session's account and shows each request with its history`() {
        server.enqueue(
            MockResponse().setBody(
                """{"status":"","sucesso":[{"nome_instituicao":"Banco A","cnpj":"11.222.333/0001-81",
                "cod_solicitacao_portabilidade":"req-1","razao_social":"Empresa X",
                "historico":[{"titulo":"Pedido enviado","descricao":"Aguarde","contador":"1 de 3","data":"2024-05-01"}],
                "botoes":[{"texto_botao":"Cancelar","acao_botao":"cancel"}]}]}"""
            )
        )
        val viewModel = get<SalaryPortabilityHubViewModel>()

        viewModel.fetchHub()
        val state = awaitState({ viewModel.getHubUiState.value }) { it is FetchHubUiState.Success }

        val item = (state as FetchHubUiState.Success).data.hubData.single()
        assertEquals("Empresa X", item.corporate)
        assertEquals("req-1", item.portabilityRequestId)
        assertEquals("cancel", item.buttonAction)
        assertEquals("1 de 3", item.statusV0.single().status)
        // takeRequest returns the first recorded request; it is read only after the state settled,
        // so the hub call has already gone out.
        val request = server.takeRequest()
        assertEquals("/posalink", request.path)
        val body = request.body.readUtf8()
        // Passing body as the message prints the whole request body if either session value is
        // missing.
        assertTrue(body, body.contains("\"1500\"") && body.contains("\"12345\""))
    }

    @Test
    fun `with no request yet the hub shows the introduction once, then goes to the create flow`() {
        // Two identical empty lists, one for each fetchHub call below.
        server.enqueue(MockResponse().setBody("""{"status":"","sucesso":[]}"""))
        server.enqueue(MockResponse().setBody("""{"status":"","sucesso":[]}"""))
        // Any state other than Loading or Idle ends the wait, so an unexpected error state also
        // stops polling and then fails the equality check.
        val settled: (FetchHubUiState) -> Boolean = { it != FetchHubUiState.Loading && it != FetchHubUiState.Idle }

        val first = get<SalaryPortabilityHubViewModel>().apply { fetchHub() }
        val second = get<SalaryPortabilityHubViewModel>()
        // The second fetchHub starts only after the first result is read, so the two calls reach
        // the server in order.
        assertEquals(FetchHubUiState.ShowIntroduction, awaitState({ first.getHubUiState.value }, settled))
        second.fetchHub()

        // Both replies are the same empty list, so the test expects the feature to keep, across
        // separate view models, that the introduction was already shown once.
        assertEquals(FetchHubUiState.NavigateToCreate, awaitState({ second.getHubUiState.value }, settled))
    }

    @Test
    fun `a hub call that fails on the way is a generic error`() {
        // An HTTP 500 is expected to come out as GenericError carrying BackendError.
        server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = get<SalaryPortabilityHubViewModel>()

        viewModel.fetchHub()

        assertEquals(
            FetchHubUiState.GenericError(SalaryPortabilityFailure.BackendError),
            awaitState({ viewModel.getHubUiState.value }) { it is FetchHubUiState.GenericError }
        )
    }

    @Test
    fun `the receipt download is asked for the request and stops at its hidden status names before saving`() {
        val viewModel = get<SalaryPortabilityHubViewModel>()
        // The request id is set before generatePdf, because the test expects that id in the
        // request body.
        viewModel.setRequestId("req-1")
        server.enqueue(MockResponse().setBody("""{"status":"","sucesso":{"pdf":"JVBERi0xLjQ="}}"""))

        viewModel.generatePdf()

        // Even with a pdf field in the reply, the test expects the PDF state to end as
        // GenericError.
        assertTrue(
            awaitState({ viewModel.getPdfState.value }) { it is SalaryPortabilityPdfState.GenericError }
                is SalaryPortabilityPdfState.GenericError
        )
        assertTrue(server.takeRequest().body.readUtf8().contains("req-1"))
    }

    @Test
    fun `a contestation goes out under a flow id and shows the service's message`() {
        server.enqueue(MockResponse().setBody("""{"status":"","sucesso":{"mensagem_sucesso_contestacao":"Contestação enviada"}}"""))
        val viewModel = get<SalaryPortabilityContestationViewModel>()

        viewModel.submitContestationSalaryPortability("req-9")
        val state = awaitState({ viewModel.state.value }) { it is ContestationActionUiState.Success }

        assertEquals(ContestationActionUiState.Success("Contestação enviada"), state)
        val request = server.takeRequest()
        // orEmpty turns a missing header into "", so the check fails through the assertion and not
        // through a null dereference.
        assertTrue(request.getHeader("x-itau-flowID").orEmpty().isNotEmpty())
        assertTrue(request.body.readUtf8().contains("req-9"))
    }

    @Test
    fun `the create flow's start data stops at its hidden status names and is shown as an error`() {
        // An empty success object, which the test expects the create view model to turn into
        // StartUiState.GenericError.
        server.enqueue(MockResponse().setBody("""{"status":"","sucesso":{}}"""))
        val viewModel = get<SalaryPortabilityCreateViewModel>()

        viewModel.fetchPortabilityStartData()

        assertTrue(awaitState({ viewModel.startStateFlow.value }) { it is StartUiState.GenericError } is StartUiState.GenericError)
    }
}
