/*
 * Walks the request-payment flow against an ItauBackend server and the app's own RepositoryModule.
 * The value screen fetches limits and validates typed amounts; the PF/PJ request screen posts a
 * payment request and builds the sent state. A session user with a bank account is set before each
 * test and reset after it, and the server is shut down after each. Answers are queued with
 * backend.answer before the call they serve, and the main looper is idled so the result is
 * delivered.
 */
package br.com.daldadex.it.features.receive.requestpayment

import android.os.Looper
import br.com.daldadex.it.di.module.RepositoryModule
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentModule
import br.com.daldadex.it.features.receive.requestpayment.requestsent.BatchRequestPaymentSuccess
import br.com.daldadex.it.features.receive.requestpayment.requestsent.RequestPaymentSuccess
import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueModule
import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueViewModel.Validation
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.requestpayment.RequestPaymentResponse
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.usecases.LimitUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.domain.models.data.limits.LimitType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Requesting a payment: the value's rules over the day's limit, then the request sent, as the app's repository makes them. */
@RunWith(RobolectricTestRunner::class)
class RequestPaymentJourneyTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own backend, and queued answers
     * and recorded requests do not carry over.
     */
    private val backend = ItauBackend()
    private val server = backend.server
    private val context = RuntimeEnvironment.getApplication()
    private val gson = backend.gson
    private val repositories = RepositoryModule()
    private val api = backend.repository
    /**
     * A real local repository over the module's secure shared preferences, on the Robolectric
     * application context.
     */
    private val local = repositories.provideLocalRepository(context, repositories.provideSecureSharedPreferences(context, gson))

    /**
     * Builds a contact with a single ITI bank account; amount is assigned in apply after
     * construction.
     */
    private fun contact(name: String, amount: Double) = ContactsBeneficiariesResponse(
        name = name, phoneAreaCode = "11", phoneNumber = "987654321",
        bankAccounts = mutableListOf(BankAccountVO(type = "ITI", bankNumber = "341", agency = "0500", accountNumber = "777", accountDigit = "1"))
    ).apply { this.amount = amount }

    @Before
    fun signIn() {
        SessionUtil.user = SessionUser(
            name = "Ana Souza", document = "11144477735",
            bankAccount = BankAccountDTO(bankNumber = "341", agency = "0500", accountNumber = "12345", accountDigit = "6")
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
        SessionUtil.user = SessionUser()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun requestValue() = RequestValueModule().provideViewModel(LimitUseCase(api))

    @Test
    fun `the value requested must be above zero and within what is left of the day's PF limit`() {
        // Rule 201 has a limit and nothing in use. Rule 901 has 500.0 with 200.0 in use, leaving
        // the 300.0 the test expects as the available limit.
        backend.answer(200, """[{"rule_id":201,"amount_limit":9000.0},{"rule_id":901,"amount_limit":500.0,"amount_in_use":200.0}]""")
        val viewModel = requestValue()

        // Even before any limit is fetched, a zero amount validates as EMPTY.
        assertEquals(Validation.EMPTY, viewModel.validate("R$ 0,00"))
        viewModel.fetchLimit()
        idle()

        assertEquals("POST /limits", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals(300.0, viewModel.availableLimit()!!, 0.001)
        // Exactly 300,00 is VALID and one cent more is ABOVE_LIMIT, so the bound is inclusive.
        assertEquals(Validation.VALID, viewModel.validate("R$ 300,00"))
        assertEquals(Validation.ABOVE_LIMIT, viewModel.validate("R$ 300,01"))
        // An empty string also counts as EMPTY.
        assertEquals(Validation.EMPTY, viewModel.validate(""))
    }

    @Test
    fun `a company asks its own PJ request limit`() {
        // Adding companyDocument must switch the limit type to the PJ request limit.
        SessionUtil.user = SessionUser(name = "Loja", document = "11144477735", companyDocument = "12345678000199")
        assertEquals(LimitType.MaxValueForRequestPJPaymentPeerDay, requestValue().limitType())
    }

    @Test
    fun `the request goes to each contact's iti account and its receipt is the single contact's`() {
        // The payment_request_id in this answer must appear in the success state below.
        backend.answer(200, """{"payment_request_id":"req-1"}""")
        val module = RequestPfPjPaymentModule()
        val viewModel = module.provideRequestPfPjPaymentViewModel(module.provideTransactionUseCase(api, local, gson))
        val contacts = listOf(contact("Bruno Lima", 25.5))

        viewModel.requestPayment(contacts)
        idle()

        val request = server.takeRequest()
        assertEquals("POST /payments/requests", "${request.method} ${request.path}")
        val body = request.body.readUtf8()
        // The body must carry the contact's account 777, the user's account 12345 and the amount
        // 25.5. The body is passed as the failure message, so a mismatch prints it.
        assertTrue(body, body.contains("777") && body.contains("12345") && body.contains("25.5"))
        assertEquals("req-1", ((viewModel.requestState.value as StateSuccess).data as RequestPaymentResponse).paymentRequestId)
        // One contact gives a RequestPaymentSuccess; with a second contact added the state is a
        // BatchRequestPaymentSuccess.
        val sent = viewModel.sentState(contacts, "15/12/2026") as RequestPaymentSuccess
        // The receipt's nick name is the first word of the contact's name.
        assertEquals("Bruno", sent.receipt.nickName)
        assertEquals("R\$\u00a025,50", sent.receipt.amount)
        assertTrue(viewModel.sentState(contacts + contact("Caio", 10.0), "15/12/2026") is BatchRequestPaymentSuccess)
    }

    @Test
    fun `a refused request reaches the screen as an error`() {
        // An HTTP 500 with an empty body must end as a StateError, not as an exception thrown into
        // the test.
        backend.answer(500, "")
        val module = RequestPfPjPaymentModule()
        val viewModel = module.provideRequestPfPjPaymentViewModel(module.provideTransactionUseCase(api, local, gson))

        viewModel.requestPayment(listOf(contact("Bruno Lima", 25.5)))
        idle()

        assertTrue(viewModel.requestState.value is StateError)
    }
}
