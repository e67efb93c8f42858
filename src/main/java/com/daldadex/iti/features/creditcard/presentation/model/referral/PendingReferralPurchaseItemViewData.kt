package com.daldadex.iti.features.creditcard.presentation.model.referral

/** One purchase that the customer is asked to recognise; [checked] is the customer's answer. */
data class PendingReferralPurchaseItemViewData(
    val transactionId: Int?,
    val establishment: String,
    val value: Double,
    val date: String,
    val cardType: String?,
    var checked: Boolean = false
)
