/*
 * Domain value of a cancellation result, holding only an optional title.
 */
package br.com.daldadex.iti.collateral.domain.vo

data class CollateralCancellationVO(
    val mobileTitle: String?
)
