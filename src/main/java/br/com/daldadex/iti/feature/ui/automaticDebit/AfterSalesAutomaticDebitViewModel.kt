/*
 * A view model runs two use cases, one that posts a contract's payment option and one that fetches
 * it, and reports both results through a single LiveData of StateResponse. Each subscription is
 * added to compositeDisposable from BaseViewModel, and the result callbacks are companion
 * functions that receive the view model explicitly. It also splits account text into lines for
 * display and holds a boolean flag whose meaning is set only by callers.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.model.request.PostContractsPaymentParamRequest
import br.com.daldadex.iti.feature.domain.usecase.GetContractsPaymentUseCase
import br.com.daldadex.iti.feature.domain.usecase.PostContractsPaymentUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import br.com.daldadex.iti.sdk.itiktxcore.setCancelledData
import io.reactivex.disposables.Disposable

class AfterSalesAutomaticDebitViewModel(
    private val postContractsPaymentUseCase: PostContractsPaymentUseCase,
    private val getContractsPaymentsUseCase: GetContractsPaymentUseCase
) : BaseViewModel() {
    val liveData = MutableLiveData<StateResponse<ContractsPaymentMethodVO>>()
    private var stateFlag: Boolean = false

    fun postContractsPayment(optionId: String?, automaticDebit: Boolean, contractId: String) {
        // Only the post path publishes a loading state; getContractsPayment leaves the previous
        // value in place until its result arrives.
        liveData.value = StateLoading()
        val disposable = postContractsPaymentUseCase
            .execute(PostContractsPaymentParamRequest(optionId, automaticDebit, contractId))
            .subscribe({
                // Inside these lambdas this is the view model itself, which is passed to the
                // companion handlers.
                onPostSuccess(this, it)
            }, {
                onPostError(this, it)
            })

        compositeDisposable.add(disposable)
    }

    fun getContractsPayment(contractId: String) {
        val disposable = getContractsPaymentsUseCase.execute(contractId)
            .subscribe({
                onGetSuccess(this, it)
            }, {
                onGetError(this, it)
            })
        compositeDisposable.add(disposable)
    }

    fun getFirstAccountPart(selectedAccount: String): String {
        // For example, "A\nB" gives "A", and text without a newline is returned whole.
        return splitAccountLines(selectedAccount)[0] ?: ""
    }

    fun getSecondAccountPart(selectedAccount: String): String {
        val linesList = splitAccountLines(selectedAccount)
        // For "A\nB\nC" this returns "B", so any lines after the second are dropped; text without
        // a newline gives an empty string.
        return if (linesList.size > 1) "${linesList[1]}" else ""
    }

    private fun splitAccountLines(accountText: String): List<String?> {
        val listString = ArrayList<String?>()
        // Text without a newline is added as a single element, so the list always has at least one
        // entry and index 0 is always valid.
        if(accountText.contains("\n")){
            listString.addAll(accountText.split("\n"))
        } else
            listString.add(accountText)
        return listString
    }

    /**
     * The view model stores this flag but never reads it itself; it only means what callers
     * decide.
     */
    fun setStateFlag(flag: Boolean) {
        this.stateFlag = flag
    }

    fun isStateFlag(): Boolean {
        return this.stateFlag
    }

    private companion object {

        /**
         * Both success handlers call postSuccessData and both error handlers call setCancelledData
         * on the same liveData, so an observer cannot tell from the state alone whether it came
         * from the post or the get call.
         */
        private fun onPostSuccess(
            viewModel: AfterSalesAutomaticDebitViewModel,
            vo: ContractsPaymentMethodVO
        ) {
            viewModel.liveData.postSuccessData(vo)
        }

        private fun onPostError(viewModel: AfterSalesAutomaticDebitViewModel, e: Throwable) {
            viewModel.liveData.setCancelledData(e)
        }

        private fun onGetSuccess(
            viewModel: AfterSalesAutomaticDebitViewModel,
            vo: ContractsPaymentMethodVO
        ) {
            viewModel.liveData.postSuccessData(vo)
        }

        private fun onGetError(viewModel: AfterSalesAutomaticDebitViewModel, e: Throwable) {
            viewModel.liveData.setCancelledData(e)
        }
    }
}
