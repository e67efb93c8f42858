/*
 * Gson model of an invoice financing option: its description and an enabled flag.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

data class InvoiceFinancing(
    @SerializedName("description") val description: String,
    @SerializedName("enabled") val enabled: Boolean
)
