/*
 * Cash-in result: optional texts and whether the target was reached.
 */
package br.com.daldadex.iti.collateral.domain.vo

data class CollateralCashInVO(
    val mobileSubtitle: String?,
    val mobileTargetReached: Boolean,
    val mobileTitle: String?
)
