/*
 * Exercises the check-in view models resolved from the test feature's Koin graph, with HTTP
 * answered by its MockWebServer in queued order. View-model work finishes asynchronously. Tests
 * therefore collect event flows into lists with record, and poll with awaitUntil, which drains the
 * Robolectric main looper between checks, before asserting on the recorded events or state. Each
 * test waits for one result before starting the next call, so the queued answers pair with the
 * calls in order.
 */
package br.com.daldadex.iti.payment.checkIn

import android.os.Looper
import br.com.daldadex.iti.payment.checkIn.presentation.hub.PaymentHubActivityEvents
import br.com.daldadex.iti.payment.checkIn.presentation.hub.PaymentHubViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPixKeyPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.paymentstatus.PaymentStatusEvents
import br.com.daldadex.iti.payment.checkIn.presentation.paymentstatus.PaymentStatusViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.value.PaymentTransferValueViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.value.PaymentValueUiState
import br.com.daldadex.iti.payment.checkIn.domain.mapper.PaymentValueInformationDTOMapper
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PixDestinationInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.ParticipantAccountBO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentCheckInViewModelTest {

    private val feature = PaymentCheckInTestFeature()
    /**
     * Collectors run on the main dispatcher, which under Robolectric is driven by the main looper
     * that awaitUntil idles. The scope is cancelled in tearDown before the server stops.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        feature.close()
    }

    private fun answer(code: Int, body: String = "{}") =
        feature.server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Launches a collector in scope and returns the list it appends to, so the test sees emissions
     * as they happen. The collector lives until the scope is cancelled.
     */
    private fun <T> Flow<T>.record(): MutableList<T> = mutableListOf<T>().also { list ->
        scope.launch { collect { list += it } }
    }

    /**
     * Polls up to 250 times, idling the main looper and then sleeping 20 ms, so it gives up after
     * about 5 seconds. It returns silently on timeout and leaves the following assertions to
     * report the failure.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * Only the transaction id varies and the participant account is empty, so the outcome depends
     * only on which queued answer the call receives.
     */
    private fun recent(transactionId: String) = RecentPixKeyPaymentVO(
        displayName = "Ana", documentNumber = "1", name = "Ana S", transactionId = transactionId,
        type = "PIX", participantAccount = ParticipantAccountBO()
    )

    @Test
    fun `the hub loads the recent payments into its list and tracks the page action`() {
        answer(
            200,
            """{"recents":[{"displayName":"Ana","documentNumber":"1","name":"Ana S","transactionId":"t1","type":"PIX",
               "participantAccount":{"ispb":"1"},"key":{"type":"EMAIL","value":"a@b.c"}}],"iticon":"x"}"""
        )
        val viewModel = feature.get<PaymentHubViewModel>()
        val recents = viewModel.recentPayments
        val visible = viewModel.recentPaymentsVisible

        // The back click produces the tracked page action. The recents are awaited until the first
        // list of the pair is not empty.
        viewModel.onBackClicked()
        awaitUntil { recents.value.first.isNotEmpty() }

        assertEquals(listOf("t1"), recents.value.first.map { it.transactionId })
        assertTrue(visible.value)
        assertTrue("PagarPessoas/EscolherRecebedor/Voltar" in feature.pages)
    }

    @Test
    fun `paying a recent key again asks to confirm a new owner, or shows that the key is gone`() {
        answer(
            200,
            """{"hasNewOwner":true,"recentTransactionDestination":{"name":"Old Owner"},
               "dictContact":{"name":"New Owner","key":{"type":"CPF","value":"5"}}}"""
        )
        answer(404)
        val viewModel = feature.get<PaymentHubViewModel>()
        val events = viewModel.events.record()
        var tagged = 0

        // t1 receives the changed-owner answer and t2 the 404. The tag callback is expected on
        // both outcomes, hence a count of two.
        viewModel.repeatRecentPayment(recent("t1")) { tagged++ }
        awaitUntil { events.isNotEmpty() }
        viewModel.repeatRecentPayment(recent("t2")) { tagged++ }
        awaitUntil { events.size == 2 }

        // The sheet carries both the old and the new owner names, and the destination to pay is
        // the new owner.
        val owner = events[0] as PaymentHubActivityEvents.OpenActionSheetPixKeyChangeOwner
        assertEquals(listOf("Old Owner", "New Owner"), listOf(owner.pixKeyChangeOwnerVO.nameOld, owner.pixKeyChangeOwnerVO.name))
        assertEquals("New Owner", owner.pixExternalDTO.name)
        assertEquals(PaymentHubActivityEvents.OpenPixKeyNotFoundScreen, events[1])
        assertEquals(2, tagged)
    }

    @Test
    fun `an amount over the limit shows the limit and can't go on`() {
        val viewModel = feature.get<PaymentTransferValueViewModel>()
        viewModel.loadPaymentData(
            PaymentValueInformationDTOMapper.mapPixDestination(
                PixDestinationInfoExternalDTO(
                    name = "Ana", documentNumber = "1", entityType = "PF", ispb = "1", participantName = "Bank",
                    branch = "1", accountNumber = "2", checkDigit = "3", accountType = "CC"
                )
            ),
            null
        )

        // No limit has been received, so it counts as zero and any amount is over it.
        viewModel.paymentValue = 10.0
        viewModel.checkLimitRule()
        // Waits until the state leaves RequestingPaymentLimit. The expected over-limit state has
        // an empty limit text and the typed 10.0.
        awaitUntil { viewModel.uiState.value != PaymentValueUiState.RequestingPaymentLimit }

        assertEquals(PaymentValueUiState.PaymentAmountOverLimit("", 10.0), viewModel.uiState.value)
        assertFalse(viewModel.uiState.value.isContinueButtonEnabled)
    }

    @Test
    fun `the status check opens Pix out while Pix is down, else the Pix hub or the payment hub`() {
        answer(200, """{"status":"PIX_OFF_WITH_TED","message":"Pix is down"}""")
        answer(200, """{"status":"PIX_ON"}""")
        answer(200, """{"status":"PIX_ON"}""")
        val viewModel = feature.get<PaymentStatusViewModel>()
        val events = viewModel.events.record()

        // PIX_OFF_WITH_TED shows the off screen with the message even with the hub enabled. After
        // that, PIX_ON opens either the Pix hub or the payment hub, according to isPixHubEnabled.
        viewModel.checkPaymentStatus(isPixHubEnabled = true)
        awaitUntil { events.size == 1 }
        viewModel.checkPaymentStatus(isPixHubEnabled = true)
        awaitUntil { events.size == 2 }
        viewModel.checkPaymentStatus(isPixHubEnabled = false)
        awaitUntil { events.size == 3 }

        assertEquals(
            listOf(PaymentStatusEvents.ShowPixOffWithTed("Pix is down"), PaymentStatusEvents.ShowPixHub, PaymentStatusEvents.ShowPaymentHub),
            events
        )
    }
}
