/*
 * Wraps the PIX institution list found under the institutions key.
 */
package com.daldadex.iti.commom.data.banklist.repository.response

import com.google.gson.annotations.SerializedName

data class PixInstitutionsResponse(
    @SerializedName("institutions")
    val institutions: List<PixInstitutionResponse>
)
