/*
 * Drives the prepaid card detail screen by running use cases and publishing each outcome as a
 * state on its own observable holder, either LiveData or StateFlow. Card operations run on RxJava,
 * and their subscriptions are added to compositeDisposable from BaseViewModel. NFC, recurring
 * incentive, person name and balance run as coroutines in viewModelScope. The current card lives
 * in cardDetailVO, which setCardDetail or a successful fetchDetail/findCard fills. Lock, unlock,
 * delete and the NFC request read its id, so one of those must run before them. Most operations
 * follow the pattern loading on start, then success, or an error or cancelled state.
 */
package br.com.daldadex.iti.prepaid.feat.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardDetailBO
import br.com.daldadex.iti.prepaid.domain.model.business.account.AccountHolderBO
import br.com.daldadex.iti.prepaid.domain.model.business.virtualplayer.VirtualPlayerBO
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidCreateCardDTO
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidCardDetailVO
import br.com.daldadex.iti.prepaid.domain.usecase.GetPersonUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCreateCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidDeleteCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidFetchDetailUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidFindCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidLockNfcUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidLockUnlockNfcUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateFindCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidTemporaryLockCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidTemporaryUnlockCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.ShowRecurringIncentiveUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetAccountHolderUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetBalanceUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.virtualplayer.GetVirtualPlayersUseCase
import br.com.daldadex.iti.prepaid.model.mapper.map
import br.com.daldadex.iti.prepaid.result.Result
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isCancelled
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import br.com.daldadex.iti.sdk.itiktxcore.setCancelledData
import br.com.daldadex.iti.sdk.itiktxcore.setErrorData
import br.com.daldadex.iti.sdk.itiktxcore.setSuccessData
import br.com.daldadex.iti.sdk.itiktxcore.getSuccessData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

