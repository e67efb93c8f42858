/*
 * Gson shape of a creation reply: new collateral and image ids, plus a BigDecimal target value,
 * each null when absent.
 */
package br.com.daldadex.iti.collateral.data.dto.response.create

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class CollateralCreateResponse(
    @SerializedName("collateral_id") val collateralId: String? = null,
    @SerializedName("collateral_image_id") val collateralImageId: String? = null,
    @SerializedName("collateral_target_value") val collateralTargetValue: BigDecimal? = null
)
