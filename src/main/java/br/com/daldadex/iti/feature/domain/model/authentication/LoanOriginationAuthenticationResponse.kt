package br.com.daldadex.iti.feature.domain.model.authentication

import com.google.gson.annotations.SerializedName

/** The answer of the loan (pre-)authentication. */
data class LoanOriginationAuthenticationResponse(
    @SerializedName("data") val data: Data?
)
