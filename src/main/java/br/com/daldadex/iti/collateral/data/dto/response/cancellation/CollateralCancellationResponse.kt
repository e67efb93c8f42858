/*
 * Gson shape of a cancellation reply; a missing title stays null.
 */
package br.com.daldadex.iti.collateral.data.dto.response.cancellation

import com.google.gson.annotations.SerializedName

data class CollateralCancellationResponse(
    @SerializedName("mobile_title") val mobileTitle: String? = null
)
