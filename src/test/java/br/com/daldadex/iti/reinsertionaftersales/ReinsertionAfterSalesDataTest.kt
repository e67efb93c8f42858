/*
 * Runs the after-sales data calls end to end: a repository over a real Retrofit API on a local
 * MockWebServer, wrapped by the use cases and, in one test, by GetAgreementViewModel. Each test
 * queues a JSON answer, runs the call and checks both the parsed model and the request the server
 * recorded. Failures come from a 500 answer or a shut-down server; both arrive as Either.Left. The
 * view model test polls the main looper because its request runs on Dispatchers.IO.
 */
package br.com.daldadex.iti.reinsertionaftersales

import android.os.Looper
import android.os.Parcel
import br.com.daldadex.iti.reinsertionaftersales.data.api.ReinsertionAfterSalesCharonApi
import br.com.daldadex.iti.reinsertionaftersales.data.repository.ReinsertionAfterSalesRepositoryImpl
import br.com.daldadex.iti.reinsertionaftersales.domain.StateNetworkError
import br.com.daldadex.iti.reinsertionaftersales.domain.StateResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.StateSuccess
import br.com.daldadex.iti.reinsertionaftersales.domain.error.Failure
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.AgreementDetailsRequest
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementsAndMessageResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.BankSlipInstallment
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.GetBankSlipRequest
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.NavigationHostVO
import br.com.daldadex.iti.reinsertionaftersales.domain.usecase.AgreementDetailsUseCase
import br.com.daldadex.iti.reinsertionaftersales.domain.usecase.GetAgreementUseCase
import br.com.daldadex.iti.reinsertionaftersales.domain.usecase.GetBankSlipUseCase
import br.com.daldadex.iti.reinsertionaftersales.ui.getagreement.GetAgreementViewModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The after-sales service calls (agreements, agreement details, bank slip) through the use cases and the
 * repository, on a MockWebServer of this machine.
 */
@RunWith(RobolectricTestRunner::class)
class ReinsertionAfterSalesDataTest {

    /**
     * Started at construction so server.url("/") below is valid. JUnit builds a new instance per
     * test, so each test has its own server and queue.
     */
    private val server = MockWebServer().apply { start() }

