/*
 * Maps a create response to its domain value, copying the collateral id, image id and target value
 * unchanged, with no defaults filled in.
 */
package br.com.daldadex.iti.collateral.data.mapper.create

import br.com.daldadex.iti.collateral.data.dto.response.create.CollateralCreateResponse
import br.com.daldadex.iti.collateral.domain.vo.CollateralCreateVO

fun toCollateralCreateVO(response: CollateralCreateResponse) = CollateralCreateVO(
    collateralId = response.collateralId,
    collateralImageId = response.collateralImageId,
    collateralTargetValue = response.collateralTargetValue
)
