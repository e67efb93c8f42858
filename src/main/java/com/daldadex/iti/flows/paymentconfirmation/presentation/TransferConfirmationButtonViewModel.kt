/*
 * Turns a transfer state and the user context into the pay button's single state. bindButton is
 * the only writer, and each call replaces the whole ShowConfirmPayment that the activity reads to
 * choose the label.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypePaymentRequest
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.flows.paymentconfirmation.TransferConfirmationButtonState
import com.daldadex.iti.flows.paymentconfirmation.core.isPixDChange
import com.daldadex.iti.flows.paymentconfirmation.core.isPixWithdrawal

/** The confirmation's pay button: what it says follows the users, the kind of transfer and the schedule. */
class TransferConfirmationButtonViewModel : BaseViewModel() {

    private val buttonState = MutableLiveData<TransferConfirmationButtonState>()
    val button: LiveData<TransferConfirmationButtonState> get() = buttonState

    fun bindButton(transferTypeState: TransferTypeState, transferUserContext: TransferUserContext) {
        val payment = transferTypeState.paymentDTO
        // Only a PixTransferType whose isScheduleDate is true counts as scheduled, and only a
        // payment request counts as a split. Gift is always false, and changeOrWithdraw holds if
        // the payment is either a Pix withdrawal or a Pix change.
        buttonState.value = TransferConfirmationButtonState.ShowConfirmPayment(
            entityType = transferUserContext,
            isSplitRequest = transferTypeState is TransferTypePaymentRequest,
            isGift = false,
            isScheduleQrCodeDate = (transferTypeState as? PixTransferType)?.isScheduleDate == true,
            changeOrWithdraw = payment.isPixWithdrawal() || payment.isPixDChange()
        )
    }
}
