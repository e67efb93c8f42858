/*
 * Carries whether to show a payment limit, its amount and the rules behind it.
 */
package com.daldadex.iti.domain.models.business

import com.daldadex.iti.domain.models.data.limits.LimitsResponse

data class PaymentLimitBO(
    val showLimit: Boolean,
    val limitAmount: Double,
    val rules: List<LimitsResponse>
)
