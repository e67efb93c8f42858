/*
 * Holds the JSON body for a payment transaction, with Gson writing each property under its
 * SerializedName key.
 */
package com.daldadex.iti.flows.paymentconfirmation.data.models

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.data.models.DestinationHolderDTO
import com.daldadex.iti.flows.paymentconfirmation.domain.ConfigurationPaymentMethodsDTO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionInfoDTO

/**
 * Here destination_holder defaults to null rather than a new holder, and configuration defaults to
 * a fresh ConfigurationPaymentMethodsDTO.
 */
data class PaymentTransactionRequest(
    @SerializedName("transaction")
    val transactionInfo: TransactionInfoDTO = TransactionInfoDTO(),
    @SerializedName("payment_holder")
    val paymentHolder: DestinationHolderDTO = DestinationHolderDTO(),
    @SerializedName("destination_holder")
    val destinationHolderDTO: DestinationHolderDTO? = null,
    @SerializedName("configuration")
    val configurationPaymentMethods: ConfigurationPaymentMethodsDTO? = ConfigurationPaymentMethodsDTO(),
)
