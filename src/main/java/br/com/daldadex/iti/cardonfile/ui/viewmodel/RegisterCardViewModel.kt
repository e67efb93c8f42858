/*
 * Drives a card registration flow by keeping one RegisterCardRequest that screens fill field by
 * field, then sending it to use cases for BIN check, score, simulation, registration and card
 * limit. Every call except a disabled addLimitCard runs in viewModelScope through a FlowDslBuilder
 * and posts loading, error and success states to its own LiveData, so each screen observes only
 * the call it triggered. Setters must run before fetchScore or simulateCardRegister, because both
 * read the current request when they run. Step changes and the documents flag travel together
 * through updateStep.
 */
package br.com.daldadex.iti.cardonfile.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.cardonfile.data.model.request.ParamsSimulateRegisterCardRequest
import br.com.daldadex.iti.cardonfile.data.model.request.RegisterCardRequest
import br.com.daldadex.iti.cardonfile.data.model.response.AddLimitCardResponse
import br.com.daldadex.iti.cardonfile.data.model.response.EmptyResponse
import br.com.daldadex.iti.cardonfile.data.model.response.RegisterCardResponse
import br.com.daldadex.iti.cardonfile.data.model.response.ScoreResponse
import br.com.daldadex.iti.cardonfile.data.model.response.ValidBinResponse
import br.com.daldadex.iti.cardonfile.data.session.SessionManager
import br.com.daldadex.iti.cardonfile.domain.error.InvalidCardNumber
import br.com.daldadex.iti.cardonfile.domain.usecase.AddLimitCardUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.EffectCardRegisterUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.ScoreUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.SimulateCardRegisterUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.ValidBinUseCase
import br.com.daldadex.iti.cardonfile.helpers.RegisterCardSteps
import br.com.daldadex.iti.cardonfile.helpers.extensions.FlowDslBuilder
import br.com.daldadex.iti.cardonfile.ui.fragment.contracts.BaseCardVerificationContract
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onlyNumber
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postLoadingData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import kotlinx.coroutines.launch

/**
 * cardValidationToggle decides whether addLimitCard calls its use case at all, and sessionManager
 * supplies the session id and a fallback card type.
 */
