/*
 * Connects a payment-confirmation screen to its use cases through three one-shot event streams.
 * The use case writes validation and transaction results straight into this view model's events,
 * and a coroutine posts the Pix cache toggle. buildRechargePayment creates a carrier-recharge
 * PaymentDTO that can then be passed to validatePayment.
 */
package com.daldadex.iti.flows.paymentconfirmation

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentRechargeDTO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.SingleLiveEvent
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferBO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionPaymentVO
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TransferValidationViewModel(
    private val transferValidationUseCase: TransferValidationUseCase,
    private val fetchPixFlowCacheToggle: FetchPixFlowCacheToggleUseCase
) : BaseViewModel() {

    /**
     * Nothing in this class sets the first two events directly; the use case posts into them.
     */
    val transferValidationState = SingleLiveEvent<TransferValidationState>()
    val transactionInfoState = SingleLiveEvent<TransactionInfoState>()
    val pixToggleState = SingleLiveEvent<Boolean>()

    /**
     * The use case reports its result through transactionInfoState, and the subscription it
     * returns is added to compositeDisposable so this view model holds it.
     */
    fun validatePayment(paymentDTO: PaymentDTO) {
        compositeDisposable.add(
            transferValidationUseCase.requestTransactionPayment(
                transactionInfoState,
                paymentDTO
            )
        )
    }

    /**
     * The Job is returned so callers can cancel or await the toggle lookup.
     */
    fun fetchPixToggle(): Job {
        return launch {
            val isFetchEnabled = fetchPixFlowCacheToggle.getToggleState()
            // Comparing with true maps a null toggle state to false, so observers never receive
            // null.
            pixToggleState.postValue(isFetchEnabled == true)
        }
    }

    fun loadTransactionInfo(
        transferTypeState: TransferTypeState,
        transactionPaymentVO: TransactionPaymentVO
    ) {
        // Unlike validatePayment, this returns no subscription, and the use case publishes
        // straight into transferValidationState.
        transferValidationUseCase.publishValidationState(
            transferValidationState,
            transactionPaymentVO,
            transferTypeState
        )
    }

    fun buildRechargePayment(
        rechargeCarrierOfferBO: RechargeCarrierOfferBO,
        cellPhone: String,
        carrier: String,
        carrierIcon: Int?,
        carrierId: String?
    ): PaymentDTO {
        // The phone number is sent as senderCode with the PF entity name as its type; carrierId
        // may be null and passes through unchanged (the recharge DTO has no field for an icon URL).
        return PaymentDTO(
            amount = rechargeCarrierOfferBO.amount.toDouble(),
            senderCode = cellPhone,
            transactionType = PaymentTransactionType.CRT,
            senderCodeType = EntityType.PF.name,
            recharge = PaymentRechargeDTO(
                carrier = carrier,
                carrierId = carrierId,
                offerId = rechargeCarrierOfferBO.id,
                expireIn = rechargeCarrierOfferBO.validity
            )
        )
    }
}
