/*
 * Drives the withdrawal confirmation screen. showConfirmation stores the amount, QR code and
 * applicable tax from a ConfirmationVO. confirmWithdrawal later sends the stored QR code and
 * amount, plus the session account id, to the make-withdraw use case. The result is published
 * through responseState: loading first, then Confirmed or Pending with a receipt, Generic for a
 * non-success status, or an error state mapped from the throwable. showConfirmation has to run
 * before confirmWithdrawal, since the request reads transactionId and amount from fields that only
 * it fills.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.combineLiveData
import com.daldadex.iti.core.extensions.formatShortTimestamp
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.digitalwithdrawal.data.models.ConfirmationVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.MakeWithdrawDTO
import com.daldadex.iti.features.digitalwithdrawal.data.models.TransactionStatus
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptVO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalConfirmationBO
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.MakeWithdrawUseCase
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.SimulateMakeWithdrawUseCase
import com.daldadex.iti.features.digitalwithdrawal.extensions.toWithdrawalErrorTypeCode
import com.daldadex.iti.features.digitalwithdrawal.router.DigitalWithdrawalTypeResponseState
import javax.inject.Singleton

@Singleton
class WithdrawalConfirmationViewModel(
    private val makeWithdrawUseCase: MakeWithdrawUseCase
) : BaseViewModel() {

    companion object
    /**
     * QR code of the transaction being confirmed; it stays null until showConfirmation gets a vo
     * with a qrCode, and confirmWithdrawal sends it as tecbanQRCode.
     */
    private var transactionId: String? = null

    private val amount: MutableLiveData<Double?> = MutableLiveData()
    private val taxValue: MutableLiveData<Double?> = MutableLiveData()

    val amounts: LiveData<Pair<Double?, Double?>> = combineLiveData(amount, taxValue)

    private val mutableResponseState = MutableLiveData<DigitalWithdrawalTypeResponseState>()
    val responseState: LiveData<DigitalWithdrawalTypeResponseState> = mutableResponseState

    fun showConfirmation(vo: ConfirmationVO?) {
        amount.postValue(vo?.amount)
        transactionId = vo?.qrCode
        // The tax only applies once no tax-free withdrawals are left
        val taxes = vo?.taxes
        // A null taxes object also gives 0.0. For example, with tax 5.0, remaining 2 yields 0.0
        // and remaining 0 yields 5.0.
        taxValue.value = if (taxes != null && taxes.taxFreeWithdrawalsRemaining == 0) taxes.tax else 0.0
    }

    fun confirmWithdrawal() {
        // Set synchronously before subscribing, so observers see loading before any result or
        // error arrives.
        mutableResponseState.value = DigitalWithdrawalTypeResponseState.StateLoading
        val makeWithdrawDTO = MakeWithdrawDTO(
            tecbanQRCode = transactionId,
            withdrawalAmount = amount.value,
            accountId = SessionUtil.user.accountId
        )

        compositeDisposable.add(
            makeWithdrawUseCase.execute(SimulateMakeWithdrawUseCase.Params(makeWithdrawDTO))
                .subscribe(
                    {
                        // Any status other than SUCCESS goes straight to Generic without building
                        // a receipt.
                        if (it.transactionStatus == TransactionStatus.SUCCESS) postResultState(it)
                        else mutableResponseState.value = DigitalWithdrawalTypeResponseState.Generic
                    },
                    {
                        // Errors are delivered with postValue, so the state can be set from
                        // whatever thread the use case reports on.
                        postError(it, mutableResponseState)
                    }
                )
        )
    }

    private fun postResultState(bo: WithdrawalConfirmationBO) {
        // A null confirmedSuccess posts nothing and leaves the state at StateLoading. True yields
        // Confirmed and false yields Pending, both carrying the same receipt.
        bo.confirmedSuccess?.let {
            if (it) {
                mutableResponseState.value = DigitalWithdrawalTypeResponseState.Confirmed(buildReceipt(bo))
            } else {
                mutableResponseState.value = DigitalWithdrawalTypeResponseState.Pending(buildReceipt(bo))
            }
        }
    }

    private fun postError(throwable: Throwable, data: MutableLiveData<DigitalWithdrawalTypeResponseState>) {
        data.postValue(throwable.toWithdrawalErrorTypeCode().errorState)
    }

    /**
     * Copies the business object field by field into the parcelable receipt. A null
     * transactionDate becomes the text "null" through toString, while both formatted dates stay
     * null.
     */
    private fun buildReceipt(bo: WithdrawalConfirmationBO) =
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
