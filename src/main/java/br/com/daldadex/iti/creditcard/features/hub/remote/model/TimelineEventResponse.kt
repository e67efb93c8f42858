/*
 * Holds one timeline event as Gson reads it from JSON; each property is bound by @SerializedName
 * to its key, so renaming a Kotlin property leaves the mapping unchanged.
 */
package br.com.daldadex.iti.creditcard.features.hub.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a missing key can leave even a non-null type null;
 * installment, footerDetail, dollarExchangeRate, status and statusDescription are declared
 * nullable.
 */
data class TimelineEventResponse(
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("realAmount") val realAmount: String,
    @SerializedName("dollarAmount") val dollarAmount: String,
    @SerializedName("credit") val credit: Boolean,
    @SerializedName("installment") val installment: Int?,
    @SerializedName("installments") val installments: Int,
    @SerializedName("date") val date: String,
    @SerializedName("descriptionDate") val descriptionDate: String,
    @SerializedName("cancel") val cancel: Boolean,
    @SerializedName("footerDetail") val footerDetail: String?,
    @SerializedName("internationalPurchase") val internationalPurchase: Boolean,
    @SerializedName("dollarExchangeRate") val dollarExchangeRate: String?,
    @SerializedName("status") val status: TimelineEventStatusResponse?,
    @SerializedName("statusDescription") val statusDescription: String?
)
