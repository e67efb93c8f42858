/*
 * Wraps the transaction, payer and destination holders, and the payment-method configuration into
 * one Gson body, nested under the keys transaction, payment_holder, destination_holder and
 * configuration.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

/**
 * Both holder keys use DestinationHolderRequest; the payer defaults to an empty instance while the
 * destination defaults to null, and configuration defaults to a new instance but may be set to
 * null.
 */
data class PaymentMethodsRequest(
    @SerializedName("transaction")
    private val paymentBarcodeTransactionInfo: PaymentBarcodeTransactionInfoRequest = PaymentBarcodeTransactionInfoRequest(),
    @SerializedName("payment_holder")
    private val paymentHolder: DestinationHolderRequest = DestinationHolderRequest(),
    @SerializedName("destination_holder")
    private val destinationHolderRequest: DestinationHolderRequest? = null,
    @SerializedName("configuration")
    private val configurationPaymentMethods: ConfigurationPaymentMethodsRequest? = ConfigurationPaymentMethodsRequest()
)
