/*
 * Loads the data of an agreement contract that has already been made and turns it into
 * `CreditCardInstallmentsViewData` for display. `loadContractData` moves `contractData` through
 * loading, then to either a response or an empty or generic error. The response is flattened into
 * five non-null strings, taken from the first payment amount and date, installment description,
 * total installment amount and bank slip number.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isEmptyError
import com.daldadex.iti.core.setEmpty
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentsPaymentMadeResponse
import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementContractDataUseCase
import com.daldadex.iti.features.creditcard.presentation.model.CreditCardInstallmentsViewData
import javax.inject.Inject

class CreditCardAgreementPaymentMadeViewModel @Inject constructor(
    private val getAgreementContractDataUseCase: GetAgreementContractDataUseCase
) : BaseViewModel() {

    private val _contractDataState =
        MutableLiveData<StateResponse<CreditCardInstallmentsViewData>>()
    /**
     * This is exposed with a `MutableLiveData` type, so any holder of the view model can also
     * write states to it.
     */
    val contractData:
            MutableLiveData<StateResponse<CreditCardInstallmentsViewData>>
        get() = _contractDataState

    fun loadContractData() {
        compositeDisposable.add(
            getAgreementContractDataUseCase.execute()
                .doOnSubscribe { _contractDataState.postValue(StateLoading()) }
                .subscribe(
                    { publishContractData(it) },
                    { handleContractError(it) }
                )
        )
    }

    private fun publishContractData(response: CreditCardInstallmentsPaymentMadeResponse) {
        // The arguments are positional and must keep the constructor's parameter order. A null
        // field becomes "" through `orEmpty`, so the view data never holds null.
        val viewData = CreditCardInstallmentsViewData(
            response.firstPaymentAmount.orEmpty(),
            response.firstPaymentDate.orEmpty(),
            response.installmentDescription.orEmpty(),
            response.totalInstallmentAmount.orEmpty(),
            response.bankSlipNumber.orEmpty()
        )
        _contractDataState.setResponse(viewData)
    }

    /**
     * This only checks for empty versus everything else; business errors fall into the generic
     * error state here.
     */
    private fun handleContractError(e: Throwable) =
        if (e.isEmptyError()) _contractDataState.setEmpty()
        else _contractDataState.setError(e)

}
