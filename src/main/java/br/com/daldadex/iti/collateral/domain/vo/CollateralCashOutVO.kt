/*
 * Cash-out result, which the cash-out mapper fills with the response title.
 */
package br.com.daldadex.iti.collateral.domain.vo

data class CollateralCashOutVO(
    val mobileTitle: String?
)