    /**
     * With Dispatchers.IO the call leaves the test thread. runBlocking in the tests waits for the
     * result.
     */
    private val repository = ReinsertionAfterSalesRepositoryImpl(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ReinsertionAfterSalesCharonApi::class.java),
        Dispatchers.IO
    )

    /**
     * Runs after every test, including those that already shut the server down themselves.
     */
    @After
    fun tearDown() = server.close()

    /**
     * Queues one answer; each request takes the next one in order.
     */
    private fun answer(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun agreementsAreListedWithTheirBankSlipAndMessage() = runBlocking {
        answer(
            """{"agreements":[{"agreement_id":"42","agreement_type":"AGREEMENT","agreement_status":"UP_TO_DATE",
               "debt_owner":"fund","due_date":"2026-12-20","is_multiple":false,
               "bank_slip":{"digitable_line":"1234","installment_value":99.5,"wallet_name":"card"}}],
               "message":{"title":"t","message":"m","type":"PARTNER_MESSAGE","taggings":[{"column_name":"col"}]}}"""
        )

        // The cast throws ClassCastException if the use case returned Left, which is how an
        // unexpected failure shows here.
        val result = GetAgreementUseCase(repository)() as Either.Right

        val agreement = result.value.agreements.single()
        assertEquals("42", agreement.agreementId)
        assertEquals(99.5, agreement.bankSlip?.installmentValue)
        // The JSON field digitable_line arrives as digitalLine, so this checks that mapping.
        assertEquals("1234", agreement.bankSlip?.digitalLine)
        // The message exposes its fields through methods: type through messageType(), and each
        // tagging's column_name through columnName().
        assertEquals("PARTNER_MESSAGE", result.value.message?.messageType())
        assertEquals("col", result.value.message?.taggings()?.single()?.columnName())
        // takeRequest returns the oldest recorded request, here the only one.
        assertEquals("GET", server.takeRequest().method)
    }

    @Test
    fun agreementDetailsAreAskedByAgreementIdAndDebtOwnerAndSurviveAParcel() = runBlocking {
        answer(
            """{"current":{"installment_description":"2/10","wallet_name":"card","value":10.0,
               "discount":{"description":"d","value":1.5}},
               "installments":{"items":[{"number":2,"installment_amount":{"value":10.0,"fee":0.5},
               "due_date":"2026-12-20","status":"OPEN"}]},
               "agreement":{"id":"42","debt_origin_description":"card","effective_date":"2026-01-01",
               "total_installments":10,"debt_owner":"fund","status":"UP_TO_DATE","paid_amount":10.0,
               "remaining_amount":90.0,"total_amount":100.0,"percentage_paid":10,"insight":{"title":"keep going"}}}"""
        )

        // The request carries the agreement id and debt owner that the assertions below look for
        // in the URL.
        val result = AgreementDetailsUseCase(repository).execute(AgreementDetailsRequest("42", "fund")) as Either.Right

        // Both values travel as query parameters on the URL, not in a body.
        val url = server.takeRequest().requestUrl!!
        assertEquals("42", url.queryParameter("agreementId"))
        assertEquals("fund", url.queryParameter("debtOwner"))

        // Wraps the details in NavigationHostVO, writes it to a Parcel and reads it back. Equality
        // with the original shows all compared fields survive; the nested checks pin discount, fee
        // and insight.
        val parcel = Parcel.obtain()
        NavigationHostVO("hub", result.value).writeToParcel(parcel, 0)
        // Rewinds to the start; otherwise createFromParcel would read from the end of what was
        // written.
        parcel.setDataPosition(0)
        val copy = NavigationHostVO.createFromParcel(parcel).agreementDetailsResponse!!
        // Recycled only after the copy is built from it.
        parcel.recycle()
        assertEquals(result.value, copy)
        assertEquals(1.5, copy.currentInstallment.discount?.value)
        assertEquals(0.5, copy.installments.items?.single()?.installmentAmount?.fee)
        assertEquals("keep going", copy.agreement.insight?.title)
    }

    @Test
    fun bankSlipIsPostedAndAnOutsideTimeAnswerCarriesNoSlip() = runBlocking {
        // The answer has a message but no bank_slip, so the model's bankSlip stays null.
        answer("""{"message":{"type":"OUTSIDE_TIME_MESSAGE"}}""")

        // Asks for one installment, number 2, with its due date.
        val request = GetBankSlipRequest("42", "fund", listOf(BankSlipInstallment(2, "2026-12-20")))
        val result = GetBankSlipUseCase(repository)(request) as Either.Right

        assertNull(result.value.bankSlip)
        assertEquals("OUTSIDE_TIME_MESSAGE", result.value.message?.type)
        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        // The body is passed as the assertion message, so a failure prints it. Substring checks
        // keep field order and extra fields from mattering.
        val body = sent.body.readUtf8()
        assertTrue(body, body.contains("\"agreement_id\":\"42\"") && body.contains("\"debt_owner\":\"fund\""))
        assertTrue(body, body.contains("\"due_date\":\"2026-12-20\""))
    }

    @Test
    fun serverErrorsAndLostConnectionsBecomeFailures() = runBlocking {
        // A 500 response comes back as a BackendFailure.
        answer("{}", code = 500)
        val backend = GetAgreementUseCase(repository)() as Either.Left
        assertTrue(backend.value is Failure.BackendFailure)

        // With no server listening, the connection fails, giving the single
        // NetworkConnectionFailure value, compared by equality.
        server.shutdown()
        val network = GetAgreementUseCase(repository)() as Either.Left
        assertEquals(Failure.NetworkConnectionFailure, network.value)
    }

    @Test
    fun agreementsScreenStateGoesFromTheAnswerOrTheLostConnection() {
        // Not inside runBlocking: the view model starts its own work, and its state only arrives
        // once the main looper runs.
        val viewModel = GetAgreementViewModel(GetAgreementUseCase(repository))
        val states = mutableListOf<StateResponse<*>>()
        // Records every state in order, whatever kind it is; only the last one is checked.
        viewModel.state.observeForever { states += it }

        answer("""{"agreements":[],"message":{"type":"PARTNER_MESSAGE"}}""")
        viewModel.loadAgreements()
        idleUntil { states.lastOrNull() is StateSuccess<*> }
        val success = states.last() as StateSuccess<*>
        // An empty JSON array parses to an empty list, not null.
        assertEquals(emptyList<Any>(), (success.data as AgreementsAndMessageResponse).agreements)

        // The same view model loads again after shutdown, so the second request fails and ends in
        // StateNetworkError.
        server.shutdown()
        viewModel.loadAgreements()
        idleUntil { states.lastOrNull() is StateNetworkError<*> }
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms each round. Unlike
     * ReinsertionTestFeature.idle, the final assertTrue fails the test on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
