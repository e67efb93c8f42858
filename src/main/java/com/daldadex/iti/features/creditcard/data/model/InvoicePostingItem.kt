/*
 * Describes one credit card invoice posting read from JSON by Gson, with its type matched to an
 * InvoicePostingType constant by serialized name.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/**
 * installment may be null while installments may not. The real and dollar amounts stay as strings.
 * The footer details, exchange rate and status are nullable, so they may be absent.
 */
data class InvoicePostingItem(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: InvoicePostingType,
    @SerializedName("realAmount") val realAmount: String,
    @SerializedName("dollarAmount") val dollarAmount: String,
    @SerializedName("credit") val credit: Boolean,
    @SerializedName("installment") val installment: Int?,
    @SerializedName("installments") val installments: Int,
    @SerializedName("date") val date: String,
    @SerializedName("descriptionDate") val descriptionDate: String,
    @SerializedName("cancel") val cancel: Boolean,
    @SerializedName("transactionFooterDetail") val transactionFooterDetail: String?,
    @SerializedName("internationalPurchase") val internationalPurchase: Boolean,
    @SerializedName("dollarExchangeRate") val dollarExchangeRate: String?,
    @SerializedName("footerDetail") val footerDetail: String?,
    @SerializedName("status") val status: String?
)
