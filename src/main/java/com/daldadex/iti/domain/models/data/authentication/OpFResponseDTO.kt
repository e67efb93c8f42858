package com.daldadex.iti.domain.models.data.authentication

import com.google.gson.annotations.SerializedName

data class OpFResponseDTO(
    /**
     * OpFResponseDTO is a data class that represents the response from the authentication operation.
     *
     * @property resumeCode The resume code received from the response.
     * @property consentId The consent ID received from the response.
     * @property cancelUrl The cancel URL received from the response.
     * @property phaseOpf The phase of the OPF process.
     * @property callbackCiam The callback CIAM received from the response.
     * @property cookiePf The cookie PF received from the response.
     * @property consentType The consent type received from the response.
     * @property consentUrl The consent URL received from the response.
     */
    @SerializedName("resume_code") val resumeCode: String = "",
    @SerializedName("consent_id") val consentId: String = "",
    @SerializedName("cancel_url") val cancelUrl: String = "",
    @SerializedName("phase_opf") val phaseOpf: String = "",
    @SerializedName("callback_ciam") val callbackCiam: String = "",
    @SerializedName("cookie_pf") val cookiePf: String = "",
    @SerializedName("consent_type") val consentType: String? = "",
    @SerializedName("consent_url") var consentUrl: String? = "",
    @SerializedName("document_name") val documentName: String = ""
)
