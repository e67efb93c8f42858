/*
 * Body of the payment methods POST: the transaction, the from and to holders, and an optional
 * payment order.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

data class PaymentMethodsRequestDTO(
    @SerializedName("transaction") val transaction: TransactionDTO,
    @SerializedName("from") val from: HolderDTO,
    @SerializedName("to") val to: HolderDTO,
    @SerializedName("paymentOrder") val paymentOrder: PaymentOrderDTO? = null
)
