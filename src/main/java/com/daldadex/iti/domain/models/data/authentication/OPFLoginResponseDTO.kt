package com.daldadex.iti.domain.models.data.authentication

import com.google.gson.annotations.SerializedName

data class OPFLoginResponseDTO(
    /**
     * Data class that represents the OPF login response.
     *
     * @property ticket The ticket received from the login response.
     * @property tokenCiam The CIAM token received from the login response.
     */
    @SerializedName("ticket") val ticket: String = "",
    @SerializedName("token_ciam") val tokenCiam: String = ""
)
