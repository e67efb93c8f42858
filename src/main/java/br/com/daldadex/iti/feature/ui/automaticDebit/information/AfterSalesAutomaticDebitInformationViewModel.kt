/*
 * Sends the request that enables automatic debit for one contract and publishes its progress in
 * liveData for the activity to observe. postContractsPayment builds the request and emits loading
 * when the stream is subscribed. It then posts success or error. On success it first stores a
 * force-home-refresh flag as true. Each subscription is added to compositeDisposable from
 * BaseViewModel.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit.information

import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.feature.data.model.request.PostContractsPaymentParamRequest
import br.com.daldadex.iti.feature.domain.usecase.PostContractsPaymentUseCase
import br.com.daldadex.iti.feature.domain.usecase.SaveForceHomeRefreshFlagUseCase
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractsPaymentMethodVO
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

class AfterSalesAutomaticDebitInformationViewModel(
    private val postContractsPaymentUseCase: PostContractsPaymentUseCase,
    private val saveForceHomeRefreshFlagUseCase: SaveForceHomeRefreshFlagUseCase
) : BaseViewModel() {

    /**
     * Holds the latest state, so an observer attached later receives the last loading, success or
     * error value.
     */
    val liveData = MutableLiveData<StateResponse<ContractsPaymentMethodVO>>()

    /**
     * The contract number is sent as optionId, and automaticDebit is always true for this screen.
     */
    fun postContractsPayment(contractNumber: String?, contractId: String) {
        PostContractsPaymentParamRequest(
            optionId = contractNumber,
            automaticDebit = true,
            contractId = contractId
        ).run {
            postContractsPaymentUseCase.execute(
                params = this
            ).doOnSubscribe {
                // This assigns value directly instead of posting it, so it must run on the main
                // thread, as it does when called from the click handler.
                onPaymentSubmitting()
            }.subscribe(
                {
                    onPaymentSuccess(it)
                },
                {
                    onPaymentError(it)
                }
            ).also {
                // Keeping the subscription lets the base view model dispose of it, so callbacks
                // stop once the view model is cleared.
                compositeDisposable.add(it)
            }
        }
    }

    private fun onPaymentSubmitting() {
        liveData.value = StateLoading()
    }

    private fun onPaymentSuccess(contractsPaymentMethodVO: ContractsPaymentMethodVO) {
        // The flag is saved before success is posted, so it is already stored when the activity
        // finishes with the result.
        saveForceHomeRefreshFlagUseCase.execute(params = true)

        liveData.postSuccessData(data = contractsPaymentMethodVO)
    }

    private fun onPaymentError(throwable: Throwable) {
        liveData.postErrorData(error = throwable)
    }
}
