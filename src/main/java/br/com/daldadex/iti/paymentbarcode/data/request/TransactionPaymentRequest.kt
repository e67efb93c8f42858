/*
 * Builds the body for a transaction payment from DTO types rather than request types, so the same
 * transaction and holder data can be sent without mapping them first.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import br.com.daldadex.iti.paymentbarcode.data.dto.DestinationHolderDTO
import br.com.daldadex.iti.paymentbarcode.data.dto.PaymentBarcodeTransactionInfoDTO
import com.google.gson.annotations.SerializedName

/**
 * Unlike PaymentMethodsRequest, the destination holder defaults to an empty DTO instead of null,
 * and validatePaymentMethods defaults to true under the key validate_payments_methods.
 */
data class TransactionPaymentRequest(
    @SerializedName("transaction")
    private val paymentBarcodeTransactionInfo: PaymentBarcodeTransactionInfoDTO = PaymentBarcodeTransactionInfoDTO(),
    @SerializedName("payment_holder")
    private val paymentHolder: DestinationHolderDTO = DestinationHolderDTO(),
    @SerializedName("destination_holder")
    private val destinationHolderDTO: DestinationHolderDTO? = DestinationHolderDTO(),
    @SerializedName("validate_payments_methods")
    private val validatePaymentMethods: Boolean = true
)
