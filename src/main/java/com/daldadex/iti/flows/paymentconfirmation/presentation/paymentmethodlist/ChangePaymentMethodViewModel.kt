/*
 * Holds the payment methods for the change-payment-method screen, splits out the bank account
 * method and the active cards, and runs transfer validation. setPaymentMethods must run before
 * getPaymentMethods, getPaymentBankAccountMethod or getVisibleCards, because the lateinit fields
 * are assigned only there. getPaymentBankAccountMethod also fails if no item had the BANK_ACCOUNT
 * type.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist

import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.daldadex.iti.flows.paymentconfirmation.domain.PaymentMethodStatus
import com.daldadex.iti.flows.paymentconfirmation.domain.PaymentMethodType
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentenum.CardStatus

import javax.inject.Singleton

@Singleton
class ChangePaymentMethodViewModel(
    private val transferValidationUseCase: TransferValidationUseCase,
    private val shouldShowRegisterCardsButton: Boolean
) : BaseViewModel() {

    private lateinit var paymentMethods: List<PaymentMethodVO>

    private lateinit var paymentBankAccountMethod: PaymentMethodVO

    private var activeCards: MutableList<PaymentMethodVO> = ArrayList()

    private var selectionEnabled = false

    private val transactionInfoState: MutableLiveData<TransactionInfoState> = MutableLiveData()

    val getPaymentMethods: List<PaymentMethodVO>
        get() = paymentMethods

    val getPaymentBankAccountMethod: PaymentMethodVO
        get() = paymentBankAccountMethod

    val getActiveCards: List<PaymentMethodVO>
        get() = activeCards

    val isSelectionEnabled: Boolean
        get() = selectionEnabled

    fun getTransactionInfoState() = transactionInfoState

    fun validateTransfer(paymentDTO: PaymentDTO) {
        // The use case is handed the same LiveData that getTransactionInfoState returns. The
        // returned disposable is kept in compositeDisposable.
        compositeDisposable.add(transferValidationUseCase.requestTransactionPayment(this.transactionInfoState, paymentDTO))
    }

    fun setPaymentMethods(paymentMethods: List<PaymentMethodVO>) {
        this.paymentMethods = paymentMethods

        // Cleared on each call so that calling setPaymentMethods again does not pile up duplicate
        // cards.
        activeCards.clear()

        paymentMethods.forEach {

            when {
                // If several items have the bank account type, the last one in the list is kept.
                it.type == PaymentMethodType.BANK_ACCOUNT.name -> paymentBankAccountMethod = it
                it.type == PaymentMethodType.CARD.name && it.cardStatus == CardStatus.ACTIVE.name -> activeCards.add(it)
            }
        }
    }

    fun setSelectionEnabled(selectionEnabled: Boolean) {
        this.selectionEnabled = selectionEnabled
    }

    /**
     * Filters on status, while activeCards uses cardStatus. A card whose status is not INACTIVE
     * but whose cardStatus is not ACTIVE is therefore visible without being active.
     */
    fun getVisibleCards(): List<PaymentMethodVO> {
        return this.getPaymentMethods.filter {
            it.type == PaymentMethodType.CARD.name && it.status != PaymentMethodStatus.INACTIVE.name
        }
    }
}