class RegisterCardViewModel(
    private val validBinUseCase: ValidBinUseCase,
    private val scoreUseCase: ScoreUseCase,
    private val simulateCardRegisterUseCase: SimulateCardRegisterUseCase,
    private val effectCardRegisterUseCase: EffectCardRegisterUseCase,
    private val addLimitCardUseCase: AddLimitCardUseCase,
    val sendDocumentsToggle: Boolean,
    private val cardValidationToggle: Boolean,
    private val sessionManager: SessionManager
) : ViewModel(), BaseCardVerificationContract.CardParamsProvider {
    companion object {}

    /**
     * Set to true only after a BIN check succeeds with a non-null model, or through
     * setCardNumberValid; no path in this class sets it back to false, not even resetState or a
     * later failed check.
     */
    var cardNumberValid: Boolean = false
        private set

    /**
     * Overwritten on every updateStep call, whose default is false, so a step change that omits
     * the flag clears an earlier true.
     */
    private var documentsRequired: Boolean = false

    /**
     * Declared var so resetState can swap in a fresh instance; every getter and setter below
     * delegates to whichever instance is current.
     */
    private var cardRequest : RegisterCardRequest = RegisterCardRequest()

    /**
     * Only written by callers and cleared by resetState; no method here reads it.
     */
    var pendingCardNumber: String = ""

    // cardRequest

    override fun getCardNumber() = cardRequest.getCardNumber()
    override fun getCardBrand() = cardRequest.getCardBrand()
    fun getCardNumber2() = cardRequest.getCardNumber2()

    fun setCardNumber(number: String){
        cardRequest.setCardNumber(number)
    }

    override fun setCardBin(bin: String){
        cardRequest.setCardBin(bin)
    }

    override fun setCardBrand(brand: String) {
        cardRequest.setCardBrand(brand)
    }

    fun setSecurityCode(code: String){
        cardRequest.setSecurityCode(code)
    }

    fun getExpiryDate(): String? {
        return cardRequest.getExpiryDate()
    }

     fun setExpiryDate(date: String) {
        return cardRequest.setExpiryDate(date)
    }
    fun getSecurityCode(): String? {
        return cardRequest.getSecurityCode()
    }

    fun setCardType(cardType: String) {
        cardRequest.setCardType(cardType)
    }

    fun getCardToken() = cardRequest.getCardToken()

    fun setCardIssuer(name: String) {
        cardRequest.setCardIssuer(name)
    }

    fun getCardIssuer() = cardRequest.getCardIssuer()
    fun setCardAlias(alias: String) {
        cardRequest.setCardAlias(alias)
    }

    /**
     * Each call keeps a private mutable holder and exposes a read-only view, so only this class
     * and the internal accessors below can post states.
     */
    private val addLimitCardMutable = MutableLiveData<StateResponse<AddLimitCardResponse>>()
    val addLimitCardLiveData: LiveData<StateResponse<AddLimitCardResponse>> get() = addLimitCardMutable

    private val validBinMutable = MutableLiveData<StateResponse<ValidBinResponse>>()
    val validBinLiveData: LiveData<StateResponse<ValidBinResponse>> get() = validBinMutable

    private val scoreMutable = MutableLiveData<StateResponse<ScoreResponse>>()
    val scoreLiveData: LiveData<StateResponse<ScoreResponse>> get() = scoreMutable

    private val emptyMutable = MutableLiveData<StateResponse<EmptyResponse>>()
    val emptyLiveData: LiveData<StateResponse<EmptyResponse>> get() = emptyMutable

    private val registerCardMutable = MutableLiveData<StateResponse<RegisterCardResponse>>()
    val registerCardLiveData: LiveData<StateResponse<RegisterCardResponse>> get() = registerCardMutable

    /**
     * Starts at RegisterCardSteps.NA, so observers and getStepValue have a step before the first
     * updateStep.
     */
    private val stepsMutable = MutableLiveData(RegisterCardSteps.NA)
    val stepsLiveData: LiveData<RegisterCardSteps> get() = stepsMutable

    /**
     * These internal accessors let code in the same module read or post states directly, without
     * running the use cases.
     */
    internal fun getAddLimitCardMutable() = addLimitCardMutable
    internal fun getValidBinMutable() = validBinMutable
    internal fun getScoreMutable() = scoreMutable
    internal fun getEmptyMutable() = emptyMutable
    internal fun getRegisterCardMutable() = registerCardMutable
    internal fun setCardNumberValid(valid: Boolean) {
        cardNumberValid = valid
    }

    /**
     * Falls back to the NA step number when the holder has no value.
     */
    fun getStepValue(): Int = stepsMutable.value?.step ?: RegisterCardSteps.NA.step

    fun isCardSaveEnabled() = cardRequest.isCardSaveEnabled()

    fun setRequestFlag(enable: Boolean) {
        cardRequest.setRequestFlag(enable)
    }

    fun isDocumentsRequired(): Boolean {
        return documentsRequired
    }

    /**
     * onlyNumber strips non-digits first, so "4111 1" becomes "41111", which has 5 digits and gets
     * an InvalidCardNumber error at once without launching a coroutine; "4111 1111" gives the BIN
     * "411111".
     */
    fun validCardNumber(cardNumber: String) {
        if (cardNumber.onlyNumber().length >= 6) {
            // O BIN são os seis primeiros dígitos do cartão
            val bin = cardNumber.onlyNumber().substring(0, 6)
            viewModelScope.launch {
                val flow = validBinUseCase.execute(bin)
                val builder = FlowDslBuilder<ValidBinResponse>()
                builder.onStart {
                    postLoadingData(validBinMutable)
                }
                builder.onError { exception ->
                    postErrorData(validBinMutable, exception)
                }
                // A null model posts nothing, so the state stays at loading; the flag is set
                // before posting so observers reading cardNumberValid on success already see true.
                builder.onSuccess { model ->
                    model?.let {
                        cardNumberValid = true
                        postSuccessData(validBinMutable, it, true)
                    }
                }
                builder.collect(flow)
            }
        } else {
            postErrorData(validBinMutable, InvalidCardNumber(cardNumber))
        }
    }

    /**
     * The check is on the card token, not on the card type, so a request that has a token keeps
     * its own type even when that type is blank.
     */
    fun fetchScore() {
        // Usa o valor da sessão quando a requisição ainda não tem um
        if (getCardToken().isEmpty()) {
            setCardType(sessionManager.getCardType())
        }

        viewModelScope.launch {
            val flow = scoreUseCase.execute(cardRequest)
            val builder = FlowDslBuilder<ScoreResponse>()
            builder.onStart {
                postLoadingData(scoreMutable)
            }
            builder.onError { exception ->
                postErrorData(scoreMutable, exception)
            }
            builder.onSuccess { model ->
                model?.let {
                    postSuccessData(scoreMutable, it, true)
                }
            }
            builder.collect(flow)
        }
    }

    fun simulateCardRegister() {
        // Posted before the coroutine starts so observers see loading right away; postLoadingData
        // in onStart posts loading again once the flow begins.
        emptyMutable.postValue(StateLoading())

        viewModelScope.launch {
            val sessionId = sessionManager.getSessionId()
            // The request object is read when the coroutine runs, so setters called after
            // simulateCardRegister but before that point can still change what is sent.
            val paramsModel = ParamsSimulateRegisterCardRequest(sessionId, cardRequest)
            val flow = simulateCardRegisterUseCase.execute(paramsModel)
            val builder = FlowDslBuilder<EmptyResponse>()
            builder.onStart {
                postLoadingData(emptyMutable)
            }
            builder.onError { exception ->
                postErrorData(emptyMutable, exception)
            }
            // The emitted model is ignored and a new EmptyResponse is posted, so success is
            // reported even when the flow emits null.
            builder.onSuccess { _ ->
                postSuccessData(emptyMutable, EmptyResponse(), true)
            }
            builder.collect(flow)
        }
    }

    /**
     * Sends only the session id; no field of cardRequest goes into this call.
     */
    fun effectCardRegister() {
        viewModelScope.launch {
            val sessionId = sessionManager.getSessionId()
            val flow = effectCardRegisterUseCase.execute(sessionId)
            val builder = FlowDslBuilder<RegisterCardResponse>()
            builder.onStart {
                // Passes useMinimumLoadingPeriod=false, while the BIN, score and simulate calls
                // use the helper's default.
                postLoadingData(registerCardMutable, useMinimumLoadingPeriod=false)
            }
            builder.onError { exception ->
                postErrorData(registerCardMutable, exception)
            }
            builder.onSuccess { model ->
                model?.let {
                    // Unlike the BIN, score and simulate calls, no third argument is passed here,
                    // so the helper's default applies.
                    postSuccessData(registerCardMutable, it)
                }
            }
            builder.collect(flow)
        }
    }

    fun addLimitCard() {
        // With the toggle off, StateDisabled is set synchronously through value, which LiveData
        // allows only on the main thread, and no use case runs.
        if (!cardValidationToggle) {
            addLimitCardMutable.value = StateDisabled()
            return
        }

        viewModelScope.launch {
            val flow = addLimitCardUseCase.execute()
            val builder = FlowDslBuilder<AddLimitCardResponse>()
            builder.onStart {
                postLoadingData(addLimitCardMutable, useMinimumLoadingPeriod = false)
            }
            builder.onError { exception ->
               postErrorData(addLimitCardMutable, exception)
            }
            builder.onSuccess { model ->
                model?.let {
                    // Posts the outer model, which is the same non-null value that let received.
                    postSuccessData(addLimitCardMutable, model)
                }
            }
            builder.collect(flow)
        }
    }

    /**
     * The flag is stored before the step is posted, so an observer reacting to the new step and
     * calling isDocumentsRequired already sees the matching value.
     */
    fun updateStep(step: Int, documentsRequired: Boolean = false) {
        this.documentsRequired = documentsRequired
        // Uses value instead of postValue, so this must be called on the main thread and observers
        // see the step at once.
        stepsMutable.value = RegisterCardSteps.newInstance(step)
    }

    /**
     * Only the request and pending number are cleared; every LiveData state, the current step,
     * documentsRequired and cardNumberValid keep their values.
     */
    fun resetState() {
        this.cardRequest = RegisterCardRequest()
        this.pendingCardNumber = ""
    }
}
