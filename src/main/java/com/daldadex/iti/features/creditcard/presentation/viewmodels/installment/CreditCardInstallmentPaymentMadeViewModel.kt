/*
 * Loads the data of an installment contract that has already been paid and exposes it as
 * display-ready view data. loadPaymentMade posts loading, then sends the response through
 * onPaymentLoaded or the error through onPaymentError, and both write into paymentState.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNoConnection
import com.daldadex.iti.core.postEmpty
import com.daldadex.iti.core.postFailure
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentsPaymentMadeResponse
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentContractDataUseCase
import com.daldadex.iti.features.creditcard.presentation.model.CreditCardInstallmentsViewData
import javax.inject.Inject

class CreditCardInstallmentPaymentMadeViewModel @Inject constructor(
    private val getInstallmentsContractData: GetInstallmentContractDataUseCase
): BaseViewModel() {

    private val paymentState = MutableLiveData<StateResponse<CreditCardInstallmentsViewData>>()

    /**
     * This is the same object as paymentState, so observers see every state posted here.
     */
    val exposedPaymentState: MutableLiveData<StateResponse<CreditCardInstallmentsViewData>> = paymentState

    fun loadPaymentMade() {
        compositeDisposable.add(getInstallmentsContractData.execute()
            .doOnSubscribe { showLoading() }
            .subscribe(::onPaymentLoaded, ::onPaymentError))
    }

    /**
     * orEmpty turns null fields into empty strings. The arguments are positional, so their order
     * must match the CreditCardInstallmentsViewData constructor.
     */
    private fun onPaymentLoaded(response: CreditCardInstallmentsPaymentMadeResponse) {
        paymentState.postSuccess(CreditCardInstallmentsViewData(
            response.firstPaymentAmount.orEmpty(),
            response.firstPaymentDate.orEmpty(),
            response.installmentDescription.orEmpty(),
            response.totalInstallmentAmount.orEmpty(),
            response.bankSlipNumber.orEmpty()
        ))
    }

    /**
     * Only a lost connection gives the empty state; HTTP errors also end up as failure.
     */
    private fun onPaymentError(e: Throwable) {
        when {
            e.isNoConnection() -> paymentState.postEmpty()
            else -> paymentState.postFailure(e)
        }
    }

    /**
     * This posts instead of assigning. If success is posted before the main thread runs, LiveData
     * delivers only the later value and loading is never seen.
     */
    private fun showLoading() {
        paymentState.postValue(StateLoading())
    }
}
