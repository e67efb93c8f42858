/*
 * Invoice states read by Gson; each constant matches its JSON string exactly, for example
 * "OVERDUE".
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

enum class InvoiceStatus {
    @SerializedName("OPEN")
    OPEN,
    @SerializedName("CLOSED")
    CLOSED,
    @SerializedName("OVERDUE")
    OVERDUE
}