internal class PrepaidCardDetailViewModel(
    private val prepaidFindCardUseCase: PrepaidFindCardUseCase,
    private val prepaidSimulateFindCardUseCase: PrepaidSimulateFindCardUseCase,
    private val createCardUseCase: PrepaidCreateCardUseCase,
    private val fetchDetailUseCase: PrepaidFetchDetailUseCase,
    private val temporaryLockCardUseCase: PrepaidTemporaryLockCardUseCase,
    private val temporaryUnlockCardUseCase: PrepaidTemporaryUnlockCardUseCase,
    private val deleteCardUseCase: PrepaidDeleteCardUseCase,
    private val getPersonUseCase: GetPersonUseCase,
    private val getBalanceUseCase: GetBalanceUseCase,
    private val showRecurringIncentiveUseCase: ShowRecurringIncentiveUseCase,
    private val reissueToggle: Boolean,
    private val unlockLockNfcUseCase: PrepaidLockUnlockNfcUseCase,
    private val lockNfcUseCase: PrepaidLockNfcUseCase,
    private val getAccountHolderUseCase: GetAccountHolderUseCase,
    private val getVirtualPlayersUseCase: GetVirtualPlayersUseCase
) : BaseViewModel() {

    /**
     * lateinit, so reading it through getCardDetail before setCardDetail or handleDetail has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cardDetailVO: PrepaidCardDetailVO
    var recurringIncentiveCounter: Int = 0
    var cardDetailLoaded = false
    private val cardDetailLiveData = MutableLiveData<StateResponse<PrepaidCardDetailVO>>()
    val cardDetailResponse: LiveData<StateResponse<PrepaidCardDetailVO>> get() = cardDetailLiveData
    private val balanceLiveData = MutableLiveData<StateResponse<Any>>()
    /**
     * Despite its name, this exposes balanceLiveData, which only simulateFindCard writes.
     */
    val cardDetailState: LiveData<StateResponse<Any>> get() = balanceLiveData
    private val lockLiveData = MutableLiveData<StateResponse<Any>>()
    val lockState: LiveData<StateResponse<Any>> get() = lockLiveData
    private val unlockLiveData = MutableLiveData<StateResponse<Any>>()
    val unlockState: LiveData<StateResponse<Any>> get() = unlockLiveData
    private val deleteLiveData = MutableLiveData<StateResponse<Any>>()
    val deleteState: LiveData<StateResponse<Any>> get() = deleteLiveData

    /**
     * Holds the latest answer of showRecurringIncentiveUseCase, and falls back to false when that
     * flow fails.
     */
    private val recurringIncentiveFlag = MutableStateFlow(false)
    private val balanceDoubleLiveData = MutableLiveData<StateResponse<Double>>()
    val balanceState: LiveData<StateResponse<Double>> get() = balanceDoubleLiveData

    private val createCardLiveData = MutableLiveData<StateResponse<Any>>()
    val createCardState: LiveData<StateResponse<Any>> get() = createCardLiveData

    /**
     * Stays Idle until getPersonName is first called.
     */
    private val _personNameLiveData = MutableStateFlow<Result<String?>>(Result.Idle)
    val personNameState: StateFlow<Result<String?>> get() = _personNameLiveData

    private val _nfcLiveData = MutableLiveData<StateResponse<Boolean>>()
    val nfcState: LiveData<StateResponse<Boolean>> get() = _nfcLiveData

    /**
     * Set to the requested value before the request runs, so it reflects the last request even
     * when that request fails.
     */
    var isNfcLockRequested = false
        private set

    fun getVirtualPlayers(): List<VirtualPlayerBO> = getVirtualPlayersUseCase.invoke()
    fun isReissueEnabled(): Boolean = reissueToggle

    fun setCardDetail(cardDetail: PrepaidCardDetailVO) {
        this.cardDetailVO = cardDetail
    }

    fun getCardDetail(): PrepaidCardDetailVO = cardDetailVO

    /**
     * With unlock = true, each emission of the first flow starts requestNfcLock, and the final
     * state comes from that second call. With unlock = false, success is posted at once as
     * !unlock, so it is true. Errors from the first call are reported as error or cancelled
     * through handleError.
     */
    fun requestNfcUnlockLock(unlock: Boolean) {
        isNfcLockRequested = unlock
        viewModelScope.launch {
            unlockLockNfcUseCase.invoke(unlock, cardDetailVO.id)
                .onStart { _nfcLiveData.postValue(StateLoading()) }
                .catch { handleError(_nfcLiveData, it) }
                .collect {
                    if (unlock) {
                        requestNfcLock(unlock)
                    } else {
                        setSuccessData(_nfcLiveData, !unlock, true)
                    }
                }
        }
    }

    /**
     * Its only caller passes unlock = true, so on success it posts false to nfcState; errors go
     * through handleError.
     */
    private fun requestNfcLock(unlock: Boolean) {
        viewModelScope.launch {
            lockNfcUseCase.invoke()
                .onStart { _nfcLiveData.postValue(StateLoading()) }
                .catch { handleError(_nfcLiveData, it) }
                .collect {
                    setSuccessData(_nfcLiveData, !unlock, true)
                }
        }
    }

    /**
     * The status is changed in place on the shared cardDetailVO before success is posted, so
     * observers that read getCardDetail see BLOCKED. Failures go through setErrorOnly, so a
     * cancellation here shows as a plain error, unlike in unlockCard.
     */
    fun lockCard() {
        compositeDisposable.add(
            temporaryLockCardUseCase.invoke(PrepaidTemporaryLockCardUseCase.Params(getCardDetail().id))
                .doOnSubscribe { lockLiveData.postValue(StateLoading()) }
                .subscribe(
                    { result ->
                        setCardStatus(PrepaidCardStatus.BLOCKED)
                        setSuccessData(lockLiveData, result, true)
                    },
                    { throwable ->
                        setErrorOnly(lockLiveData, throwable)
                    }
                )
        )
    }

    /**
     * Mirrors lockCard, but sets NORMAL and separates cancelled failures from other errors through
     * handleError.
     */
    fun unlockCard() {
        compositeDisposable.add(
            temporaryUnlockCardUseCase.invoke(getCardDetail().id)
                .doOnSubscribe { unlockLiveData.postValue(StateLoading()) }
                .subscribe(
                    { result ->
                        setCardStatus(PrepaidCardStatus.NORMAL)
                        setSuccessData(unlockLiveData, result, true)
                    },
                    { throwable ->
                        handleError(unlockLiveData, throwable)
                    }
                )
        )
    }

    private fun setCardStatus(status: PrepaidCardStatus) {
        getCardDetail().status = status
    }

    /**
     * Any type other than RECURRING skips the use case and posts an IllegalArgumentException error
     * right away, with no loading state.
     */
    fun createCard(createCardDTO: PrepaidCreateCardDTO) {
        if (createCardDTO.type == PrepaidCardType.RECURRING) {
            compositeDisposable.add(
                createCardUseCase.invoke(createCardDTO)
                    .doOnSubscribe { createCardLiveData.postValue(StateLoading()) }
                    .subscribe(
                        { response ->
                            setSuccessData(createCardLiveData, response, true)
                        },
                        { throwable ->
                            handleError(createCardLiveData, throwable)
                        }
                    )
            )
        } else {
            handleError(createCardLiveData, IllegalArgumentException("Only recurring cards can be created here"))
        }
    }

    /**
     * Cancellations are detected by the isCancelled extension and published as a cancelled state,
     * so the screen can tell them apart from real errors.
     */
    private fun <T> handleError(data: MutableLiveData<StateResponse<T>>, it: Throwable) {
        if (it.isCancelled()) data.setCancelledData(it, true) else data.setErrorData(it, true)
    }

    private fun <T> setErrorOnly(data: MutableLiveData<StateResponse<T>>, it: Throwable) {
        data.setErrorData(it, true)
    }

    /**
     * The type parameter ties the payload type to the LiveData's StateResponse type, so a
     * mismatched result cannot be posted.
     */
    private fun <T> setSuccessData(data: MutableLiveData<StateResponse<T>>, it: T, notifyObserver: Boolean) {
        data.setSuccessData(it, notifyObserver)
    }

    /**
     * Posts loading on subscribe, and on success stores and publishes the mapped card through
     * handleDetail. Any failure, including a cancellation, is posted as an error.
     */
    fun fetchDetail() {
        compositeDisposable.add(
            fetchDetailUseCase.invoke()
                .doOnSubscribe { cardDetailLiveData.postValue(StateLoading()) }
                .subscribe(
                    { handleDetail(it) },
                    { setErrorOnly(cardDetailLiveData, it) }
                )
        )
    }

    /**
     * initialDelay is passed unchanged in the use case Params, and the result goes to
     * balanceLiveData, which is exposed as cardDetailState.
     */
    fun simulateFindCard(initialDelay: Long) {
        compositeDisposable.add(
            prepaidSimulateFindCardUseCase.invoke(PrepaidSimulateFindCardUseCase.Params(initialDelay))
                .doOnSubscribe { balanceLiveData.postValue(StateLoading()) }
                .subscribe(
                    { result -> setSuccessData(balanceLiveData, result, true) },
                    { throwable -> handleError(balanceLiveData, throwable) }
                )
        )
    }

    /**
     * Shares handleDetail and the error path with fetchDetail, but posts no loading state before
     * the request.
     */
    fun findCard() {
        compositeDisposable.add(
            prepaidFindCardUseCase.invoke()
                .subscribe({ handleDetail(it) }, { setErrorOnly(cardDetailLiveData, it) })
        )
    }

    /**
     * Writes to the delete holder only, replacing any loading state it shows.
     */
    fun disableLoading() {
        deleteLiveData.postValue(StateDisabled())
    }

    fun deleteCard() {
        compositeDisposable.add(
            deleteCardUseCase.invoke(getCardDetail().id)
                .doOnSubscribe { deleteLiveData.postValue(StateLoading()) }
                .subscribe(
                    { result -> setSuccessData(deleteLiveData, result, true) },
                    { throwable -> handleError(deleteLiveData, throwable) }
                )
        )
    }

    /**
     * Stores the mapped card before posting it, so an observer that calls getCardDetail when
     * notified gets this card and not the previous one.
     */
    private fun handleDetail(card: PrepaidCardDetailBO) {
        val mappedCard = card.map()

        setCardDetail(mappedCard)
        setSuccessData(cardDetailLiveData, mappedCard, true)
    }

    /**
     * Keeps collecting cardDetailLiveData for the life of viewModelScope. Only success states that
     * carry a RECURRING card trigger the use case, and loading or error states yield null and are
     * skipped. Because the inner flow is collected inside the outer collect, the next card state
     * is handled only after that inner flow completes.
     */
    fun setRecurringIncentivePresentationCounter() {
        viewModelScope.launch {
            cardDetailLiveData.asFlow()
                .collect { response ->
                    val cardDetail = response.getSuccessData<PrepaidCardDetailVO>()
                    if (cardDetail != null && cardDetail.type == PrepaidCardType.RECURRING) {
                        // The card id is passed as text, for example an id of 42 becomes "42".
                        val recurrenceId = cardDetail.id.toString()
                        showRecurringIncentiveUseCase.invoke(recurrenceId)
                            .catch {
                                recurringIncentiveFlag.value = false
                            }
                            .collect {
                                recurringIncentiveFlag.value = it
                            }
                    }
                }
        }
    }

    /**
     * The success value is preferredName, which may be null, matching the Result<String?> type.
     */
    fun getPersonName() {
        viewModelScope.launch {
            getPersonUseCase.invoke()
                .onStart { _personNameLiveData.value = Result.Loading }
                .catch { _personNameLiveData.value = Result.Error(it) }
                .collect { result ->
                    _personNameLiveData.value = Result.Success(result.preferredName)
                }
        }
    }

    /**
     * The account holder flow emits once, and transformLatest switches to that holder's balance
     * flow, cancelling an earlier inner flow if a newer holder arrives. Every emitted balance is
     * posted. A failure in either step reaches catch and is posted as an error, with no cancelled
     * state.
     */
    fun getBalance(documentNumber: String) {
        viewModelScope.launch {
            getAccountHolder(documentNumber)
                .onStart { balanceDoubleLiveData.postValue(StateLoading()) }
                .transformLatest {
                    println("@@@ aqui")
                    emitAll(getBalanceUseCase.invoke(it))
                }
                .catch { postError(it) }
                .collect {
                    setBalance(it.balance)
                }
        }
    }

    /**
     * Filled on the first successful lookup and never cleared here, so later getBalance calls
     * reuse it and ignore their documentNumber.
     */
    private var accountHolder: AccountHolderBO? = null

    // Loads the account holder only once and reuses it on later calls.
    private fun getAccountHolder(documentNumber: String): Flow<AccountHolderBO> = flow {
        // If the use case emits several holders, the last one is kept. If it completes without
        // emitting, the field stays null and the !! below throws NullPointerException, which
        // getBalance's catch turns into an error state.
        accountHolder ?: getAccountHolderUseCase.invoke(documentNumber).collect { accountHolder = it }
        emit(accountHolder!!)
    }

    private fun setBalance(balance: Double) {
        // Uses postSuccessData, while loading above also uses postValue, so both updates can be
        // made from a background thread.
        balanceDoubleLiveData.postSuccessData(balance)
    }

    private fun postError(it: Throwable) {
        balanceDoubleLiveData.setErrorData(it, true)
    }
}
