/*
 * One entry of the how-it-works list, read from the image_id and text keys.
 */
package br.com.daldadex.iti.collateral.data.dto.response.howItWorks

import com.google.gson.annotations.SerializedName

data class HowItWorksData(
    @SerializedName("image_id")
    val collateralImageId: String?,
    @SerializedName("text")
    val collateralText: String?
)
