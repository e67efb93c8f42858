/*
 * Tests TimelineItemDetailPixViewModel with hand-written fakes for its two data sources. The Pix
 * repository fake returns pixAnswer and records the request, and the Open Finance API fake returns
 * whatever openFinanceAnswer yields and records the consent request. Both fakes read these fields
 * at call time, so a test can change the answer between two calls to the same view model. Results
 * are read from the two states only after the main looper is idled, so work posted there has run.
 */
package br.com.daldadex.it.features.timeline.details.pix

import android.os.Looper
import com.daldadex.iti.common.navigate.payment.CancelScheduledError
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.features.payment.data.OpenFinanceCancelScheduleRepository
import com.daldadex.iti.features.payment.data.model.OpenFinanceCancelScheduleRequest
import com.daldadex.iti.features.payment.data.model.openfinance.ErrorOpenFinanceResponse
import com.daldadex.iti.features.payment.data.model.openfinance.OpenFinanceCancelScheduleResponse
import com.daldadex.iti.features.payment.domain.api.OpenFinanceCancelApi
import com.daldadex.iti.features.payment.domain.entity.CancelPixScheduleRequest
import com.daldadex.iti.features.payment.domain.repository.CancelPixScheduleRepository
import com.daldadex.iti.features.payment.domain.usecase.OpenFinanceCancelScheduleUseCase
import com.daldadex.iti.features.payment.domain.usecase.PixCancelScheduledUseCase
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimelineItemDetailPixViewModelTest {

    /**
     * Last request the Pix fake received; it stays null until cancelSchedule reaches the
     * repository.
     */
    private var pixRequest: CancelPixScheduleRequest? = null
    private var pixAnswer: Either<CancelScheduledError, PerformTransactionResponse> = Either.Left(CancelScheduledError.GENERIC)
    /**
     * A function rather than a value, so a test can make the API throw, as the last step of the
     * Open Finance test does.
     */
    private var openFinanceAnswer: () -> OpenFinanceCancelScheduleResponse = { OpenFinanceCancelScheduleResponse() }
    /**
     * Last consent request the Open Finance fake received.
     */
    private var consent: OpenFinanceCancelScheduleRequest? = null

    private val viewModel = TimelineItemDetailPixViewModel(
        PixCancelScheduledUseCase(object : CancelPixScheduleRepository {
            override suspend fun load(params: CancelPixScheduleRequest) = pixAnswer.also { pixRequest = params }
        }),
        OpenFinanceCancelScheduleUseCase(OpenFinanceCancelScheduleRepository(object : OpenFinanceCancelApi {
            override suspend fun cancelSchedule(request: OpenFinanceCancelScheduleRequest) =
                openFinanceAnswer().also { consent = request }
        }, object : DispatcherProvider {
            // Unconfined runs the repository's IO work in the calling coroutine, so the test has
            // no background thread to wait for.
            override fun io() = Dispatchers.Unconfined
        }))
    )

    /**
     * Idles the main looper before reading, so the state reflects the last call; it is null if
     * nothing was posted.
     */
    private fun pixState(): TimelineItemDetailPixState? {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    private fun openFinanceState(): TimelineOpenFinanceCancelScheduleState? {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.openFinanceState.value
    }

    @Test
    fun cancellingAPixScheduleGivesTheAnswerOrTheError() {
        val answer = PerformTransactionResponse(endToEndId = "E2E")
        pixAnswer = Either.Right(answer)
        // With a Right answer the state is OnSuccessCanceledPixScheduled holding the same response
        // instance. The fake must also have seen a CancelPixScheduleRequest built from both
        // arguments in the same order.
        viewModel.cancelSchedule("E2E", "PIX")
        assertSame(answer, (pixState() as TimelineItemDetailPixState.OnSuccessCanceledPixScheduled).response)
        assertEquals(CancelPixScheduleRequest("E2E", "PIX"), pixRequest)

        // Switching to Left on the same view model must give OnErrorCanceledPixScheduled carrying
        // that error.
        pixAnswer = Either.Left(CancelScheduledError.GENERIC)
        viewModel.cancelSchedule("E2E", "PIX")
        assertEquals(CancelScheduledError.GENERIC, (pixState() as TimelineItemDetailPixState.OnErrorCanceledPixScheduled).error)
    }

    @Test
    fun anOpenFinanceAnswerWithAnErrorIsOutOfThePeriodAllowed() {
        // The default answer is an empty response with no error, which must count as success. The
        // consent id must reach the API wrapped in OpenFinanceCancelScheduleRequest.
        viewModel.cancelScheduleOpenFinance("consent-1")
        assertTrue(openFinanceState() is TimelineOpenFinanceCancelScheduleState.OnSuccessCanceledOpenFinanceScheduled)
        assertEquals(OpenFinanceCancelScheduleRequest("consent-1"), consent)

        // An error code of "OUT_OF_PERIOD" in the response body must give the unavailable-period
        // state, not the generic error.
        openFinanceAnswer = { OpenFinanceCancelScheduleResponse(error = ErrorOpenFinanceResponse("OUT_OF_PERIOD")) }
        viewModel.cancelScheduleOpenFinance("consent-1")
        assertSame(TimelineOpenFinanceCancelScheduleState.UnavailablePeriodAllowedCancelOpenFinanceSchedule, openFinanceState())

        // An exception thrown by the API must give the generic Open Finance error state rather
        // than escape the view model.
        openFinanceAnswer = { throw IllegalStateException("offline") }
        viewModel.cancelScheduleOpenFinance("consent-1")
        assertSame(TimelineOpenFinanceCancelScheduleState.OnErrorCanceledOpenFinanceScheduled, openFinanceState())
    }
}
