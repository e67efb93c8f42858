/*
 * Turns card bankslip results into view state. The chain is handleBankslip, then postBankslip,
 * then BankslipViewDataMapper, then postStateSuccess. Errors go from handleError through postError
 * to postStateError. All writes to bankslipState use posting, so any thread may call these
 * helpers.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.payment

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postStateError
import com.daldadex.iti.core.postStateSuccess
import com.daldadex.iti.features.creditcard.data.model.CardBankslipResponse
import com.daldadex.iti.features.creditcard.domain.usecases.GetCardBankslipUseCase
import com.daldadex.iti.features.creditcard.presentation.mappers.BankslipViewDataMapper
import com.daldadex.iti.features.creditcard.presentation.model.BankslipViewData
import io.reactivex.disposables.Disposable
import javax.inject.Inject

internal class CreditCardInvoiceFinancingViewModel @Inject constructor(
    private val getCardBankSlipUseCase: GetCardBankslipUseCase
) : BaseViewModel() {

    /**
     * Holds StateLoading first, then either the mapped BankslipViewData as a success or the error.
     */
    private val bankslipState = MutableLiveData<StateResponse<BankslipViewData>>()

    private val invoiceData = MutableLiveData<InvoiceViewData>()

    /**
     * The Disposable argument is ignored, which matches the shape of an RxJava doOnSubscribe
     * consumer. postValue defers the update to the main thread. A later post before dispatch
     * replaces it, so observers may never see the loading state.
     */
    private fun showLoading(disposable: Disposable) {
        bankslipState.postValue(StateLoading())
    }

    /**
     * The argument order flips between this method and postBankslip. For example,
     * handleBankslip("Fatura", r) ends in BankslipViewDataMapper.map(r, "Fatura").
     */
    private fun handleBankslip(title: String, response: CardBankslipResponse) {
        postBankslip(response, title)
    }

    private fun postBankslip(response: CardBankslipResponse, title: String) =
        bankslipState.postStateSuccess(
            BankslipViewDataMapper.map(response, title)
        )

    private fun handleError(error: Throwable) {
        postError(error)
    }

    private fun postError(error: Throwable) {
        bankslipState.postStateError(error)
    }
}
