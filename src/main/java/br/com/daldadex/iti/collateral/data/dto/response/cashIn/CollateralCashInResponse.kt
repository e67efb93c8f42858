/*
 * Gson shape of a cash-in reply; the target-reached flag is false when its key is absent.
 */
package br.com.daldadex.iti.collateral.data.dto.response.cashIn

import com.google.gson.annotations.SerializedName

data class CollateralCashInResponse(
    @SerializedName("mobile_subtitle") val mobileSubtitle: String? = null,
    @SerializedName("mobile_target_reached") val mobileTargetReached: Boolean = false,
    @SerializedName("mobile_title") val mobileTitle: String? = null
)
