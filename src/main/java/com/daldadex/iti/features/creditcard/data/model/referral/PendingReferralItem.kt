/*
 * Gson model of one pending referral transaction. Every field is nullable and defaults to null, so
 * callers must handle absent values.
 */
package com.daldadex.iti.features.creditcard.data.model.referral

import com.google.gson.annotations.SerializedName

class PendingReferralItem(
    @SerializedName("transactionId")
    val transactionId: Int? = null,
    @SerializedName("establishment")
    val establishment: String? = null,
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("cardType")
    val cardType: String? = null
)
