/*
 * Gson shape of a cash-out reply carrying one optional title.
 */
package br.com.daldadex.iti.collateral.data.dto.response.cashout

import com.google.gson.annotations.SerializedName

data class CollateralCashOutResponse(
    @SerializedName("mobile_title") val mobileTitle: String? = null
)
