/*
 * Checks manage-cards rules below the screens: proposal mapping, parcelling of the card list,
 * loading the bank's cards behind the user's consent, deleting a card behind a flag, routing
 * verification errors and the onboarding flag. Each test instance builds a fresh
 * ManageCardsTestFeature, whose mock server and Koin setup are shut down in tearDown. The get
 * helper pulls dependencies from the feature's own Koin context, so view models receive the
 * repositories and service that the feature initialized against the mock server.
 */
package br.com.daldadex.iti.managecards

import android.os.Parcel
import br.com.daldadex.iti.managecards.ManageCardsTestFeature.Companion.waitUntil
import br.com.daldadex.iti.managecards.data.model.CreditCardDTO
import br.com.daldadex.iti.managecards.data.model.ItauCreditCardDTO
import br.com.daldadex.iti.managecards.data.model.mappers.CreditCardProposalMapper
import br.com.daldadex.iti.managecards.data.repository.ManageCardsLocalRepository
import br.com.daldadex.iti.managecards.di.ManageCardsKoinContext
import br.com.daldadex.iti.managecards.domain.model.CardListBO
import br.com.daldadex.iti.managecards.domain.model.ProposalSource
import br.com.daldadex.iti.managecards.domain.model.ProposalStatus
import br.com.daldadex.iti.managecards.helpers.errorhandler.VerifyCardErrorContract
import br.com.daldadex.iti.managecards.helpers.errorhandler.VerifyCardErrorHandler
import br.com.daldadex.iti.managecards.ui.model.ItauCardsState
import br.com.daldadex.iti.managecards.ui.viewmodel.CardExclusionReasonViewmodel
import br.com.daldadex.iti.managecards.ui.viewmodel.ManageCardsViewModel
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import java.net.UnknownHostException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManageCardsRulesTest {

    /**
     * Declared var so a test can close it and rebuild it with other options; tearDown then closes
     * the replacement.
     */
    private var feature = ManageCardsTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * Resolves T from ManageCardsKoinContext's Koin application, not from a global Koin, so it
     * works only after the feature's init has called initialize.
     */
    private inline fun <reified T : Any> get(): T = ManageCardsKoinContext.instance.koinApplication().koin.get()

    @Test
    fun proposalStatusIsMatchedIgnoringCaseAndAnythingElseIsUnknown() {
        // Status is matched ignoring case, and an unrecognised status maps to UNKNOWN. An
        // unrecognised source falls back to ITI, null extra info stays null, and keys missing from
        // the info map read as false.
        assertEquals(ProposalStatus.OVER_DUE_WARNING, CreditCardProposalMapper.toProposalStatus("over_due_warning"))
        assertEquals(ProposalStatus.UNKNOWN, CreditCardProposalMapper.toProposalStatus("NEW_STATUS"))
        assertEquals(ProposalSource.ITI, CreditCardProposalMapper.toProposalSource("other"))
        assertNull(CreditCardProposalMapper.toAdditionalInfo(null))
        val info = CreditCardProposalMapper.toAdditionalInfo(mapOf("isPreApproved" to true))!!
        assertTrue(info.isPreApproved)
        assertFalse(info.qualifiedForCreditProfileFlow)
    }

    @Test
    fun theCardListSurvivesAParcelWithItsCardsAndFlags() {
        val list = CardListBO(
            hasItauCards = true,
            cardLimit = null,
            addedCardsList = listOf(CreditCardDTO(id = "c1", nameCard = "Nubank", finalNumber = "1111", registered = true)),
            itauCardsList = listOf(ItauCreditCardDTO(id = "i1", cardName = "Platinum", lastDigits = "9999"))
        )
        // Writes the list into a real Parcel and rewinds it; without setDataPosition(0),
        // createFromParcel would start reading at the end.
        val parcel = Parcel.obtain()
        list.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        // Relies on CardListBO's equals, so this passes only if every field, the nested card lists
        // included, comes back equal.
        assertEquals(list, CardListBO.createFromParcel(parcel))
    }

    @Test
    fun theBanksCardsAreListedOnlyOnceTheUserAcceptedTheImport() {
        // The answer is registered up front, yet the first load must not reach it, because consent
        // has not been given yet.
        feature.answer("GET", "cardonfile/itau-cards", """{"cards":[{"id_cartao":"i1","nome_produto":"Platinum"}]}""")
        val viewModel = ManageCardsViewModel(get(), get())

        viewModel.loadItauCards()
        waitUntil { viewModel.itauCardsState().value is StateSuccess }
        val before = (viewModel.itauCardsState().value as StateSuccess<ItauCardsState>).data
        assertFalse(before.userAccepted())
        assertNull(before.itauCards())
        // requests is the dispatcher's log, so an empty list shows the first load never called the
        // service.
        assertTrue(feature.requests.isEmpty())

        // Consent is stored in the local repository shared through Koin, and the view model reads
        // it on its next load.
        get<ManageCardsLocalRepository>().setUserAcceptedToImportItauCards(true)
        viewModel.loadItauCards()
        // Waits on userAccepted and not on StateSuccess alone, since the state from the first load
        // is already a success.
        waitUntil { (viewModel.itauCardsState().value as? StateSuccess<ItauCardsState>)?.data?.userAccepted() == true }
        val after = (viewModel.itauCardsState().value as StateSuccess<ItauCardsState>).data
        assertEquals("Platinum", after.itauCards()!!.single().cardName)
    }

    @Test
    fun deletingACardSendsItsStoredIdUnlessDeletingIsOff() {
        feature.answer("DELETE", "cardonfile/cards", "")
        // The third argument turns deleting on for this instance and off for the second one.
        val viewModel = CardExclusionReasonViewmodel(get(), get(), true)

        viewModel.deleteCard("c1")
        waitUntil { viewModel.deleteCardResponse.value is StateSuccess }
        // takeRequest blocks until the server has received a request, here the single DELETE,
        // whose body names the stored id.
        val request = feature.server.takeRequest()
        assertEquals("DELETE", request.method)
        assertEquals("""{"card_stored_uuid":"c1"}""", request.body.readUtf8())

        val off = CardExclusionReasonViewmodel(get(), get(), false)
        off.deleteCard("c2")
        // With deleting off, the state becomes disabled without any waiting, and the request count
        // stays at the one DELETE made before.
        assertTrue(off.deleteCardResponse.value is StateDisabled<*>)
        assertEquals(1, feature.requests.size)
    }

    @Test
    fun verificationErrorsGoToTheirScreens() {
        val calls = mutableListOf<String>()
        val contract = object : VerifyCardErrorContract {
            override fun networkError(action: (() -> Unit)?) { calls += "network" }
            override fun onExit() { calls += "exit" }
            override fun failedAttempts() { calls += "attempts" }
            override fun newValidationGenericError(action: (() -> Unit)?) { calls += "newValidation" }
            override fun genericError(action: (() -> Unit)?) { calls += "generic" }
        }
        val handler = VerifyCardErrorHandler(contract)

        // Across these four calls, handleError sends an unknown-host failure to network and any
        // other failure to generic. handleInputValueError sends unknown-host to network and any
        // other failure to failed attempts.
        handler.handleError(UnknownHostException(), null)
        handler.handleError(IllegalStateException(), null)
        handler.handleInputValueError(UnknownHostException(), null)
        handler.handleInputValueError(IllegalStateException(), null)

        assertEquals(listOf("network", "generic", "network", "attempts"), calls)
    }

    @Test
    fun theOnboardingShowsUntilItIsMarkedSeen() {
        // The default feature was initialized with the field, so it is closed and rebuilt, letting
        // its init write the onboarding flag as not seen.
        feature.close()
        feature = ManageCardsTestFeature(onboardingSeen = false)
        val local = get<ManageCardsLocalRepository>()
        // Reads the flag written by ManageCardsTestFeature, which is true when onboardingSeen is
        // false; setShowOnboarding(false) then stores the seen state.
        assertTrue(local.getShowOnboarding())
        local.setShowOnboarding(false)
        assertFalse(local.getShowOnboarding())
    }

}
