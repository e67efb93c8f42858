/*
 * Covers three separate jobs. ErrorHandlerImpl with its router is checked by reading the intents a
 * plain Robolectric activity was asked to start. OpenFinanceCancelScheduleRepository and
 * CancelPixScheduleRepositoryImpl return cancellations as Either values: the first goes through a
 * Retrofit service on a MockWebServer, and the second through a stub API that throws. The contact
 * schedule view model filters a fixed contact list from a stub repository. Suspend loads run
 * inside runBlocking, and view model work settles by draining the main looper.
 */
package com.daldadex.iti.features.payment

import android.app.Activity
import android.os.Looper
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.common.navigate.payment.CancelScheduledError
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import com.daldadex.iti.domain.models.data.payments.ContactScheduleDTO
import com.daldadex.iti.domain.payment.ContactScheduleRepository
import com.daldadex.iti.features.payment.data.CancelScheduleParams
import com.daldadex.iti.features.payment.data.OpenFinanceCancelScheduleRepository
import com.daldadex.iti.features.payment.data.model.openfinance.OpenFinanceCancelScheduleResponse
import com.daldadex.iti.features.payment.di.ContactsScheduleModule
import com.daldadex.iti.features.payment.domain.api.OpenFinanceCancelApi
import com.daldadex.iti.features.payment.domain.api.PixCancelApi
import com.daldadex.iti.features.payment.domain.entity.CancelPixScheduleRequest
import com.daldadex.iti.features.payment.domain.repository.CancelPixScheduleRepositoryImpl
import com.daldadex.iti.features.payment.presentation.contactschedule.ContactScheduleState
import com.daldadex.iti.features.payment.presentation.qrcode.error.ErrorHandlerImpl
import com.daldadex.iti.features.payment.presentation.qrcode.error.PaymentPixQrCodeErrorRouterImpl
import com.daldadex.iti.flows.paymentconfirmation.backendError
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Pix QR code error screens, cancelling an Open Finance scheduled payment and the phone
 * contacts' search.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentErrorsAndScheduleJobsTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * A bare activity is enough as the launcher; its shadow records each startActivityForResult
     * call for the assertions.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val errors = ErrorHandlerImpl(PaymentPixQrCodeErrorRouterImpl())

    @Test
    fun `an invalid Pix QR code opens the error screen with its message, for the default request code`() {
        // The state is built with 0, yet the error screen is expected to start with request code
        // 200.
        errors.handleError(activity, CameraScreenState.QrCodePixInvalid(0))

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GenericErrorActivity::class.java.name, started.intent.component?.className)
        assertEquals(200, started.requestCode)
        // The error screen receives its message as the keyDescription string extra; this error has
        // no secondary button title.
        assertEquals(activity.getString(R.string.pix_qrcode_error_invalid_message), started.intent.getStringExtra("keyDescription"))
        assertNull(started.intent.getStringExtra("keyButtonSecondaryTitle"))
    }

    @Test
    fun `the QR code owner error offers adding money, through its button title and action`() {
        // Unlike the invalid code error, the owner error adds a secondary button. Its title and
        // its navigate action both travel as extras in the intent.
        errors.handleError(activity, CameraScreenState.QrCodePixOwner(0))

        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(activity.getString(R.string.pix_qrcode_error_owner_button_title), intent.getStringExtra("keyButtonSecondaryTitle"))
        val buttons = intent.getParcelableExtra<GenericErrorActivity.ConfigButtonByNavigate>("keyConfigButtonByNavigate")!!
        assertEquals("br.com.daldadex.iti.addmoney.open", buttons.secondaryClickByNavigate?.action)
    }

    @Test
    fun `a camera state without an error command shows nothing`() {
        // GenericErrorState leads to no started activity at all, so the shadow has nothing
        // recorded.
        errors.handleError(activity, CameraScreenState.GenericErrorState(0))
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    /**
     * Built against the mock server with a Gson converter, so the request and the response below
     * are plain JSON.
     */
    private fun openFinance() = OpenFinanceCancelScheduleRepository(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(OpenFinanceCancelApi::class.java),
        DefaultDispatcherProvider()
    )

    @Test
    fun `cancelling an Open Finance schedule posts its end-to-end id and reads the cancelled transfer`() = runBlocking {
        // The fixture has amount 12.5, endToEndId E1, a holder key, and a pisp name; each should
        // reappear in the mapped transfer.
        server.enqueue(MockResponse().setBody(
            """{"amount":12.5,"endToEndId":"E1","eventDate":"2026-12-15","destinationHolder":{"name":"Ana","key":"ana@mail.com"},"pisp":{"name":"Bank"}}"""
        ))
        // The cast throws if the result is a Left, which fails the test before any request check.
        val result = openFinance().load(CancelScheduleParams("E1")) as Either.Right<OpenFinanceCancelScheduleResponse>

        val request = server.takeRequest()
        // The end-to-end id is posted as the only field of the JSON body.
        assertEquals("POST /opbpcbff", "${request.method} ${request.path}")
        assertEquals("""{"endToEndId":"E1"}""", request.body.readUtf8())
        // Mapping fills amount 12.5, the destination key's value, pispInstitution from the pisp
        // name, and the Open Finance cancel flag.
        val transfer = result.b.toPerformTransactionResponse()
        assertEquals(12.5, transfer.amount, 0.0)
        assertEquals("ana@mail.com", transfer.destinationHolderVO.key?.value)
        assertEquals("Bank", transfer.pispInstitution)
        assertTrue(transfer.isOpenFinanceCancelSchedule)
    }

    @Test
    fun `a refused Open Finance cancellation comes back as a failure`() = runBlocking {
        // A 500 answer must come back as Either.Left, not as an exception thrown out of load.
        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(openFinance().load(CancelScheduleParams("E1")) is Either.Left)
    }

    @Test
    fun `a Pix schedule cancellation refused with a worded status comes back as the generic failure`() = runBlocking {
        // The stub throws a backend error whose body has a status word, and load is expected to
        // map it to Left(GENERIC).
        val pix = CancelPixScheduleRepositoryImpl(object : PixCancelApi {
            override fun cancelPixSchedule(request: CancelPixScheduleRequest) = throw backendError("""{"code":"X1","status":"UNPROCESSABLE"}""")
        }, DefaultDispatcherProvider())
        assertEquals(Either.Left(CancelScheduledError.GENERIC), pix.load(CancelPixScheduleRequest("E1", "2026-12-20")))
    }

    /**
     * The module's use case and view model over a stub repository that returns exactly the given
     * contacts.
     */
    private fun scheduleViewModel(vararg contacts: ContactScheduleDTO) = ContactsScheduleModule().run {
        providesContactScheduleViewModel(providesFetchContactScheduleUseCase(object : ContactScheduleRepository {
            override suspend fun loadContacts() = contacts.toList()
        }))
    }

    @Test
    fun `the phone contacts are searched by name ignoring case, or by number`() {
        val viewModel = scheduleViewModel(
            ContactScheduleDTO("1", "Ana Souza", mutableListOf("11999990000")),
            ContactScheduleDTO("2", "Bruno", mutableListOf("21988887777"))
        )
        viewModel.loadContacts()
        shadowOf(Looper.getMainLooper()).idle()

        // A lowercase "souza" finds "Ana Souza", so name matching ignores case; "2198" finds Bruno
        // through part of his number.
        assertEquals(listOf("1"), viewModel.filterContacts("souza").map { it.id })
        assertEquals(listOf("2"), viewModel.filterContacts("2198").map { it.id })
        // An empty query returns both contacts while empty search is not enabled.
        assertEquals(2, viewModel.filterContacts("").size)
    }

    @Test
    fun `with the search open an empty query lists nobody, and a chosen number is the result`() {
        val viewModel = scheduleViewModel(ContactScheduleDTO("1", "Ana", mutableListOf("11999990000")))
        viewModel.loadContacts()
        // After enableEmptySearch, the same empty query returns nobody.
        viewModel.enableEmptySearch()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.filterContacts("").isEmpty())
        viewModel.selectPhone("11999990000")
        // Choosing a number publishes it as the SelectedPhone state.
        assertEquals(ContactScheduleState.SelectedPhone("11999990000"), viewModel.state.value)
    }
}
