/*
 * Checks the timeline rules beneath the screens: the payment details view model fetching and
 * mapping a payment, failing when the connection is cut, revoking a scheduled payment and turning
 * refusal codes into states, and the mapper that turns timeline pages into rows. View models are
 * built from the feature's Koin graph, so their use cases call the mock server started by the
 * feature field. Results are read from LiveData through awaitValue, which observes without an
 * owner and polls through await until a value passes the given check.
 */
package br.com.daldadex.iti.openfinancecentral

import androidx.lifecycle.LiveData
import br.com.daldadex.iti.openfinancecentral.OpenFinanceCentralTestFeature.Companion.await
import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedefense.TimelineDefenseDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedefense.TimelineEvent
import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedefense.TimelineSection
import br.com.daldadex.iti.openfinancecentral.data.mapper.timelinedefense.toTimelineDefenseItems
import br.com.daldadex.iti.openfinancecentral.data.repository.request.TimelineDetailRequest
import br.com.daldadex.iti.openfinancecentral.di.base.OpenFinanceCentralComponent
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBDateEventsBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBEventNotMapped
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBSuccessPaymentBO
import br.com.daldadex.iti.openfinancecentral.domain.state.revokedscheduledpayment.RevokedScheduledPaymentState
import br.com.daldadex.iti.openfinancecentral.domain.state.timelinedetails.TimelineDetailsOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails.TimelineDetailsOpenFinanceViewModel
import br.com.daldadex.iti.openfinancecentral.utils.UtilsConstants
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineRulesTest {

    private val feature = OpenFinanceCentralTestFeature()
    /**
     * Declared after feature, so the central's init has run before Koin is used; an empty object
     * of the component interface is only a way to reach getKoin.
     */
    private val koin = object : OpenFinanceCentralComponent {}.getKoin()

    @After
    fun tearDown() {
        UtilsConstants.reset()
        feature.close()
    }

    /** The payment details' view model, built from the feature's own use cases. */
    private fun detailsViewModel() = TimelineDetailsOpenFinanceViewModel(koin.get(), koin.get())

    /**
     * Observes forever, so values arrive without a lifecycle owner, keeps only the latest and
     * returns it once done accepts it; earlier loading values are overwritten, and a state that
     * never passes makes await fail the test.
     */
    private fun <T> LiveData<T>.awaitValue(done: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        await { last?.let(done) == true }
        return last!!
    }

    @Test
    fun `a payment's details are fetched by its id and mapped for the screen`() {
        feature.server.enqueue(MockResponse().setBody(DETAILS_JSON))
        val viewModel = detailsViewModel()

        // The request carries only payment id p2, which reaches the server as the paymentId query.
        viewModel.fetchTimelineDetails(TimelineDetailRequest("p2"))
        val state = viewModel.state.awaitValue { it is TimelineDetailsOpenFinanceState.TimelineDetailsSuccess }

        assertEquals("/opbpcbff?paymentId=p2", feature.server.takeRequest().path)
        val details = (state as TimelineDetailsOpenFinanceState.TimelineDetailsSuccess).details
        // The mapped details keep the type, the payment's end-to-end id and recurrence flag, the
        // tracking statuses in their JSON order and the pisp name.
        assertEquals("OPB_SCHEDULED_PAYMENT", details.type)
        assertEquals("e2e", details.payment?.endToEndId)
        assertEquals(true, details.payment?.isRecurrent)
        assertEquals(listOf("autorizado", "agendado"), details.trackings?.map { it.status })
        assertEquals("Banco A", details.pisp?.name)
    }

    @Test
    fun `details cut off by the server end in the error state`() {
        // DISCONNECT_AT_START drops the connection before any response, so the call fails with an
        // I/O error instead of returning a status.
        feature.server.enqueue(MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AT_START))
        val viewModel = detailsViewModel()

        viewModel.fetchTimelineDetails(TimelineDetailRequest("p2"))

        // The first state that isn't loading has to be the error state.
        assertEquals(
            TimelineDetailsOpenFinanceState.TimelineDetailsError,
            viewModel.state.awaitValue { it !is TimelineDetailsOpenFinanceState.TimelineDetailsLoading }
        )
    }

    @Test
    fun `revoking a scheduled payment sends its end to end id and reports the cancelled payment`() {
        feature.server.enqueue(MockResponse().setBody("""{"endToEndId":"e2e","cancellationMessage":"cancelado",
            "pisp":{"name":"Banco A"},"paymentDetails":{"amount":"20","endToEndId":"e2e"}}"""))
        val viewModel = detailsViewModel()

        // The revoke posts the end-to-end id alone as its JSON body.
        viewModel.revokeScheduledPayment("e2e")
        val state = viewModel.revokeResult.awaitValue { it !is RevokedScheduledPaymentState.RevokedScheduledPaymentLoading }

        val request = feature.server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("""{"endToEndId":"e2e"}""", request.body.readUtf8())
        // The success details come out with type OPB_SCHEDULED_PAYMENT although the response JSON
        // has no type field, plus its cancellation message and pisp name.
        val cancelled = (state as RevokedScheduledPaymentState.RevokedScheduledPaymentSuccess).details
        assertEquals("OPB_SCHEDULED_PAYMENT", cancelled.type)
        assertEquals("cancelado", cancelled.cancellationMessage)
        assertEquals("Banco A", cancelled.pisp?.name)
    }

    @Test
    fun `a revoke the server refuses maps its error code to the screen's error`() {
        val cases = listOf(
            "TEMPO_LIMITE_REVOGACAO_EXCEDIDO" to RevokedScheduledPaymentState.RevokedScheduledPaymentExpiredError,
            "INFORMACAO_USUARIO_REQUERIDA" to RevokedScheduledPaymentState.RevokedScheduledPaymentNotFound,
            "OUTRO" to RevokedScheduledPaymentState.RevokedScheduledPaymentGenericError
        )
        // Each code gets a new view model and one enqueued error body, and the code is the
        // assertion message so a failing case names itself; only the two known codes get their own
        // state, and any other, such as OUTRO, ends in the generic error.
        cases.forEach { (code, expected) ->
            feature.server.enqueue(MockResponse().setBody("""{"error":{"errorCode":"$code","message":"não"}}"""))
            val viewModel = detailsViewModel()
            viewModel.revokeScheduledPayment("e2e")
            assertEquals(code, expected, viewModel.revokeResult.awaitValue { it !is RevokedScheduledPaymentState.RevokedScheduledPaymentLoading })
        }
    }

    @Test
    fun `a page continuing the last page's section opens no second header, and unknown events stay as unmapped rows`() {
        // In the first page the opening section gets no header row, while the next section gets an
        // abril header before p2.
        val first = TimelineDefenseDTO(listOf(section("março", "p1"), section("abril", "p2"))).toTimelineDefenseItems()
        // This page opens with abril, the section the previous call ended on, so no second abril
        // header appears; maio gets its header, and its event of type OUTRO becomes the unmapped
        // row.
        val next = TimelineDefenseDTO(listOf(section("abril", "p3"), section("maio", "p4", type = "OUTRO"))).toTimelineDefenseItems()

        assertEquals(listOf("p1", "abril", "p2"), first.map(::label))
        assertEquals(listOf("p3", "maio", "unmapped"), next.map(::label))
        // Identity check: the unmapped row is the OPBEventNotMapped object itself.
        assertTrue(next.last() === OPBEventNotMapped)
    }

    /**
     * One section with one event; the type defaults to a successful payment, which the mapper
     * turns into OPBSuccessPaymentBO.
     */
    private fun section(name: String, paymentId: String, type: String = "OPB_SUCCESSFUL_PAYMENT") = TimelineSection(
        name, listOf(TimelineEvent(paymentId = paymentId, type = type, amount = "1", status = "ok", timestamp = "2024-03-05"))
    )

    /**
     * Reduces each row to one label: a header's dateEvents, a successful payment's id, or
     * "unmapped" for anything else.
     */
    private fun label(item: Any) = when (item) {
        is OPBDateEventsBO -> item.dateEvents
        is OPBSuccessPaymentBO -> item.paymentId
        else -> "unmapped"
    }

    private companion object {
        /**
         * A recurring scheduled payment with two tracking steps; the tests read the type,
         * end-to-end id, recurrence flag, the statuses and the pisp name.
         */
        const val DETAILS_JSON = """{"type":"OPB_SCHEDULED_PAYMENT","cancellationMessage":"até amanhã",
            "payment":{"amount":"20","endToEndId":"e2e","isRecurrent":true,"cancellationLimitDate":"2024-04-04"},
            "pisp":{"name":"Banco A","logoUrl":"https://logo"},
            "tracking":[{"status":"autorizado","timestamp":"2024-03-01T10:00:00","type":"OPB_AUTHORIZED"},
                        {"status":"agendado","timestamp":"2024-03-02T10:00:00","type":"OPB_SCHEDULED_PAYMENT"}]}"""
    }
}
