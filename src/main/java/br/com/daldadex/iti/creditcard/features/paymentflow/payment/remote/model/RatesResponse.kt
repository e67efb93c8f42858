/*
 * Gson model: JSON "rates" becomes the fee-category list, and nullable "chargesCompulsoryResult"
 * becomes invoice financing.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

data class RatesResponse(
    @SerializedName("rates")
    val cardFeesCategoryRates: List<CardFeesCategoryResponse>,
    @SerializedName("chargesCompulsoryResult")
    val invoiceFinancing: InvoiceFinancing?
)
