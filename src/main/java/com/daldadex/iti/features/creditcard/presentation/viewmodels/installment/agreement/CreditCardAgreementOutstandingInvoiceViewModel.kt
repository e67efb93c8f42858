/*
 * Loads the outstanding credit card invoice and exposes it as a loading, response or error state.
 * A successful response also seeds two stores: the min/max amounts built by
 * `AgreementMinAndMaxAmountMapper`, and a fresh amount-and-date selection filled from the
 * invoice's total due. These are the same DTO types that the input-value and installments-quantity
 * view models read. Failures of either save are ignored, and a failed load only sets the error
 * state.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setResponse
import com.daldadex.iti.features.creditcard.data.model.OutstandingInvoiceResponse
import com.daldadex.iti.features.creditcard.domain.mappers.AgreementMinAndMaxAmountMapper
import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO
import com.daldadex.iti.features.creditcard.domain.model.AgreementMinAndMaxAmountDTO
import com.daldadex.iti.features.creditcard.domain.usecases.GetOutstandingInvoiceUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetAgreementAmountAndDateSelectedUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetAgreementMinMaxAmountUseCase
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CreditCardAgreementOutstandingInvoiceViewModel @Inject constructor(
    private val getOutstandingInvoiceUseCase: GetOutstandingInvoiceUseCase,
    private val setAgreementMinMaxAmountUseCase: SetAgreementMinMaxAmountUseCase,
    private val setAgreementAmountAndDateSelectedUseCase: SetAgreementAmountAndDateSelectedUseCase
) : BaseViewModel() {

    private val _outstandingInvoiceState = MutableLiveData<StateResponse<OutstandingInvoiceResponse>>()
    val outstandingInvoiceState: LiveData<StateResponse<OutstandingInvoiceResponse>>
        get() = _outstandingInvoiceState

    fun loadOutstandingInvoice() {
        compositeDisposable.add(
            getOutstandingInvoiceUseCase.execute()
                .doOnSubscribe { _outstandingInvoiceState.value = StateLoading() }
                .subscribe(::handleInvoiceResponse, ::handleInvoiceError)
        )
    }

    /**
     * The response is published before the saves start, so observers see it even if a save later
     * fails.
     */
    private fun handleInvoiceResponse(response: OutstandingInvoiceResponse) {
        _outstandingInvoiceState.setResponse(response)
        compositeDisposable.add(saveMinMaxAmount(response))
        saveAmountAndDate(response)
    }

    private fun handleInvoiceError(e: Throwable) {
        _outstandingInvoiceState.setError(e)
    }

    /**
     * The returned `Disposable` is added by the caller. Both the success and error callbacks are
     * empty.
     */
    private fun saveMinMaxAmount(response: OutstandingInvoiceResponse): Disposable {
        val dto: AgreementMinAndMaxAmountDTO = AgreementMinAndMaxAmountMapper.mapResponse(response)
        return setAgreementMinMaxAmountUseCase.execute(dto)
            .subscribe({}, {})
    }

    private fun saveAmountAndDate(response: OutstandingInvoiceResponse) {
        val parseDouble = response.totalDueAmount.formatAmount().toDouble()
        // Only `sequenceIndex` and `amount` are set, so this replaces any earlier selection with
        // the DTO's defaults for every other field.
        val dto = AgreementAmountAndDateSelectedDTO(
            sequenceIndex = response.totalDueId,
            amount = parseDouble
        )
        val disposable = setAgreementAmountAndDateSelectedUseCase.execute(dto)
            .subscribe({}, {})
        compositeDisposable.add(disposable)
    }

}
