/*
 * Holds the JSON body of a limits-validation request; Gson writes each property under the key in
 * its SerializedName annotation.
 */
package com.daldadex.iti.flows.paymentconfirmation.data.models

import br.com.daldadex.iti.pix.core.data.dto.DestinationHolderDTO
import br.com.daldadex.iti.pix.core.data.dto.TransactionInfoDTO
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a bare constructor call still sends both holders and sets
 * validation of payment methods to true.
 */
data class LimitsValidateRequest(
    @SerializedName("transaction")
    val transactionInfo: TransactionInfoDTO = TransactionInfoDTO(),
    @SerializedName("payment_holder")
    val paymentHolder: DestinationHolderDTO = DestinationHolderDTO(),
    @SerializedName("destination_holder")
    val destinationHolderDTO: DestinationHolderDTO? = DestinationHolderDTO(),
    @SerializedName("validate_payments_methods")
    val validatePaymentMethods: Boolean = true,
    @SerializedName("schedule_date")
    val scheduleDate: String? = "",
)
