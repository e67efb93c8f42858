/*
 * Checks the card view models against server answers. Each test builds a fresh
 * MultipleCardTestFeature, queues one JSON answer and gets a view model from the feature's Koin.
 * It then starts the call and waits until the state holds Result.Success or Result.Error. The
 * assertions cover which card, reason id or error the view model settled on, plus the request path
 * for the recharge call.
 */
package br.com.daldadex.iti.multiplecard

import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.presentation.base.MultipleCardComponent
import br.com.daldadex.iti.multiplecard.presentation.deliveryoverdue.DeliveryOverdueViewModel
import br.com.daldadex.iti.multiplecard.presentation.recharge.RechargeLinkTransportViewModel
import br.com.daldadex.iti.multiplecard.presentation.success.SuccessRequestViewModel
import br.com.daldadex.iti.multiplecard.result.Result
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The card calls on the server's answers, through the view models the feature's Koin builds. */
@RunWith(RobolectricTestRunner::class)
class MultipleCardDataTest {

    private lateinit var feature: MultipleCardTestFeature
    /**
     * An empty MultipleCardComponent, used only for its get, so view models are resolved after
     * setUp has built the feature.
     */
    private val koin = object : MultipleCardComponent {}

    @Before
    fun setUp() {
        feature = MultipleCardTestFeature()
    }

    @After
    fun tearDown() = feature.close()

    /**
     * Builds one card's JSON. Only id, status and enabled vary; type PLASTIC, stage BLOCKED, last
     * digits 1234 and blocked false stay fixed. Example: card(7, "WARNING") gives id 7, status
     * WARNING, enabled true.
     */
    private fun card(id: Int, status: String, enabled: Boolean = true) =
        """{"id":$id,"status":"$status","type":"PLASTIC","stage":"BLOCKED","enabled":$enabled,"last_digits":"1234","blocked":false}"""

    @Test
    fun rechargeFindsThePlasticCard() {
        feature.server.enqueue(MockResponse().setBody("""{"data":[${card(7, "WARNING")}]}"""))
        val viewModel = koin.get<RechargeLinkTransportViewModel>()

        viewModel.hasPhysicalCard()
        MultipleCardTestFeature.waitUntil { viewModel.viewState.value is Result.Success }

        val card = (viewModel.viewState.value as Result.Success).data!!
        assertEquals(7L, card.id)
        assertEquals(CardStatus.WARNING, card.status)
        val request = feature.server.takeRequest()
        // The actual path is passed as the assertion message, so a mismatch prints the request
        // that was made.
        assertTrue(request.path!!, request.path!!.startsWith("/public/cards?types=PLASTIC"))
    }

    @Test
    fun rechargeWithoutCardsGivesNoCard() {
        feature.server.enqueue(MockResponse().setBody("""{"data":[]}"""))
        val viewModel = koin.get<RechargeLinkTransportViewModel>()

        viewModel.hasPhysicalCard()
        MultipleCardTestFeature.waitUntil { viewModel.viewState.value is Result.Success }

        // An empty data list still ends in Success, with null as its data.
        assertNull((viewModel.viewState.value as Result.Success).data)
    }

    @Test
    fun aRefusedCallEndsInError() {
        feature.server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val viewModel = koin.get<RechargeLinkTransportViewModel>()

        viewModel.hasPhysicalCard()
        MultipleCardTestFeature.waitUntil { viewModel.viewState.value is Result.Error }

        // A 500 answer surfaces as Retrofit's HttpException inside Result.Error.
        assertTrue((viewModel.viewState.value as Result.Error).throwable is HttpException)
    }

    @Test
    fun successPicksTheFirstValidCard() {
        // Card 1 is disabled, card 2 is CANCELED and card 3 is BLOCKED. The expected id 3 shows
        // the first two are skipped and an enabled, blocked card counts as valid.
        feature.server.enqueue(
            MockResponse().setBody("""{"data":[${card(1, "NORMAL", enabled = false)},${card(2, "CANCELED")},${card(3, "BLOCKED")}]}""")
        )
        val viewModel = koin.get<SuccessRequestViewModel>()

        viewModel.fetchVirtualCard()
        MultipleCardTestFeature.waitUntil { viewModel.getCardState.value is Result.Success }

        assertEquals(3L, (viewModel.getCardState.value as Result.Success).data?.id)
    }

    @Test
    fun deliveryOverdueUsesTheUnreceivedReason() {
        // Two reasons, 11 LOST and 12 UNRECEIVED, are given. The result must be 12, chosen by
        // reissue_type and not by position in the list.
        feature.server.enqueue(
            MockResponse().setBody(
                """{"data":[
                  {"id":11,"description_iti":"Lost","reissue_type":"LOST","must_charge":true,"must_block":true},
                  {"id":12,"description_iti":"Not received","reissue_type":"UNRECEIVED","must_charge":false,"must_block":true}
                ]}"""
            )
        )
        val viewModel = koin.get<DeliveryOverdueViewModel>()

        viewModel.getCardNotReceivedReasonId()
        MultipleCardTestFeature.waitUntil { viewModel.cardNotReceivedReasonIdStateFlow.value is Result.Success }

        assertEquals(12L, (viewModel.cardNotReceivedReasonIdStateFlow.value as Result.Success).data)
    }

    @Test
    fun deliveryOverdueWithoutUnreceivedReasonFails() {
        feature.server.enqueue(
            MockResponse().setBody("""{"data":[{"id":11,"description_iti":"Lost","reissue_type":"LOST","must_charge":true,"must_block":true}]}""")
        )
        val viewModel = koin.get<DeliveryOverdueViewModel>()

        viewModel.getCardNotReceivedReasonId()
        MultipleCardTestFeature.waitUntil { viewModel.cardNotReceivedReasonIdStateFlow.value is Result.Error }

        // With no UNRECEIVED reason in the list, the error carried is NoSuchElementException.
        assertTrue((viewModel.cardNotReceivedReasonIdStateFlow.value as Result.Error).throwable is NoSuchElementException)
    }
}
