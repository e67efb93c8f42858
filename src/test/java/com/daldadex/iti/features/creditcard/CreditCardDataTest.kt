/*
 * Runs the credit card use cases against repositories built from the feature's module, with two
 * fake back ends behind one ServiceApiBuilder. Calls on CreditCardApi go to a dynamic proxy that
 * records each call in sent and answers from operations by the method's POST operation key. Every
 * other service is a Retrofit client on MockWebServer, which serves responses in the order answer
 * queued them. setUp swaps the RxJava schedulers for trampoline so blocking calls and test()
 * complete on the calling thread; tearDown stops the server and resets the plugins.
 */
package com.daldadex.iti.features.creditcard

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.util.RawJsonReader
import com.daldadex.iti.features.creditcard.data.extensions.isAccessDenied
import com.daldadex.iti.features.creditcard.data.extensions.isCreditCardThrowable
import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi
import com.daldadex.iti.features.creditcard.data.repository.GetPasswordRulesRepository
import com.daldadex.iti.features.creditcard.data.repository.PasswordFailure
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupFailure
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupRepository
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupSuccess
import com.daldadex.iti.features.creditcard.data.repository.PasswordSuccess
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationItem
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationRequest
import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO
import com.daldadex.iti.features.creditcard.domain.model.CreditCardLoadingScreenRoute
import com.daldadex.iti.features.creditcard.domain.model.ProposalSource
import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementAmountAndDateSelectedUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetPhysicalCardStatusUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetAgreementAmountAndDateSelectedUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetPasswordUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.ValidatePasswordUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.CancelCreditCard
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.SaveCancellationReason
import com.daldadex.iti.features.creditcard.domain.usecases.invoices.GetInvoiceList
import com.daldadex.iti.features.creditcard.domain.usecases.load.LoadScreenUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.referral.CheckReferral
import com.daldadex.iti.features.creditcard.domain.usecases.referral.ConfirmPendingReferralPurchases
import com.daldadex.iti.features.creditcard.injection.CreditCardModule
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.net.UnknownHostException
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The credit card's data jobs, built by the feature's own Dagger module (CreditCardModule's
 * providing and dispatcher modules) as the app's component builds them: the Charon cloud service
 * answers from MockWebServer on this machine, the middleware operations (CreditCardApi, called by
 * operation key) from [operations], and the local repository keeps its values in the app's secure
 * storage.
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardDataTest {

    /**
     * Started as soon as the instance is built, so its URL is ready when apiBuilder creates the
     * Retrofit client. JUnit makes one instance per test, so each test has its own server.
     */
    private val server = MockWebServer().apply { start() }

    /** The middleware's answer of each operation key; a key without one fails as the client does offline. */
    private val operations = mutableMapOf<String, () -> Any?>()

    /** What each middleware operation was sent, in order. */
    private val sent = mutableListOf<Pair<String, Any?>>()

    /**
     * Decides by the requested type: CreditCardApi gets the recording proxy, and any other
     * interface gets a Retrofit client on the mock server.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T =
            if (type == CreditCardApi::class) {
                // Every method of the interface is handled the same way: record the call, look up
                // the answer, then convert it.
                Proxy.newProxyInstance(type.java.classLoader, arrayOf(type.java)) { _, method, args ->
                    val opKey = method.getAnnotation(POST::class.java).opKey
                    // Only the first argument is recorded, or null for a method without arguments;
                    // tests compare it with the request they expect.
                    sent += opKey to args?.firstOrNull()
                    // A key with no answer throws the networkError BackendException, so clearing
                    // operations makes the client behave as offline. An answer lambda may also
                    // throw, and the caller then receives that exception.
                    val answer = (operations[opKey] ?: throw BackendException.networkError(UnknownHostException(opKey))).invoke()
                    // A String answer is parsed with Gson into the method's generic return type,
                    // so "{}" gives an empty response object. Any other value is returned as it
                    // is.
                    if (answer is String) Gson().fromJson(answer, method.genericReturnType) else answer
                } as T
            } else {
                // The base URL ends with /charon/, so relative endpoint paths resolve under it.
                // Gson converts the bodies, and the RxJava2 adapter lets methods return Rx types.
                Retrofit.Builder()
                    .baseUrl(server.url("/charon/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(type.java)
            }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val module = CreditCardModule.ProvidingModule()
    /**
     * The dispatcher provider comes from the module itself, so the coroutine repositories run on
     * the same dispatchers the module provides.
     */
    private val dispatchers = CreditCardModule.DispatcherModule().provideDispatcherProvider()
    private val creditCardApi = module.provideCreditCardApi(apiBuilder)
    private val repository = module.provideCreditCardRepository(
        creditCardApi,
        module.provideCreditCardCharonApi(apiBuilder),
        RawJsonReader(context, Gson())
    )
    /**
     * Values are kept in secure storage on the Robolectric context, so a save is read back by the
     * next get within the same test.
     */
    private val localRepository =
        module.provideCreditCardLocalRepository(SecureStorageContractImpl(SecureStorage(context), Gson()))

    @Before
    fun setUp() {
        // IO and main-thread work run on the calling thread, so blockingGet returns without a
        // thread switch and test() records errors at once. The init handler is set as well, so the
        // Android main thread scheduler is never built.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Resetting removes the trampoline handlers, so they cannot leak into other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Queues one response; each request to the server takes the next one in line.
     */
    private fun answer(body: String, code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun `the loading screen opens the screen that the proposal status names`() {
        answer(
            """{"screen":"home","approvedCreditLimit":1500.0,"proposalSource":"OPEN_FINANCE",
               "creditProfile":{"isPreApproved":true},"featureToggleResult":{"showAnalysisLegacyScreen":true}}"""
        )
        // The second use case call gets this answer. Its screen value matches no route, so it maps
        // to UNKNOWN and its proposal source falls back to ITI.
        answer("""{"screen":"SOMETHING_NEW"}""")

        val status = LoadScreenUseCase(repository).execute().blockingGet()
        val unknown = LoadScreenUseCase(repository).execute().blockingGet()

        assertEquals(CreditCardLoadingScreenRoute.HOME, status.status)
        assertEquals(1500.0, status.approvedCreditLimit, 0.0)
        assertEquals(ProposalSource.OPEN_FINANCE, status.proposalSource)
        assertTrue(status.flowProfileCredit!!.isPreApproved)
        // qualifiedForCreditProfileFlow is absent from the JSON and comes out false.
        assertFalse(status.flowProfileCredit!!.qualifiedForCreditProfileFlow)
        assertTrue(status.analysisCredit!!.isLegacy)
        assertEquals(CreditCardLoadingScreenRoute.UNKNOWN, unknown.status)
        assertEquals(ProposalSource.ITI, unknown.proposalSource)
    }

    @Test
    fun `a failed proposal status load reaches the screen as an error`() {
        // A 500 with an empty body makes Retrofit fail with HttpException, which reaches the
        // subscriber as its only error.
        answer("", code = 500)

        val error = LoadScreenUseCase(repository).execute().test().errors().single()

        assertTrue(error is HttpException)
    }

    @Test
    fun `toggles are asked for by their ids`() {
        answer("""[{"id":"STATEMENT_INSTALLMENT","enabled":true,"reasonId":null}]""")

        val toggles = GetTogglesUseCase(repository)
            .execute(GetTogglesUseCase.Params(listOf("STATEMENT_INSTALLMENT", "STATEMENT_AGREEMENT")))
            .blockingGet()

        assertEquals("STATEMENT_INSTALLMENT", toggles.single().id)
        assertTrue(toggles.single().enabled)
        // The two ids are joined with a comma, in the order given, into a single ids query
        // parameter, even though only one toggle came back.
        assertEquals(
            "STATEMENT_INSTALLMENT,STATEMENT_AGREEMENT",
            server.takeRequest().requestUrl?.queryParameter("ids")
        )
    }

    @Test
    fun `the invoice list maps the statements, and an answer without automatic debit has it off`() {
        // The first answer appends automaticDebitDetails after the statements array; the second
        // leaves the object without it.
        answer(statementsJson(automaticDebit = ""","automaticDebitDetails":{"paused":true,"dueDay":"10","enable":true,"invoiceIsDueToday":false}"""))
        answer(statementsJson(automaticDebit = ""))

        val withDebit = GetInvoiceList(repository).invoke().blockingGet()
        val withoutDebit = GetInvoiceList(repository).invoke().blockingGet()

        assertEquals("st-1", withDebit.first.single().statementId)
        assertEquals("2024-05-10", withDebit.first.single().dueDate)
        assertTrue(withDebit.second.enable)
        assertTrue(withDebit.second.paused)
        // With no automaticDebitDetails in the answer, the debit comes back with enable false.
        assertFalse(withoutDebit.second.enable)
    }

    @Test
    fun `a new card password breaks its rules in order, and a good one is valid`() {
        // The rules are checked locally: no operation or server answer is set for this test.
        val useCase = ValidatePasswordUseCase(GetPasswordRulesRepository(dispatchers))

        // "123" fails on length and "1123" on a repeated digit. "1234" and "9876" fail as
        // ascending and descending runs, and "1357" passes. "1123" also contains the run 123 but
        // reports RepeatedChars, so repetition is checked before sequence.
        val results = listOf("123", "1123", "1234", "9876", "1357").map { runBlocking { useCase(it) } }

        assertEquals(Either.Left(PasswordFailure.ShortLength), results[0])
        assertEquals(Either.Left(PasswordFailure.RepeatedChars), results[1])
        assertEquals(Either.Left(PasswordFailure.SequentialChars), results[2])
        assertEquals(Either.Left(PasswordFailure.SequentialChars), results[3])
        assertEquals(Either.Right(PasswordSuccess.Valid), results[4])
    }

    @Test
    fun `setting the card password authenticates first and sends the new password`() {
        operations["realizaSimulateSetupSenhaCartaoCreditoFisico"] = { "{}" }
        operations["realizaSetupSenhaCartaoCreditoFisico"] = { """{"title":"Pronto","message":"Senha criada"}""" }

        val result = runBlocking { SetPasswordUseCase(PasswordSetupRepository(creditCardApi, dispatchers)).execute("1357") }

        val success = (result as Either.Right).value as PasswordSetupSuccess.SetupSuccess
        assertEquals("Pronto", success.response.title)
        // The simulate operation must be sent before the setup operation.
        assertEquals(listOf("realizaSimulateSetupSenhaCartaoCreditoFisico", "realizaSetupSenhaCartaoCreditoFisico"), sent.map { it.first })
        // The last recorded argument is the setup request, carrying the password exactly as given.
        assertEquals("1357", (sent.last().second as com.daldadex.iti.features.creditcard.data.requests.PasswordSetupRequest).password)
    }

    @Test
    fun `a refused authentication sets no password, and a dropped connection is a network failure`() {
        // The authentication answer throws, and the use case maps that failure to
        // AuthenticationFailed, not Network.
        operations["realizaSimulateSetupSenhaCartaoCreditoFisico"] = { throw IllegalStateException("refused") }
        val useCase = SetPasswordUseCase(PasswordSetupRepository(creditCardApi, dispatchers))

        val refused = runBlocking { useCase.execute("1357") }
        // With no answers left, the first operation fails with the networkError exception, which
        // the use case maps to Network.
        operations.clear()
        val offline = runBlocking { useCase.execute("1357") }

        assertEquals(Either.Left(PasswordSetupFailure.AuthenticationFailed), refused)
        assertEquals(Either.Left(PasswordSetupFailure.Network), offline)
        // In neither case did the setup operation get sent.
        assertFalse(sent.any { it.first == "realizaSetupSenhaCartaoCreditoFisico" })
    }

    @Test
    fun `the agreement's choices are kept between the screens`() {
        val chosen = AgreementAmountAndDateSelectedDTO(
            upFrontPaymentAmount = 120.5,
            upFrontPaymentDate = "2024-06-01",
            sequenceIndex = "due-7",
            amount = 980.0
        )

        val before = GetAgreementAmountAndDateSelectedUseCase(localRepository).execute().blockingGet()
        SetAgreementAmountAndDateSelectedUseCase(localRepository).execute(chosen).blockingAwait()
        val after = GetAgreementAmountAndDateSelectedUseCase(localRepository).execute().blockingGet()

        // Before anything is saved, reading returns a DTO equal to a default-constructed one.
        assertEquals(AgreementAmountAndDateSelectedDTO(), before)
        assertEquals(chosen, after)
    }

    @Test
    fun `cancelling the card sends the reason the customer gave, and without one nothing is sent`() {
        operations["itiCreditcardCancelAccount"] = { "{}" }
        val cancel = CancelCreditCard(repository, localRepository)

        // With no reason saved, the use case errors with NoSuchElementException before any
        // operation is sent.
        val withoutReason = cancel.execute().test().errors().single()
        SaveCancellationReason(localRepository).save(CancellationReason(3, "Anuidade")).blockingAwait()
        cancel.execute().blockingGet()

        assertTrue(withoutReason is NoSuchElementException)
        // sent holds exactly one call: the cancel operation, with the saved reason as its request.
        assertEquals(listOf("itiCreditcardCancelAccount" to CancellationReason(3, "Anuidade")), sent)
    }

    @Test
    fun `confirmed referral purchases are the ones the referral check sends`() {
        // The queued server answer serves the purchase confirmation. The two operations serve the
        // referral check, simulate first and confirmation second.
        answer("""{"title":"Compras confirmadas","message":"ok","image":"CHECK","buttonText":"Continuar"}""")
        operations["itiCreditcardReferralConfirmationSimulate"] = { "{}" }
        operations["itiCreditcardReferralConfirmation"] = { """{"title":"Indicação confirmada","image":"CARD"}""" }
        val items = listOf(PendingReferralConfirmationItem(transactionId = 11, cardType = "VIRTUAL"))

        ConfirmPendingReferralPurchases(repository, localRepository).confirmPurchases(items).blockingGet()
        val check = CheckReferral(repository, localRepository).checkReferralStatus().blockingGet()

        assertEquals("Indicação confirmada", check.title)
        // The server request carries the transaction id, and the last middleware request is built
        // from the same items. So the items confirmed by the first use case are sent again by the
        // referral check.
        assertEquals(PendingReferralConfirmationRequest(items), sent.last().second)
        assertTrue(server.takeRequest().body.readUtf8().contains("\"transactionId\":11"))
    }

    @Test
    fun `the physical card status is asked again only when forced`() {
        answer("""{"status":"ACTIVE"}""")
        answer("""{"status":"BLOCKED_BY_USER"}""")
        val useCase = GetPhysicalCardStatusUseCase(repository, localRepository)

        // Forced, unforced, then forced again.
        useCase.execute(GetPhysicalCardStatusUseCase.Params(true)).blockingGet()
        useCase.execute(GetPhysicalCardStatusUseCase.Params(false)).blockingGet()
        useCase.execute(GetPhysicalCardStatusUseCase.Params(true)).blockingGet()

        // Only two requests reached the server, so the unforced call in the middle was answered
        // without one and each forced call asked again.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun `a denied access and a business refusal are told apart from other failures`() {
        // Builds a Retrofit HttpException with the given status and a JSON body holding an empty
        // object.
        fun httpError(code: Int) = HttpException(Response.error<Any>(code, "{}".toResponseBody("application/json".toMediaType())))

        assertTrue(httpError(403).isAccessDenied())
        assertFalse(httpError(500).isAccessDenied())
        // A 422 counts as a credit card failure, while a host lookup failure does not.
        assertTrue(httpError(422).isCreditCardThrowable())
        assertFalse(UnknownHostException().isCreditCardThrowable())
    }

    /**
     * automaticDebit is inserted right after the statements array, inside the outer object. An
     * empty string leaves only the statements, and any other value must begin with a comma to keep
     * the JSON valid.
     */
    private fun statementsJson(automaticDebit: String) = """
        {"statements":[{"statementId":"st-1","yearDueDate":"2024","monthIndex":5,"monthName":"Maio",
          "cycle":{"bestTransactionDayDisplay":"","bestTransactionDayAccessibility":"",
            "dueDate":"2024-05-10","realDueDate":"2024-05-10","realDueDateDisplay":"","realDueDateAccessibility":"",
            "closingDateDisplay":"","closingDateAccessibility":""},
          "descriptionMinimumPayment":"","minimumPayment":10.0,"minimumPayableBalance":10.0,
          "descriptionTotalDueAmount":"Total","totalDueAmount":100.0,"currentBalance":100.0,
          "status":"OPEN","statusDescription":"","summary":[],"typeIdentityScreen":"OPENLESS15",
          "paymentOptions":[],"minimumUpfrontAmount":0.0,"maximumUpfrontAmount":0.0}]$automaticDebit}
    """.trimIndent()
}
