/*
 * One timeline event as Gson reads it: every field, including amount and timestamp, stays a raw
 * nullable String, so any number or date parsing is left to callers.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedefense

import com.google.gson.annotations.SerializedName

data class TimelineEvent(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("paymentId")
    val paymentId: String? = null,
    @SerializedName("consentId")
    val consentId: String? = null,
    @SerializedName("pispName")
    val pispName: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null
)
