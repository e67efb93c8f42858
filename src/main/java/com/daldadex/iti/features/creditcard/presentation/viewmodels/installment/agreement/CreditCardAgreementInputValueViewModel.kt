/*
 * Holds the allowed minimum and maximum for an agreement amount and updates the up-front amount
 * kept in the stored agreement selection. `loadAgreementMinMaxAmount` publishes the bounds to
 * observers. `updateAgreementAmount` does a read-modify-write on the selection. All errors are
 * dropped without any state change, so observers never see a failure.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO
import com.daldadex.iti.features.creditcard.domain.model.AgreementMinAndMaxAmountDTO
import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementAmountAndDateSelectedUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementMinMaxAmountUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetAgreementAmountAndDateSelectedUseCase
import javax.inject.Inject

class CreditCardAgreementInputValueViewModel @Inject constructor(
    private val agreementMinMaxAmountUseCase: GetAgreementMinMaxAmountUseCase,
    private val setAgreementAmountAndDateSelectedUseCase: SetAgreementAmountAndDateSelectedUseCase,
    private val getAgreementAmountAndDateSelectedUseCase: GetAgreementAmountAndDateSelectedUseCase
) : BaseViewModel() {

    private val _agreementMinMaxAmount = MutableLiveData<AgreementMinAndMaxAmountDTO>()
    val agreementMinMaxAmount: LiveData<AgreementMinAndMaxAmountDTO>
        get() = _agreementMinMaxAmount

    fun loadAgreementMinMaxAmount() {
        compositeDisposable.add(
            agreementMinMaxAmountUseCase.execute()
                .subscribe(::publishMinMaxAmount, ::ignoreMinMaxError)
        )
    }

    private fun publishMinMaxAmount(dto: AgreementMinAndMaxAmountDTO) {
        // The bounds are assigned with `.value`, so the use case result has to arrive on the main
        // thread.
        _agreementMinMaxAmount.value = dto
    }

    /**
     * The current selection is read, only its `upFrontPaymentAmount` is changed, and the result is
     * saved, so every other field keeps its stored value. If the read fails, nothing is saved. No
     * bound check against `agreementMinMaxAmount` happens here.
     */
    fun updateAgreementAmount(amount: Double) {
        compositeDisposable.add(
            getAgreementAmountAndDateSelectedUseCase.execute()
                .subscribe({ applyAmountAndSave(amount, it) }, ::ignoreAmountError)
        )
    }

    private fun applyAmountAndSave(amount: Double, it: AgreementAmountAndDateSelectedDTO) {
        val updatedDto = it.copy(upFrontPaymentAmount = amount)
        // The nested save subscription is added to the same `compositeDisposable`, so clearing the
        // view model also stops a pending save.
        compositeDisposable.add(
            setAgreementAmountAndDateSelectedUseCase.execute(updatedDto)
                .subscribe({}, ::ignoreAmountError)
        )
    }

    private fun ignoreMinMaxError(e: Throwable) = Unit
    private fun ignoreAmountError(e: Throwable) = Unit
}
