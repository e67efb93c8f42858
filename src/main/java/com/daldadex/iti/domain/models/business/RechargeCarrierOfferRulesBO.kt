/*
 * Pairs a list of carrier offers with the payment limit that applies to them.
 */
package com.daldadex.iti.domain.models.business

data class RechargeCarrierOfferRulesBO(
    val offerList: List<RechargeCarrierOfferBO>,
    val paymentLimit: PaymentLimitBO
)
