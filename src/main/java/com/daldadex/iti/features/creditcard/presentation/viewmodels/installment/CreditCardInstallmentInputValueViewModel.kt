/*
 * Saves the amount the user typed as the installment amount of the stored selection.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.creditcard.domain.model.InstallmentDateAndAmountSelectedDTO
import com.daldadex.iti.features.creditcard.domain.usecases.SetInstallmentDateAndAmountSelectedUseCase
import javax.inject.Inject

class CreditCardInstallmentInputValueViewModel @Inject constructor(
    savePaymentAmount: SetInstallmentDateAndAmountSelectedUseCase
): BaseViewModel() {

    private val setPaymentAmountUseCase = savePaymentAmount

    /**
     * Builds a new DTO with only installmentAmount set, so its other fields take their defaults
     * instead of values read from storage.
     */
    fun saveAmount(v:Double){
        val dto = InstallmentDateAndAmountSelectedDTO(installmentAmount = v)
        compositeDisposable.add(setPaymentAmountUseCase.execute(dto).subscribe())
    }
}
