/*
 * Loads the receipt of a past withdrawal by transaction id and exposes it through receiptState.
 * fetchReceipt posts loading first. It then posts either a Confirmed state, holding a
 * WithdrawalReceiptVO built from the fetched business object, or an error state mapped from the
 * throwable.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.receipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.formatShortTimestamp
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptVO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalReceiptBO
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchWithdrawalReceiptUseCase
import com.daldadex.iti.features.digitalwithdrawal.extensions.toWithdrawalErrorTypeCode
import com.daldadex.iti.features.digitalwithdrawal.router.DigitalWithdrawalTypeResponseState

class WithdrawalReceiptViewModel(
    private val fetchWithdrawalReceiptUseCase: FetchWithdrawalReceiptUseCase
) : BaseViewModel() {

    private val mutableReceiptState = MutableLiveData<DigitalWithdrawalTypeResponseState>()
    val receiptState: LiveData<DigitalWithdrawalTypeResponseState> = mutableReceiptState

    fun fetchReceipt(transactionId: String) {
        // Loading is set synchronously, before the request is subscribed, so observers see it
        // first.
        mutableReceiptState.value = DigitalWithdrawalTypeResponseState.StateLoading
        compositeDisposable.add(
            fetchWithdrawalReceiptUseCase.execute(
                FetchWithdrawalReceiptUseCase.Params(
                    transactionId
                )
            ).subscribe(
                {
                    // Every successful fetch is shown as Confirmed; unlike the confirmation flow,
                    // there is no Pending branch here.
                    mutableReceiptState.postValue(
                        DigitalWithdrawalTypeResponseState.Confirmed(
                            buildReceipt(
                                it
                            )
                        )
                    )
                },
                {
                    postError(it, mutableReceiptState)
                }
            )
        )
    }

    /**
     * Maps the failure to its withdrawal error type and posts that type's errorState, which works
     * from a background callback.
     */
    private fun postError(throwable: Throwable, data: MutableLiveData<DigitalWithdrawalTypeResponseState> ) {
        data.postValue(throwable.toWithdrawalErrorTypeCode().errorState)
    }

    /**
     * Uses the same field mapping as the confirmation receipt, so a null transactionDate yields
     * the text "null" and two null formatted dates.
     */
    private fun buildReceipt(bo: WithdrawalReceiptBO) =
        WithdrawalReceiptVO(
            bo.accountNumber,
            bo.amount,
            bo.atmDescription,
            bo.atmId,
            bo.branch,
            bo.checkDigit,
            bo.documentNumber,
            bo.customerName,
            bo.transactionDate.toString(),
            bo.transactionDate?.formatShortTimestamp(),
            bo.transactionDate?.formatTimestamp()
        )
}
