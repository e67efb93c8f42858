/*
 * A newly created collateral: its id, image id and target, each possibly absent.
 */
package br.com.daldadex.iti.collateral.domain.vo

import java.math.BigDecimal

data class CollateralCreateVO(
    val collateralId: String?,
    val collateralImageId: String?,
    val collateralTargetValue: BigDecimal?
)
