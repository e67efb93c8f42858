/*
 * Body of the credentials listing request. No field has a default, so each must be given, and
 * paymentOrder is sent as "payment".
 */
package br.com.daldadex.iti.paymentcheckout.data.dto

import com.google.gson.annotations.SerializedName

data class ListCredentialsRequestDTO(
    @SerializedName("transaction") val transaction: TransactionDTO,
    @SerializedName("destinationHolder") val destinationHolder: DestinationHolderDTO,
    @SerializedName("checkoutType") val checkoutType: String,
    @SerializedName("payment") val paymentOrder: PaymentOrderDTO
)
