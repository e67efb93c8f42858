/*
 * Holds a payment's JSON body: transaction and holder data plus an optional payment order, which
 * defaults to null.
 */
package com.daldadex.iti.flows.paymentconfirmation.data.models

import br.com.daldadex.iti.pix.core.data.dto.PaymentOrderDTO
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.data.models.DestinationHolderDTO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionInfoDTO

/**
 * Its holder and transaction types are the app's own, not the pix core DTOs that
 * LimitsValidateRequest uses under the same JSON keys.
 */
data class TransactionPaymentRequest(
    @SerializedName("transaction")
    val transactionInfo: TransactionInfoDTO = TransactionInfoDTO(),
    @SerializedName("payment_holder")
    val paymentHolder: DestinationHolderDTO = DestinationHolderDTO(),
    @SerializedName("destination_holder")
    val destinationHolderDTO: DestinationHolderDTO? = DestinationHolderDTO(),
    @SerializedName("validate_payments_methods")
    val validatePaymentMethods: Boolean = true,
    @SerializedName("payment")
    val payment: PaymentOrderDTO? = null,
)
