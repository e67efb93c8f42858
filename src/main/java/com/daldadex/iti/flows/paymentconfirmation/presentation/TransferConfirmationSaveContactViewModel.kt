/*
 * Decides from a payment whether the confirmation screen offers to save the payee as a contact,
 * and in which layout, then publishes that choice as LiveData. Observers of getSaveContactState
 * get no value until updateSaveContactState has been called. The when checks its branches from top
 * to bottom, so the first matching rule wins.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.flows.paymentconfirmation.TransferSaveContactState
import com.daldadex.iti.flows.paymentconfirmation.core.hasPixQrCode
import com.daldadex.iti.flows.paymentconfirmation.core.isPix
import com.daldadex.iti.flows.paymentconfirmation.core.isPixDChange
import com.daldadex.iti.flows.paymentconfirmation.core.isPixWithdrawal

class TransferConfirmationSaveContactViewModel : BaseViewModel() {

    private val saveContactState = MutableLiveData<TransferSaveContactState>()
    val getSaveContactState: LiveData<TransferSaveContactState> get() = saveContactState

    fun updateSaveContactState(paymentDTO: PaymentDTO) {
        saveContactState.value = when {

            paymentDTO.isPixWithdrawal() || paymentDTO.isPixDChange() -> {
                TransferSaveContactState.SaveContactNotShow
            }
            paymentDTO.isPix() && paymentDTO.hasPixQrCode() -> {
                TransferSaveContactState.SaveContactNotShow
            }
            paymentDTO.isPix() && paymentDTO.isSaveContactAllowed -> {
                TransferSaveContactState.SaveContactNotShow
            }
            // Reached only for Pix payments that are not withdrawals or change, have no QR code
            // and have isSaveContactAllowed false. A non-empty payee name picks the variant
            // without a separator; a null or empty name falls through to the separator variant
            // below.
            paymentDTO.isPix() && !paymentDTO.payeeName.isNullOrEmpty() -> {
                TransferSaveContactState.SaveContactWithOutViewSeparatorState
            }
            paymentDTO.isPix() -> {
                TransferSaveContactState.SaveContactWithViewSeparatorState
            }
            else -> {
                TransferSaveContactState.SaveContactNotShow
            }
        }

    }

}
