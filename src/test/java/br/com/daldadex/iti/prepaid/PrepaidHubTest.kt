/*
 * Drives the prepaid hub view model under Robolectric and checks how it builds the card list,
 * reads the balance and keeps the balance visibility. Each test gets a fresh PrepaidTestFeature,
 * which starts Tetris and the feature against a MockWebServer. Card lists come from a
 * PrepaidTestData proxy answering getPrepaidCards. Account-holder and balance calls go over HTTP
 * to that server and are answered by the responses enqueued on it, in order. loadCards ties these
 * together: it observes the hub LiveData, starts both loads and runs the main looper until both
 * have settled.
 */
package br.com.daldadex.iti.prepaid

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCardResponse
import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidHubResponse
import br.com.daldadex.iti.prepaid.di.PrepaidKoinContext
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.prepaid.domain.model.dto.migration.MigrationStatus
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidHubVO
import br.com.daldadex.iti.prepaid.domain.usecase.IncentiveCardPresentationUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidIsBalanceVisibleUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidListCardsUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidToggleBalanceVisibleUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetAccountHolderUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetBalanceUseCase
import br.com.daldadex.iti.prepaid.feat.hub.PrepaidHubViewModel
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrepaidHubTest {

    /**
     * Rebuilt before every test and its server shut down after, so no enqueued response is left
     * over for the next test.
     */
    private lateinit var feature: PrepaidTestFeature

    @Before
    fun setUp() {
        feature = PrepaidTestFeature()
    }

    @After
    fun tearDown() = feature.close()

    /**
     * Builds a response card where only id, status and type vary; id defaults to 1, so tests that
     * need distinct cards pass their own.
     */
    private fun card(type: PrepaidCardType, status: PrepaidCardStatus, id: Long = 1L) =
        PrepaidCardResponse(id, status, type, null, true, null, false, false)

    /** The hub view model on the part's use cases, its middleware answering [hub]. */
    private fun hubViewModel(hub: PrepaidHubResponse, plasticEnabled: Boolean = true): PrepaidHubViewModel {
        // Each call makes a new PrepaidTestData on the same feature, so view models built in one
        // test share its preferences file; theBalanceVisibilityIsToggledAndKept relies on that.
        val data = PrepaidTestData(feature)
        data.answers["getPrepaidCards"] = { hub }
        // The account-holder and balance use cases come from Koin rather than from the proxy, so
        // they reach the MockWebServer over HTTP.
        val koin = PrepaidKoinContext.koinApp.koin
        return PrepaidHubViewModel(
            PrepaidListCardsUseCase(data.repository),
            plasticEnabled,
            PrepaidCardShownAdvantagesUseCase(data.repository),
            PrepaidIsBalanceVisibleUseCase(data.repository),
            PrepaidToggleBalanceVisibleUseCase(data.repository),
            IncentiveCardPresentationUseCase(),
            koin.get<GetAccountHolderUseCase>(),
            koin.get<GetBalanceUseCase>()
        )
    }

    /**
     * Returns the card list once the hub holds both a successful card list and a failed balance.
     * The 500 queued before getBalance answers its first HTTP request, so the balance ends in
     * StateError. Waiting for that as well means no balance work is still running when the cards
     * are read. The cast cannot fail, because waitUntil only returns once the list state is
     * StateSuccess.
     */
    private fun loadCards(viewModel: PrepaidHubViewModel): List<PrepaidCardBO> {
        var hub: PrepaidHubVO? = null
        // observeForever needs no lifecycle owner and keeps hub set to the latest value emitted.
        viewModel.getHubLiveData().observeForever { hub = it }
        feature.server.enqueue(MockResponse().setResponseCode(500))
        viewModel.loadHub()
        viewModel.getBalance("1")
        PrepaidTestFeature.waitUntil { hub?.cardListResponse is StateSuccess && hub?.balanceResponse is StateError }
        return (hub!!.cardListResponse as StateSuccess).data
    }

    @Test
    fun theHubStopsAtTheMiddlewaresTlsSetupWhenItsViewModelIsBuilt() {
        // The test expects this call to throw. fail throws an AssertionError that the catch also
        // takes, but that error's stack has no TlsConfigurer frame, so the assertion below still
        // fails the test.
        try {
            PrepaidKoinContext.koinApp.koin.get<PrepaidHubViewModel>()
            fail("the hub view model was built")
        } catch (e: Throwable) {
            // Walks the cause chain from e until a cause is null, so a TLS failure wrapped in
            // other exceptions is still found.
            val causes = generateSequence(e) { it.cause }.toList()
            assertTrue(causes.any { it.stackTrace.any { frame -> frame.className == "pelnevio.TlsConfigurer" } })
        }
    }

    @Test
    fun theBalanceIsAskedForTheCustomersAccount() = runBlocking {
        // MockWebServer answers in enqueue order: the first body serves the account-holder lookup
        // and the second serves the balance.
        feature.server.enqueue(MockResponse().setBody("""{"account_id":"77","customer_id":"5","entity_type":"PF","show_review":false}"""))
        feature.server.enqueue(MockResponse().setBody("""{"balance":12.5}"""))
        val koin = PrepaidKoinContext.koinApp.koin

        val holder = koin.get<GetAccountHolderUseCase>()("12345678900").first()
        val balance = koin.get<GetBalanceUseCase>()(holder).first()

        assertEquals(12.5, balance.balance, 0.0)
        // takeRequest returns requests in arrival order, so this first one is the holder lookup;
        // it must carry the document number passed above.
        assertTrue(feature.server.takeRequest().body.readUtf8().contains("\"document_number\":\"12345678900\""))
        val balanceRequest = feature.server.takeRequest().body.readUtf8()
        // The balance request must carry the ids taken from the holder response: account 77 and
        // customer 5.
        assertTrue(balanceRequest, balanceRequest.contains("\"account_id\":\"77\"") && balanceRequest.contains("\"customer_id\":\"5\""))
    }

    @Test
    fun aCustomerWithoutCardsIsOfferedTheRecurringAndPlasticCardsAfterTheMigrationBanner() {
        // With no cards and NEAR_MIGRATION, the test expects the banner first, carrying the
        // migration status and account id, then NOT_CREATED placeholders for both card types.
        val cards = loadCards(hubViewModel(PrepaidHubResponse(MigrationStatus.NEAR_MIGRATION, true, "itau-1", emptyList())))

        assertEquals(listOf(PrepaidCardType.INFO_BANNER, PrepaidCardType.RECURRING, PrepaidCardType.PLASTIC), cards.map { it.type })
        assertEquals(MigrationStatus.NEAR_MIGRATION, cards[0].migrationStatus)
        assertEquals("itau-1", cards[0].accountIdItau)
        assertTrue(cards.drop(1).all { it.status == PrepaidCardStatus.NOT_CREATED })
    }

    @Test
    fun thePlasticCardIsNotOfferedWhileTheMigrationRunsOrWhenItsToggleIsOff() {
        // Under MIGRATION_WAVE the list is expected to end after the recurring placeholder.
        val migrating = loadCards(hubViewModel(PrepaidHubResponse(MigrationStatus.MIGRATION_WAVE, false, null, emptyList())))
        assertEquals(listOf(PrepaidCardType.INFO_BANNER, PrepaidCardType.RECURRING), migrating.map { it.type })

        val single = PrepaidHubResponse(null, true, null, listOf(card(PrepaidCardType.PLASTIC, PrepaidCardStatus.NORMAL)))
        // With plasticEnabled false, even an existing NORMAL plastic card is left out and only the
        // recurring entry remains.
        val toggledOff = loadCards(hubViewModel(single, plasticEnabled = false))
        assertEquals(listOf(PrepaidCardType.RECURRING), toggledOff.map { it.type })
    }

    @Test
    fun aSingleCardIsCompletedWithThePlaceholderOfTheOther() {
        // A lone BLOCKED plastic card is expected to keep first place and id 9, followed by a
        // NOT_CREATED recurring placeholder.
        val hub = PrepaidHubResponse(null, false, null, listOf(card(PrepaidCardType.PLASTIC, PrepaidCardStatus.BLOCKED, id = 9)))

        val cards = loadCards(hubViewModel(hub))

        assertEquals(listOf(PrepaidCardType.PLASTIC, PrepaidCardType.RECURRING), cards.map { it.type })
        assertEquals(9L, cards[0].cardId)
        assertEquals(PrepaidCardStatus.NOT_CREATED, cards[1].status)
    }

    @Test
    fun theNewestStatusOfEachCardTypeIsKeptRecurringFirst() {
        // There are two plastic entries. Id 2 comes after id 1, so id 2 is the one kept. Recurring
        // id 3 is placed first, so the expected ids are 3 then 2.
        val hub = PrepaidHubResponse(
            null, false, null,
            listOf(
                card(PrepaidCardType.PLASTIC, PrepaidCardStatus.NORMAL, id = 1),
                card(PrepaidCardType.PLASTIC, PrepaidCardStatus.WARNING, id = 2),
                card(PrepaidCardType.RECURRING, PrepaidCardStatus.NORMAL, id = 3)
            )
        )

        val cards = loadCards(hubViewModel(hub))

        assertEquals(listOf(3L, 2L), cards.map { it.cardId })
    }

    @Test
    fun aZeroOrNegativeBalanceCountsAsZero() {
        // The flow is built by hand rather than through loadCards because here the balance must
        // succeed. The holder response lacks entity_type and show_review, and the balance is -5.0.
        val viewModel = hubViewModel(PrepaidHubResponse(null, false, null, emptyList()))
        var hub: PrepaidHubVO? = null
        viewModel.getHubLiveData().observeForever { hub = it }
        feature.server.enqueue(MockResponse().setBody("""{"account_id":"77","customer_id":"5"}"""))
        feature.server.enqueue(MockResponse().setBody("""{"balance":-5.0}"""))

        viewModel.loadHub()
        viewModel.getBalance("1")
        PrepaidTestFeature.waitUntil { hub?.balanceResponse is StateSuccess }

        // -5.0 is below zero, and the test expects isBalanceZero to report true for it.
        assertTrue(viewModel.isBalanceZero())
        // Passes unless the card list was reported as changed without ending in success.
        assertFalse(hub!!.cardListResponseChanged && hub!!.cardListResponse !is StateSuccess)
    }

    @Test
    fun theBalanceVisibilityIsToggledAndKept() {
        val viewModel = hubViewModel(PrepaidHubResponse(null, false, null, emptyList()))
        // The balance is visible by default, before anything has been toggled.
        assertTrue(viewModel.isBalanceVisible())

        viewModel.toggleBalanceVisible()

        assertFalse(viewModel.isBalanceVisible())
        // A second view model built on the same feature reads the stored flag, so the toggle
        // outlives the first instance.
        assertFalse(hubViewModel(PrepaidHubResponse(null, false, null, emptyList())).isBalanceVisible())
    }
}
