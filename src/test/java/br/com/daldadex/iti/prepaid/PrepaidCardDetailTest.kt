/*
 * Tests PrepaidCardDetailViewModel with every use case built by hand over the test data's
 * repository and two dependencies resolved from the prepaid Koin container. The repository answers
 * each call from data.answers, keyed by call name, and records the names in data.calls, so tests
 * can check both the results and the order of repository calls. Each test observes a LiveData
 * through last, starts an action, and waits with waitUntil until a success or error state arrives.
 * Most actions need a fetched detail first, which supplies the card id and status.
 */
package br.com.daldadex.iti.prepaid

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCardDetailResponse
import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCreateCardResponse
import br.com.daldadex.iti.prepaid.di.PrepaidKoinContext
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidCreateCardDTO
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidCardDetailVO
import br.com.daldadex.iti.prepaid.domain.usecase.GetPersonUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCreateCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidDeleteCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidEffectCreateCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidFetchDetailUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidFindCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidLockNfcUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidLockUnlockNfcUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateCreateCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateDeleteCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateFindCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateTemporaryUnlockCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidTemporaryLockCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidTemporaryUnlockCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.ShowRecurringIncentiveUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.virtualplayer.GetVirtualPlayersUseCase
import br.com.daldadex.iti.prepaid.feat.detail.PrepaidCardDetailViewModel
import br.com.daldadex.iti.prepaid.result.Result
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PrepaidCardDetailTest {

    private lateinit var feature: PrepaidTestFeature
    private lateinit var data: PrepaidTestData
    private lateinit var viewModel: PrepaidCardDetailViewModel

    @Before
    fun setUp() {
        // Built fresh in setUp so each test has its own server and answer tables.
        feature = PrepaidTestFeature()
        data = PrepaidTestData(feature)
        val repository = data.repository
        val koin = PrepaidKoinContext.koinApp.koin
        // Arguments are positional; the two koin.get() calls are resolved by their parameter types
        // from the prepaid container.
        viewModel = PrepaidCardDetailViewModel(
            PrepaidFindCardUseCase(repository),
            PrepaidSimulateFindCardUseCase(repository),
            PrepaidCreateCardUseCase(PrepaidSimulateCreateCardUseCase(repository), PrepaidEffectCreateCardUseCase(repository)),
            PrepaidFetchDetailUseCase(repository),
            PrepaidTemporaryLockCardUseCase(repository),
            PrepaidTemporaryUnlockCardUseCase(repository, PrepaidSimulateTemporaryUnlockCardUseCase(repository)),
            PrepaidDeleteCardUseCase(repository, PrepaidSimulateDeleteCardUseCase(repository)),
            GetPersonUseCase(repository),
            koin.get(),
            ShowRecurringIncentiveUseCase(repository),
            false,
            PrepaidLockUnlockNfcUseCase(repository),
            PrepaidLockNfcUseCase(repository),
            koin.get(),
            GetVirtualPlayersUseCase(repository)
        )
    }

    @After
    fun tearDown() = feature.close()

    /**
     * observeForever activates the LiveData without a lifecycle owner; the observer is never
     * removed, and the returned function gives the latest value seen, or null before any.
     */
    private fun <T> last(state: androidx.lifecycle.LiveData<StateResponse<T>>): () -> StateResponse<T>? {
        var value: StateResponse<T>? = null
        state.observeForever { value = it }
        return { value }
    }

    /**
     * The fetch test pins how these positional fields reach the VO: 31 becomes the id, "123" the
     * security code, the long string the pan, and "ANA S" the name; the card is RECURRING and
     * NORMAL with NFC enabled.
     */
    private val detail = PrepaidCardDetailResponse(
        "123", "12/30", 31L, "2024-01-01", false, "5555 4444 3333 2222", "ANA S",
        PrepaidCardStatus.NORMAL, PrepaidCardType.RECURRING, null, false, true, null
    )

    @Test
    fun theCardsDetailsAreShownAsTheScreenNeedsThem() {
        // Answers are lambdas, so one answer can compute from its arguments or throw.
        data.answers["fetchDetail"] = { detail }
        val state = last(viewModel.cardDetailResponse)

        viewModel.fetchDetail()
        PrepaidTestFeature.waitUntil { state() is StateSuccess }

        val card = (state() as StateSuccess<PrepaidCardDetailVO>).data
        assertEquals(31L, card.id)
        assertEquals("5555 4444 3333 2222", card.pan)
        assertEquals("123", card.securityCode)
        assertEquals("ANA S", card.name)
        assertEquals(true, card.isNfcEnabled)
    }

    @Test
    fun lockingTheCardMarksItBlockedAndUnlockingSimulatesFirst() {
        data.answers["fetchDetail"] = { detail }
        // args[0] is the card id the view model sends, so "locked 31" shows it used the id from
        // the fetched detail.
        data.answers["lockCard"] = { args -> "locked ${args[0]}" }
        data.answers["unlockCardById"] = { "simulated" }
        data.answers["unlockCardTemporary"] = { "unlocked" }
        val details = last(viewModel.cardDetailResponse)
        viewModel.fetchDetail()
        // The fetch must finish first; lock and unlock act on the card held from it.
        PrepaidTestFeature.waitUntil { details() is StateSuccess }
        val lock = last(viewModel.lockState)

        viewModel.lockCard()
        PrepaidTestFeature.waitUntil { lock() is StateSuccess }
        assertEquals("locked 31", (lock() as StateSuccess).data)
        // The held card's status is set to BLOCKED as soon as the lock succeeds.
        assertEquals(PrepaidCardStatus.BLOCKED, viewModel.getCardDetail().status)

        val unlock = last(viewModel.unlockState)
        // The unlock calls unlockCardById first, as its simulation, then unlockCardTemporary; the
        // final assert pins that order.
        viewModel.unlockCard()
        PrepaidTestFeature.waitUntil { unlock() is StateSuccess }
        assertEquals(PrepaidCardStatus.NORMAL, viewModel.getCardDetail().status)
        assertEquals(listOf("fetchDetail", "lockCard", "unlockCardById", "unlockCardTemporary"), data.calls)
    }

    @Test
    fun onlyTheRecurringCardIsCreatedHereAfterItsSimulation() {
        val created = PrepaidCreateCardResponse()
        data.answers["createCard"] = { "simulated" }
        data.answers["createCardResponse"] = { created }
        val state = last(viewModel.createCardState)

        viewModel.createCard(PrepaidCreateCardDTO(PrepaidCardType.PLASTIC, printedName = "ANA"))
        // A PLASTIC card is refused at once with StateError and no repository call, so no wait is
        // needed.
        assertTrue(state() is StateError)
        assertEquals(emptyList<String>(), data.calls)

        viewModel.createCard(PrepaidCreateCardDTO(PrepaidCardType.RECURRING, "1234", "ANA"))
        // The created card is answered after the repository's 8 s wait.
        PrepaidTestFeature.waitUntil {
            // Each pass advances the main looper by 1 s here plus 100 ms inside waitUntil, so an 8
            // s wait is passed by about the eighth pass, well under the 5 s real limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            state() is StateSuccess
        }
        // The simulation call comes before the call that returns the created card.
        assertEquals(listOf("createCard", "createCardResponse"), data.calls)
    }

    @Test
    fun aDeleteThatFailsInItsSimulationIsNotSent() {
        data.answers["fetchDetail"] = { detail }
        // The throwing answer makes the simulation step fail.
        data.answers["deleteCardById"] = { throw IllegalStateException("refused") }
        val details = last(viewModel.cardDetailResponse)
        viewModel.fetchDetail()
        PrepaidTestFeature.waitUntil { details() is StateSuccess }
        val delete = last(viewModel.deleteState)

        viewModel.deleteCard()
        // The failed simulation ends in StateError on deleteState.
        PrepaidTestFeature.waitUntil { delete() is StateError }

        // No name follows deleteCardById, so the delete itself was never sent.
        assertEquals(listOf("fetchDetail", "deleteCardById"), data.calls)
    }

    @Test
    fun thePersonsPreferredNameIsShown() {
        // The person lookup goes to the real mock server, not to data.answers; the body nests
        // snake_case fields under "data".
        feature.server.enqueue(MockResponse().setBody(Gson().toJson(mapOf("data" to mapOf("preferred_name" to "Ana", "income_invoicing" to 10.0)))))

        viewModel.getPersonName()
        PrepaidTestFeature.waitUntil { viewModel.personNameState.value is Result.Success }

        // Only preferred_name reaches the state; the income field is ignored.
        assertEquals(Result.Success("Ana"), viewModel.personNameState.value)
        // takeRequest returns the first request the server received, which here is the person
        // lookup.
        assertEquals("/public/person", feature.server.takeRequest().path)
    }

    @Test
    fun unlockingNfcAlsoReadsItsStateWhileLockingDoesNot() {
        data.answers["fetchDetail"] = { detail }
        data.answers["unlockNfc"] = { "unlocked" }
        data.answers["getNfcState"] = { "on" }
        data.answers["lockNfc"] = { "locked" }
        val details = last(viewModel.cardDetailResponse)
        viewModel.fetchDetail()
        PrepaidTestFeature.waitUntil { details() is StateSuccess }
        val shown = mutableListOf<Boolean>()
        // Only success values are collected, so loading or error states don't add entries.
        viewModel.nfcState.observeForever { if (it is StateSuccess) shown += it.data }

        // Unlocking calls unlockNfc and then getNfcState, and shows false.
        viewModel.requestNfcUnlockLock(true)
        PrepaidTestFeature.waitUntil { shown.isNotEmpty() }
        assertEquals(listOf(false), shown)

        // Locking calls only lockNfc and shows true, so the shown value is the opposite of the
        // argument passed.
        viewModel.requestNfcUnlockLock(false)
        PrepaidTestFeature.waitUntil { shown.size == 2 }
        assertEquals(listOf(false, true), shown)
        assertEquals(listOf("fetchDetail", "unlockNfc", "getNfcState", "lockNfc"), data.calls)
    }
}
