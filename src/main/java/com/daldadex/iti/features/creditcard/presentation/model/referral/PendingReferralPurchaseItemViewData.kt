package com.daldadex.iti.features.creditcard.presentation.model.referral

/** One purchase that the customer is asked to recognise; [recognised] is the customer's answer (null until given). */
data class PendingReferralPurchaseItemViewData(
    val transactionId: Int?,
    val establishment: String,
    val value: Double,
    val date: String,
    val cardType: String?,
    var recognised: Boolean? = null
)
