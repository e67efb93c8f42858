/*
 * Checks a card by a charged amount through three calls, each feeding its own LiveData: start
 * reads the current validation, validate opens a new one and validateValue submits the amount
 * typed. All three name the card by cardNumber, which is built from creditCardDTO, so the screen
 * sets that first. They share launchInto, which also keeps the latest response in
 * validationResponse. validateValue sends that stored validationId, so it relies on an earlier
 * start or validate having returned one.
 */
package br.com.daldadex.iti.managecards.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.managecards.data.model.CreditCardDTO
import br.com.daldadex.iti.managecards.data.model.ManageCardsSourceMap
import br.com.daldadex.iti.managecards.data.model.request.CardValidationRequest
import br.com.daldadex.iti.managecards.data.model.response.CardValidationResponse
import br.com.daldadex.iti.managecards.domain.usecase.CardValidationUseCase
import br.com.daldadex.iti.managecards.domain.usecase.NewValidationUseCase
import br.com.daldadex.iti.managecards.domain.usecase.TryValidateUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A card's verification by a debited value: reads the validation's state, starts a new
 * validation, and tries the value the user read on the statement.
 */
class VerifyCardViewModel(
    private val cardValidationUseCase: CardValidationUseCase,
    private val newValidationUseCase: NewValidationUseCase,
    private val tryValidateUseCase: TryValidateUseCase,
    private val cardValidationToggle: Boolean
) : ViewModel() {

    /**
     * Until this is set, cardNumber is an empty string.
     */
    var creditCardDTO: CreditCardDTO? = null

    var sourceMap: ManageCardsSourceMap? = null

    /**
     * The response most recently emitted by any of the three calls; only launchInto writes it.
     */
    var validationResponse: CardValidationResponse? = null
        private set

    private val cardValidationMutable = MutableLiveData<StateResponse<CardValidationResponse>>()
    val cardValidationResponse: LiveData<StateResponse<CardValidationResponse>> get() = cardValidationMutable

    private val validationMutable = MutableLiveData<StateResponse<CardValidationResponse>>()
    val validation: LiveData<StateResponse<CardValidationResponse>> get() = validationMutable

    private val validationTryMutable = MutableLiveData<StateResponse<CardValidationResponse>>()
    val validationTry: LiveData<StateResponse<CardValidationResponse>> get() = validationTryMutable

    /**
     * cardId() wins when it is not null; otherwise bin and finalNumber are joined, each empty when
     * null. E.g. bin "123456" and finalNumber "7890" with no id give "1234567890", and no card
     * gives "".
     */
    private val cardNumber: String
        get() = creditCardDTO?.let { it.cardId() ?: "${it.bin.orEmpty()}${it.finalNumber.orEmpty()}" }.orEmpty()

    fun start() {
        // The toggle gates only start: validate and validateValue run whatever its value.
        if (!cardValidationToggle) {
            cardValidationMutable.value = StateDisabled()
            return
        }
        launchInto(cardValidationMutable) { cardValidationUseCase.getCardValidation(cardNumber) }
    }

    fun validate() {
        launchInto(validationMutable) { newValidationUseCase.validateCard(cardNumber) }
    }

    fun validateValue(amount: Double) {
        launchInto(validationTryMutable) {
            tryValidateUseCase.tryValidate(
                CardValidationRequest(cardNumber, validationResponse?.validationId.orEmpty(), amount)
            )
        }
    }

    private fun launchInto(
        liveData: MutableLiveData<StateResponse<CardValidationResponse>>,
        block: suspend () -> Flow<CardValidationResponse>
    ) {
        liveData.value = StateLoading()
        // onEach stores each response before catch and collect, so validationResponse is updated
        // before observers get the success; an error leaves it unchanged.
        viewModelScope.launch {
            block()
                .onEach { validationResponse = it }
                .catch { liveData.postErrorData(it) }
                .collect { liveData.postSuccessData(it) }
        }
    }
}
