/*
 * Holds the card screens' state as LiveData of StateResponse, one stream each for the registered
 * card list, the cards to import, whether to show onboarding, the proposal status and the FAQ.
 * Every load method goes through launchInto. It sets StateLoading at once, then collects the use
 * case's flow in viewModelScope and posts each value as success, or an error from the flow as
 * failure. loadCardList keeps the returned cards in addedCards, and loadItauCards hands that list
 * to its use case. Calling loadItauCards before any card list has arrived therefore passes null.
 */
package br.com.daldadex.iti.managecards.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.managecards.data.model.CreditCardDTO
import br.com.daldadex.iti.managecards.data.model.response.FaqListResponse
import br.com.daldadex.iti.managecards.di.modules.ManageCardsFeatureToggles
import br.com.daldadex.iti.managecards.di.modules.ManageCardsUseCases
import br.com.daldadex.iti.managecards.domain.model.CardListBO
import br.com.daldadex.iti.managecards.domain.model.CreditCardProposalStatusBO
import br.com.daldadex.iti.managecards.ui.model.CardListState
import br.com.daldadex.iti.managecards.ui.model.ItauCardsState
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The cards list screens' state: the cards on file, the bank's cards, the proposal, the FAQ, the card chosen. */
class ManageCardsViewModel(
    private val useCases: ManageCardsUseCases,
    private val toggles: ManageCardsFeatureToggles
) : ViewModel() {

    private val cardListMutable = MutableLiveData<StateResponse<CardListState>>()
    private val itauCardsMutable = MutableLiveData<StateResponse<ItauCardsState>>()
    private val onboardingMutable = MutableLiveData<StateResponse<Boolean>>()
    private val proposalStatusMutable = MutableLiveData<StateResponse<CreditCardProposalStatusBO>>()
    private val faqListMutable = MutableLiveData<StateResponse<FaqListResponse>>()

    val faqListState: LiveData<StateResponse<FaqListResponse>> get() = faqListMutable

    /**
     * Public and mutable so the screens can set and read the chosen card; this class neither
     * writes nor reads it.
     */
    val selectedCard = MutableLiveData<CreditCardDTO>()

    /**
     * Cards from the latest card-list emission, set inside loadCardList's map; null until the
     * first one arrives, and left as it was when a later load fails.
     */
    private var addedCards: List<CreditCardDTO>? = null

    fun cardListState(): LiveData<StateResponse<CardListState>> = cardListMutable

    fun itauCardsState(): LiveData<StateResponse<ItauCardsState>> = itauCardsMutable

    fun onboardingState(): LiveData<StateResponse<Boolean>> = onboardingMutable

    fun proposalStatusState(): LiveData<StateResponse<CreditCardProposalStatusBO>> = proposalStatusMutable

    fun loadCardList() {
        // With the toggle off, StateDisabled is set synchronously and no request starts, so
        // observers see neither loading nor an error.
        if (!toggles.registerCardEnabled) {
            cardListMutable.value = StateDisabled()
            return
        }
        launchInto(cardListMutable) {
            // map runs once per emitted response: it updates addedCards as a side effect, then
            // turns the response into a CardListState.
            useCases.cardsListUseCase.getCardsList().map { response ->
                addedCards = response.cards
                val cardList = CardListBO(
                    addCard = response.addCard,
                    cardLimit = response.cardLimit,
                    addedCardsList = response.cards
                )
                // The underage flag picks the screen: true gives OpenUnderageUserCardListScreen,
                // false gives RegisterCardEnabled, both wrapping the same CardListBO.
                if (response.underage) {
                    CardListState.OpenUnderageUserCardListScreen(cardList)
                } else {
                    CardListState.RegisterCardEnabled(cardList)
                }
            }
        }
    }

    fun loadItauCards() {
        launchInto(itauCardsMutable) {
            // addedCards is read when the coroutine runs the block, without waiting for a
            // loadCardList still in flight.
            useCases.checkUserAcceptanceAndListItauCardsToImportUseCase.execute(addedCards)
        }
    }

    fun checkOnboarding() {
        launchInto(onboardingMutable) { useCases.getShowOnboardingUseCase.getShowOnboarding() }
    }

    fun loadProposalStatus() {
        launchInto(proposalStatusMutable) { useCases.checkProposalStatusUseCase.getProposalStatus() }
    }

    fun loadFaqList() {
        launchInto(faqListMutable) { useCases.getFaqListUseCase.getFaqList() }
    }

    /**
     * Assigns StateLoading through value, so it must be called on the main thread. The block runs
     * in viewModelScope and is cancelled when the ViewModel is cleared. catch sits before collect,
     * so an error thrown upstream is posted as error data and the flow then ends. Every emitted
     * value is posted as success, so a flow emitting twice yields two success states.
     */
    private fun <T> launchInto(liveData: MutableLiveData<StateResponse<T>>, block: suspend () -> Flow<T>) {
        liveData.value = StateLoading()
        viewModelScope.launch {
            block()
                .catch { liveData.postErrorData(it) }
                .collect { liveData.postSuccessData(it) }
        }
    }
}
