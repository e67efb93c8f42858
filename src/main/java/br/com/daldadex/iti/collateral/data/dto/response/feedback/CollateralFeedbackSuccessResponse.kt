/*
 * Gson fills message from the "message" key and leaves it null when the key is absent.
 */
package br.com.daldadex.iti.collateral.data.dto.response.feedback

import com.google.gson.annotations.SerializedName

data class CollateralFeedbackSuccessResponse(
    @SerializedName("message")
    val message: String?
)
