/*
 * Backs the prepaid hub screen by loading two things separately and merging them into one stream
 * for the view. The card list comes from an Rx use case and is reshaped by buildCardList, which
 * adds placeholder cards and a migration banner and may drop the plastic card. The balance comes
 * from a coroutine flow that first resolves an account holder, cached in a field after the first
 * successful lookup. Both results land in their own LiveData, and mergeWith combines them into
 * PrepaidHubVO values. Each value records which side changed its state class since the last
 * emitted value.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidHubBO
import br.com.daldadex.iti.prepaid.domain.model.business.account.AccountHolderBO
import br.com.daldadex.iti.prepaid.domain.model.dto.migration.MigrationStatus
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidHubVO
import br.com.daldadex.iti.prepaid.domain.usecase.IncentiveCardPresentationUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidIsBalanceVisibleUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidListCardsUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidToggleBalanceVisibleUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetAccountHolderUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetBalanceUseCase
import br.com.daldadex.iti.prepaid.feat.extensions.isHubUnavailable
import br.com.daldadex.iti.prepaid.feat.extensions.isWarningList
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.getSuccessData
import br.com.daldadex.iti.sdk.itiktxcore.setErrorData
import br.com.daldadex.iti.sdk.itiktxcore.setSuccessData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
internal class PrepaidHubViewModel(
    private val prepaidCardListUseCase: PrepaidListCardsUseCase,
    private val isPlasticCardFeatureEnabled: Boolean,
    private val advantagesUseCase: PrepaidCardShownAdvantagesUseCase,
    private val prepaidIsBalanceVisibleUseCase: PrepaidIsBalanceVisibleUseCase,
    private val prepaidToggleBalanceVisibleUseCase: PrepaidToggleBalanceVisibleUseCase,
    private val incentiveCardPresentationUseCase: IncentiveCardPresentationUseCase,
    private val getAccountHolderUseCase: GetAccountHolderUseCase,
    private val getBalanceUseCase: GetBalanceUseCase,
) : BaseViewModel() {

    /**
     * Only written through setLoaded and read through isLoaded; nothing in this class changes it
     * on its own.
     */
    private var loaded = false
    /**
     * Cache of the account holder; once set, later getBalance calls skip the account holder use
     * case.
     */
    private var accountHolder: AccountHolderBO? = null
    /**
     * Updated only by postBalance, so it keeps its last value after a balance error.
     */
    private var balanceZero: Boolean = false
    private val cardListLiveData = MutableLiveData<StateResponse<List<PrepaidCardBO>>>()
    private val balanceLiveData = MutableLiveData<StateResponse<Double>>()
    private val incentiveLiveData = MutableLiveData<Boolean>()
    /**
     * Written only by observeIncentive from the card list state.
     */
    private val incentiveFlow = MutableStateFlow(false)

    /**
     * Each value flags whether the card and balance state types differ from the previously emitted
     * pair. For example, cards going from StateLoading to a success state while the balance stays
     * a success state gives cardsChanged true and balanceChanged false. Both flags are true on the
     * first emission because the previous values are null.
     */
    private val syncedHubRequests = cardListLiveData.mergeWith(balanceLiveData) { cardList, balance,
                                                                                  previousCards,
                                                                                  previousBalance ->
        PrepaidHubVO(
            cardList,
            balance,
            previousCards == null || cardList::class != previousCards::class,
            previousBalance == null || balance::class != previousBalance::class,
        )
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    fun isBalanceZero(): Boolean {
        return balanceZero
    }

    fun getIncentiveLiveData(): LiveData<Boolean> = incentiveLiveData
    fun getHubLiveData() = syncedHubRequests

    fun isAdvantagesShown(): Boolean = advantagesUseCase.isShown()

    fun isBalanceVisible(): Boolean = prepaidIsBalanceVisibleUseCase.isVisible()

    fun toggleBalanceVisible() {
        prepaidToggleBalanceVisibleUseCase.toggle()
    }

    fun loadHub() {
        // doOnSubscribe runs showLoading before the use case produces anything, so the view sees a
        // loading state before the result or the error.
        val disposable = prepaidCardListUseCase.execute(Unit)
            .doOnSubscribe {
                showLoading()
            }
            .subscribe(::handleHub, ::handleError)
        // Kept in the base class's compositeDisposable rather than held here.
        compositeDisposable.add(disposable)
    }

    private fun showLoading() {
        // The incentive is reset on every reload, so a stale warning is not shown while cards are
        // loading.
        incentiveLiveData.postValue(false)
        cardListLiveData.postValue(StateLoading())
    }

    private fun handleHub(hub: PrepaidHubBO) {
        val cards = buildCardList(hub)
        // The incentive is derived from the final list, after placeholders are added and the
        // plastic card may have been filtered out.
        incentiveLiveData.postValue(cards.isWarningList())
        cardListLiveData.setSuccessData(cards, preventCopy = true)
    }

    private fun handleError(e: Throwable) {
        incentiveLiveData.postValue(false)
        cardListLiveData.setErrorData(e, preventCopy = true)
    }

    @Suppress("detekt:ComplexMethod")
    private fun buildCardList(hub: PrepaidHubBO): List<PrepaidCardBO> {
        // There are three cases. With no cards, placeholders are added. With exactly one card,
        // missing recurring or plastic cards are filled in. With two or more cards, only the
        // migration banner is added. The plastic filter runs last in every case.
        val cards =
            if (hub.cards.isEmpty()) {
                hub.cards.toMutableList().apply {
                    // Show migration banner when a migration status is present
                    hub.migrationStatus?.let {
                        // addMigrationCard inserts at index 0, so the banner stays first even
                        // though it is added before the recurring placeholder.
                        addMigrationCard(this, it, hub.accountIdItau)
                    }
                    addRecurringCard(this)
                    if (hub.isHubUnavailable()) {
                        // A plastic placeholder is offered only when isHubUnavailable holds for
                        // the hub.
                        addPlasticCard(this)
                    }
                }
            } else if (hub.cards.toMutableList().isSingleCard()) {
                buildCardListWithPlastic(hub)
            } else {
                hub.cards.toMutableList().apply {
                    // Show migration banner when a migration status is present
                    hub.migrationStatus?.let {
                        addMigrationCard(this, it, hub.accountIdItau)
                    }
                }
            }
        return cards.filterPrepaidPlasticCardIfDisabled()
    }

    private fun MutableList<PrepaidCardBO>.isSingleCard(): Boolean = size == 1

    private fun buildCardListWithPlastic(hub: PrepaidHubBO): MutableList<PrepaidCardBO> {
        val mutableCards = hub.cards.toMutableList()
        // Types are matched by enum name. A card whose type already exists in the list is not
        // duplicated.
        val recurringCard = mutableCards.firstOrNull { it.type.name == PrepaidCardType.RECURRING.name }
        val plasticCard = mutableCards.firstOrNull { it.type.name == PrepaidCardType.PLASTIC.name }

        // Example: the single card is an active RECURRING card, the hub is unavailable and a
        // migration status is present. The result is [banner, recurring, plastic placeholder].
        if (plasticCard == null && hub.isHubUnavailable()) addPlasticCard(mutableCards)
        if (recurringCard == null) addRecurringCard(mutableCards)

        hub.migrationStatus?.let { addMigrationCard(mutableCards, it, hub.accountIdItau) }
        return mutableCards
    }

    private fun addPlasticCard(mutableCards: MutableList<PrepaidCardBO>) {
        mutableCards.add(PrepaidCardBO(type = PrepaidCardType.PLASTIC, status = PrepaidCardStatus.NOT_CREATED))
    }

    private fun addRecurringCard(mutableCards: MutableList<PrepaidCardBO>) {
        mutableCards.add(PrepaidCardBO(type = PrepaidCardType.RECURRING, status = PrepaidCardStatus.NOT_CREATED))
    }

    private fun addMigrationCard(
        mutableCards: MutableList<PrepaidCardBO>,
        migrationStatus: MigrationStatus,
        accountIdItau: String?
    ) {
        mutableCards.add(
            0,
            PrepaidCardBO(
                type = PrepaidCardType.INFO_BANNER,
                status = PrepaidCardStatus.NOT_CREATED,
                migrationStatus = migrationStatus,
                accountIdItau = accountIdItau
            ),
        )
    }

    /**
     * When the feature is disabled, this also removes a plastic placeholder added above, not just
     * a plastic card that came from the backend.
     */
    private fun MutableList<PrepaidCardBO>.filterPrepaidPlasticCardIfDisabled(): List<PrepaidCardBO> =
        if (!isPlasticCardFeatureEnabled) this.removePlasticCard()
        else this

    private fun MutableList<PrepaidCardBO>.removePlasticCard(): List<PrepaidCardBO> {
        // Removes only the first PLASTIC entry and changes the list in place.
        this.firstOrNull { it.type == PrepaidCardType.PLASTIC }?.let {
            this.remove(it)
        }
        return this
    }

    fun getBalance(documentNumber: String) {
        viewModelScope.launch {
            getAccountHolder(documentNumber)
                .onStart {
                    balanceLiveData.postValue(StateLoading())
                }
                .transformLatest {
                    emitAll(getBalanceUseCase(it))
                }
                .catch {
                    postBalanceError(it)
                }.collect {
                    postBalance(it.balance)
                }
        }
    }

    private fun getAccountHolder(documentNumber: String): Flow<AccountHolderBO> = flow {
        if (accountHolder == null) {
            // Collects every emission and keeps the last one. If the use case emits nothing, the
            // !! below throws, and getBalance's catch reports that as a balance error.
            getAccountHolderUseCase(documentNumber).collect {
                accountHolder = it
            }
        }
        emit(accountHolder!!)
    }

    fun setLoaded(hasLoaded: Boolean) {
        this.loaded = hasLoaded
    }

    private fun postBalanceError(throwable: Throwable) {
        balanceLiveData.setErrorData(throwable, preventCopy = true)
    }

    private fun postBalance(balance: Double) {
        // Zero or negative counts as zero, so -5.0 sets the flag and 0.01 clears it.
        balanceZero = balance <= 0.0
        balanceLiveData.setSuccessData(balance, preventCopy = true)
    }

    @Suppress("detekt:LongParameterList")
    private fun <A, B, C> LiveData<A>.mergeWith(
        liveData: LiveData<B>,
        transform: (A, B, A?, B?) -> C
    ): LiveData<C> {
        val result = MediatorLiveData<C>()
        var lastA: A? = null
        var lastB: B? = null

        var oldA: A? = null
        var oldB: B? = null

        var consumedData = false

        // Nothing is emitted until both sources have produced a value. consumedData records
        // whether the current pair has been emitted.
        fun emit() {
            if (lastA == null || lastB == null) {
                consumedData = false
                return
            } else {
                consumedData = true
                result.value = transform(lastA!!, lastB!!, oldA, oldB)
            }
        }

        fun copyLastValues() {
            oldA = lastA
            oldB = lastB
        }

        result.addSource(this) {
            synchronized(result) {
                // The previous values are copied only after an emission, so oldA and oldB always
                // hold the last emitted pair. Example: cards loading arrives and nothing is
                // emitted. Then balance loading arrives and is emitted with null old values. Then
                // cards success arrives: the old values become (loading, loading) and the next
                // value is emitted against them.
                if (consumedData) {
                    copyLastValues()
                }

                lastA = it
                emit()
            }
        }

        result.addSource(liveData) {
            synchronized(result) {
                if (consumedData) {
                    copyLastValues()
                }

                lastB = it
                emit()
            }
        }

        return result
    }

    private fun observeIncentive() {
        viewModelScope.launch {
            cardListLiveData.asFlow()
                .map {
                    // Any state other than success maps to false without calling the use case.
                    val cards = it.getSuccessData<List<PrepaidCardBO>>() ?: return@map false
                    incentiveCardPresentationUseCase.execute(cards)
                }.collect {
                    incentiveFlow.value = it
                }
        }
    }
}
